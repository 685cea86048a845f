/*
 * Fetches the order count for one order type, filtered by the current search parameters, and
 * publishes it for observers. Callers fill searchParams before calling getOrderCount. The asc
 * value is worked out before the coroutine starts. Every other filter field is read from
 * searchParams when the request is built inside the coroutine.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.model.OrderCount
import com.tellelia.trailertiger.model.bean.SearchBean
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import kotlinx.coroutines.launch

class ReceiveOrderVModel(app: Application) : BaseViewModel<BRepository>(app) {
    val searchParams= MutableLiveData<SearchBean>()
    val orderCountLiveData=MutableLiveData<OrderCount>()
    /**
     * Each absent filter field goes out as null, so a call with no searchParams sends only type
     * and an empty asc.
     */
    fun getOrderCount( type:String){
        // "-1" or no search params means no ascending filter
        val asc=if(searchParams.value==null||searchParams.value?.asc=="-1"){
            ""
        }else{
            searchParams.value?.asc
        }
        viewModelScope.launch {
            val responses= repository.requestWithDialog {
                ApiServiceHolder.apiService.orderCount(
                    type, searchParams.value?.k, searchParams.value?.city_out, searchParams.value?.city_in,
                    searchParams.value?.pro_out,searchParams.value?.pro_in, searchParams.value?.type_id,
                    searchParams.value?.s_time1, searchParams.value?.s_time2, searchParams.value?.mileage1,
                    searchParams.value?.mileage2, searchParams.value?.price1, searchParams.value?.price2,
                    searchParams.value?.sort,
                    asc)
            }
            // A failed response leaves orderCountLiveData holding its previous count.
            if(responses.ok()){
                orderCountLiveData.value=responses.datas
            }
        }
    }


}
