/*
 * Drives an order's start details screen. loadOrderDetails fetches the order into orderData, and
 * the other actions read from it. loadDistance asks the server for the distance from a given point
 * to the order's start point. The remaining methods show a route popup, dial the consignor or open
 * the car condition screen. showRoute, loadDistance and openCarCondition force orderData.value
 * with !!, so an order must have loaded first, and showRoute also needs setMapLayout.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.CarConditionActivity
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.utils.MapGuidePopup
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.torverio.base.navigation.PhoneCaller
import kotlinx.coroutines.launch

open class StartDetailsVModel(application: Application) : BaseViewModel<BRepository>(application) {
    private val orderData =  MutableLiveData<OrderList>()
    

    /**
     * Takes whatever User.get() returns when the view model is built, and this class never
     * refreshes it.
     */
    private var userData =  MutableLiveData<User>(User.get())
    private var distanceData = MutableLiveData<String>()

    private var mapLayout: LinearLayout? = null

    fun setMapLayout(mapLayout: LinearLayout?) {
        this.mapLayout = mapLayout
    }

    fun getDistance(): MutableLiveData<String> {
        return distanceData
    }

    fun getOrder(): MutableLiveData<OrderList> {
        return orderData
    }

    fun getUser(): MutableLiveData<User> {
        return userData
    }

    fun showRoute() {

        // Returns quietly if there is no context. The popup gets the consignor address and
        // position as the destination and the order's start coordinates as the origin.
        val context = repository.context ?: return
        val end = orderData.value!!.consignor_address
        val endPrice = orderData.value!!.consignor_position
        val startLat = orderData.value!!.start_lat
        val startLngs = orderData.value!!.start_lng
        MapGuidePopup.showGuidePopup(context,endPrice,end,startLat,startLngs,mapLayout!!)
    }

    fun loadDistance(startLat: String, startLng: String) {
        // Both points are sent as "lng,lat". For example, startLat "30.1" and startLng "120.2"
        // give "120.2,30.1". The other point is the loaded order's start.
        val startLatLng = "$startLng,$startLat"
        val endLatLng = "${orderData.value!!.start_lng},${orderData.value!!.start_lat}"

        viewModelScope.launch {
            val res = repository.requestWithDialog { ApiServiceHolder.apiService.getDistance(startLatLng, endLatLng) }
            if (res.ok() ) {
                // Stores the result as its string form, and a null datas sets the value to null.
                distanceData.value = res.datas?.toString()
            }
        }
    }

    /**
     * If the request fails, orderData keeps its previous order.
     */
    fun loadOrderDetails(order_id: String) {

        viewModelScope.launch {
            val res = repository.requestWithDialog { ApiServiceHolder.apiService.orderGet(order_id) }
            if (res.ok() ) {
                orderData.value = res.datas
            }
        }
    }


    /**
     * Does nothing until an order with a consignor mobile number has loaded.
     */
    fun callConsignor() {
        if(orderData.value == null) return
        if(orderData.value?.consignor_mobile == null) return
        PhoneCaller.callPhone(requireView()?.context(), orderData.value?.consignor_mobile.orEmpty())
    }


    fun openCarCondition() {
        val context = repository.context
        val bb = BundleBuilder()
        bb.putString("order_id", orderData.value!!.order_id)
        // isAdd is always 1 from here, sent alongside the loaded order's id.
        bb.putInt("isAdd", 1)
        ActivityNavigator.startActivityWithExtras(
            context,
            CarConditionActivity::class.java,
            bb.bundle
        )
    }
}
