package com.tellelia.trailertiger.viewmodel

import android.app.Application
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.OrderDetailsActivity
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.model.bean.ListNumber
import com.tellelia.trailertiger.model.bean.SearchBean
import com.tellelia.trailertiger.utils.PopupDialogs
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.RxBus

/**
 * The list is filtered by searchData and userId and paged by repository.page.
 */
class DriverOrderListVModel(application: Application) : BRViewModel<BRRepository>(application) {
    val searchData = MutableLiveData<SearchBean>()
    private var dialogAnchor: LinearLayout? = null
    var userId: String? = null

    fun setDialogAnchor(dialogAnchor: LinearLayout?) {
        this.dialogAnchor = dialogAnchor
    }

    override fun apiFunc(): suspend () -> ApiResult<*> {
        // an asc of "-1" is sent as an empty string
        val asc1 = if (searchData.value != null){
             if (searchData.value!!.asc != "-1") searchData.value!!.asc else ""
        } else {
            ""
        }
        return {
            ApiServiceHolder.apiService.myList(
                searchData.value?.k,
                searchData.value?.city_out,
                searchData.value?.city_in,
                searchData.value?.pro_out,
                searchData.value?.pro_in,
                searchData.value?.type_id,
                searchData.value?.s_time1,
                searchData.value?.s_time2,
                searchData.value?.mileage1,
                searchData.value?.mileage2,
                searchData.value?.price1,
                searchData.value?.price2,
                searchData.value?.sort,
                asc1,
                userId,
                repository.page
            )
        }
    }


    /**
     * Throws if the context or dialog anchor is unset. The order is deleted only from the
     * confirmation callback.
     */
    fun deleteOrder(order_id: String, i: Int) {
        val context = repository.context!!
        PopupDialogs.showTipsPopup(
            context,
            "确定删除该订单么？",
            dialogAnchor!!,
            DeleteOrderCallback(order_id, i)
        )
    }

    inner class DeleteOrderCallback(private val order_id: String, private val position: Int) :
        StringCallback {
        /**
         * The callback's string is ignored. Any result from the popup starts the delete request.
         */
        override fun onResult(s: String?) {
            viewModelScope.launch {

                val res = repository.requestWithDialog { ApiServiceHolder.apiService.orderDel(order_id) }
                if (res.ok(true) ) {
                    // userId must be set by now, or this throws. The list position travels as a
                    // string.
                    val number = ListNumber(userId!!, position.toString())
                    RxBus.get().post("DEL_REFRESH_LIST", number)
                }
            }
        }
    }

    fun openOrderDetails(item: OrderList) {
        val context = repository.context
        val bb = BundleBuilder()
        bb.putString("order_id", item.order_id)
        ActivityNavigator.startActivityWithExtras(
            context,
            OrderDetailsActivity::class.java,
            bb.bundle
        )
    }
}
