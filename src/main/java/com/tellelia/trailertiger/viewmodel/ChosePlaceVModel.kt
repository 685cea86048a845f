/*
 * Backs a place-choosing screen: it keeps the chosen address, publishes a message, the tips list
 * visibility and the picked tip as LiveData, and books an appointment. chosenAddress must be set
 * before setPrediction runs, or the `!!` reads throw.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.model.bean.ChoseMapAddress
import com.tellelia.trailertiger.model.bean.TipsItem
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import kotlinx.coroutines.launch

class ChosePlaceVModel(application: Application) : BaseViewModel<BRepository>(application) {

    val message = MutableLiveData<String>()
    val tipsVisible = MutableLiveData<Boolean>(false)
    val selectedTip = MutableLiveData<TipsItem>()


    var chosenAddress: ChoseMapAddress? = null  // 选择的地址数据，预约使用


    /**
     * 预约
     * */
    fun setPrediction(day: String, time: String) {
        // Sends the chosen address's coordinates, text and position with the day and time in one
        // request.
        viewModelScope.launch {
            val fends = repository.requestWithDialog {
                ApiServiceHolder.apiService.setPrediction(
                    chosenAddress!!.longitude,
                    chosenAddress!!.latitude,
                    chosenAddress!!.address,
                    chosenAddress!!.position,
                    day,
                    time
                )
            }
            // The Activity finishes only when ok(true) holds; otherwise it stays open.
            if (fends.ok(true)) {
                (repository.context as Activity).finish()
            }
        }
    }


    fun onTipSelected(position: TipsItem) {
        // Hides the tips before publishing the pick, so observers see them closed.
        tipsVisible.setValue(false)
        selectedTip.setValue(position)

    }

    /**
     * repository.context must be an Activity, or the cast throws.
     */
    fun closeActivity() {
        (repository.context as Activity).finish()
    }

}
