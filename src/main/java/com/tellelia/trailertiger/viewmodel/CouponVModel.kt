/*
 * Fetches a coupon count through the repository's dialog-wrapped request and exposes it as
 * orderCount LiveData, which stays empty until fetchOrderCount succeeds.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.model.OrderCount
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import kotlinx.coroutines.launch

class CouponVModel(application: Application) : BaseViewModel<BRepository>(application) {

    val orderCount = MutableLiveData<OrderCount>()

    fun fetchOrderCount() {
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.couponCount()
            }
            // On a failed response orderCount keeps its previous value, so observers see no
            // update.
            if (resp.ok()) {
                orderCount.value = resp.datas
            }
        }
    }
}
