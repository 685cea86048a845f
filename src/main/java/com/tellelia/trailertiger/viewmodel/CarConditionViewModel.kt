package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.OrderDetailsActivity
import com.tellelia.trailertiger.utils.PhotoPickDialog
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.RxBus

open class CarConditionViewModel(application: Application) : BaseViewModel<BRepository>(application)  {

    var orderId:String? = null
    var carType = 0
        set(value) {
            field = value
            // Every assignment opens the picker, even with an unchanged value; requireView()!!
            // throws when no view is attached.
            PhotoPickDialog.showPickerDialog(requireView()!!.context(), 1)
        }

    val message = MutableLiveData<String>()

    var goingStatus: Int? = 1


    val loading3 = MutableLiveData<Boolean>(false)
    val finished = MutableLiveData<Boolean>(false)


fun setImgData(imgs:String){
    viewModelScope.launch {
        val response = repository.requestWithDialog {
            ApiServiceHolder.instance.apiService.setGoing(orderId,goingStatus.toString(),imgs)
        }
        // Only a true result acts; any other result leaves this screen open and sends nothing.
        when(response.ok(true)){
            true->{
                RxBus.get().post("REFRESH_LIST", "")
                val context = repository.context
                val bundleBuilder = BundleBuilder()
                bundleBuilder.putString("order_id",orderId)
                // The details screen starts before this one finishes; both uses of context assume
                // it is an Activity.
                ActivityNavigator.start(context, OrderDetailsActivity::class.java, bundleBuilder.build())
                (repository.context as Activity).finish()

            }
        }
    }

}


}
