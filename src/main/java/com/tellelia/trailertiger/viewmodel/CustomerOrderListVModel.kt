package com.tellelia.trailertiger.viewmodel

import android.app.Application
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tellelia.trailertiger.activity.PlaceOrderActivity
import com.tellelia.trailertiger.activity.WaybillDetailsActivity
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
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class CustomerOrderListVModel(application: Application) : BRViewModel<BRRepository>(application) {
    //搜索的数据
    val searchData = MutableLiveData<SearchBean>()

    var userToken: String? = null
    var dialogParent: LinearLayout? = null

    //重新预约订单
    fun rebookOrder(item: OrderList) {
        // The whole order is passed on as JSON under "data".
        val orderData = Gson().toJson(item)
        val builder = BundleBuilder()
        builder.putString("data", orderData)
        builder.putInt("orderType", 1)
        builder.putInt("againType", 1)
        ActivityNavigator.startActivityWithExtras(
            repository.context,
            PlaceOrderActivity::class.java,
            builder.bundle
        )
    }


    //二次确认删除订单
    fun confirmDeleteOrder(orderId: String, position: Int) {
        // repository.context and dialogParent must be set before this is called, or the !! throws.
        PopupDialogs
            .showTipsPopup(
                repository.context!!,
                "确定删除该订单么？",
                dialogParent!!,
                object : StringCallback {
                    override fun onResult(string: String) {
                        // The request is tied to viewModelScope and is cancelled when this
                        // ViewModel is cleared.
                        viewModelScope.launch {
                            val result = repository
                                .requestWithDialog { ApiServiceHolder.apiService.orderDel(orderId) }
                            if (result.ok(true)) {
                                // This runs only after the server confirms the delete, and
                                // userToken must be non-null by then. The row position is sent as
                                // text.
                                val number = ListNumber(userToken!!, position.toString())
                                RxBus.get().post("DEL_REFRESH_LIST", number)
                            }
                        }
                    }
                }
            )
    }

    //打开订单详情
    fun openOrderDetails(orderId: String) {
        val builder = BundleBuilder()
        builder.putString("order_id", orderId)
        builder.putInt("again_type", 1)
        ActivityNavigator.startActivityWithExtras(
            repository.context,
            WaybillDetailsActivity::class.java,
            builder.bundle
        )
    }

    override fun getApiFunc(): suspend () -> ApiResult<*> {
        // "-1" means no sort direction; it is sent as an empty string
        var asc: String? = ""
        // asc is fixed when this function is called, and a null searchData also gives an empty
        // string. A later sort change needs a fresh getApiFunc call to take effect.
        if (searchData.value != null && searchData.value!!.asc != "-1") {
            asc = searchData.value!!.asc
        }
        // The other filters are read from searchData each time the lambda runs, so they follow the
        // latest search without rebuilding it.
        return {
            ApiServiceHolder.apiService.orderList(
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
                asc,
                userToken,
                repository.page1
            )
        }
    }

}
