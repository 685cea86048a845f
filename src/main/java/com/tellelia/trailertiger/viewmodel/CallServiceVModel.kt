/*
 * Loads an article record for a given type into observable state and dials the customer-service
 * number that record carries. getInfo must succeed before callService does anything, because until
 * then article is null and the call returns without dialing.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.model.ArticleInfo
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.PhoneCaller
import kotlinx.coroutines.launch

class CallServiceVModel(application: Application) :
    BaseViewModel<BRepository>(application) {
    val article = MutableLiveData<ArticleInfo?>()
    fun getInfo(type: String) {
        viewModelScope.launch {
            val resp =
                repository.requestWithLoadSir(block = { ApiServiceHolder.apiService.articleInfo(type) })
            // Only a successful response replaces article, so a failed request keeps whatever
            // value was there before.
            if (resp.ok()) {
                article.value = resp.data()
            }
        }
    }

    fun callService() {
        if (article.value != null) {
            // Without a number there is nothing to dial, so the method stops here.
            if (article.value!!.kf_mobile == null) return
            PhoneCaller.callPhone(requireView()?.context(), article.value!!.kf_mobile)
        }
    }
}
