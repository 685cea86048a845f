package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tellelia.trailertiger.activity.AddVehicleActivity
import com.tellelia.trailertiger.activity.DriverCertificationActivity
import com.tellelia.trailertiger.activity.MyWalletActivity
import com.tellelia.trailertiger.activity.StartDetailsActivity
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.callback.ThreeStringCallback
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.utils.CurrentLocationUtils
import com.tellelia.trailertiger.utils.MapGuidePopup
import com.tellelia.trailertiger.utils.PopupDialogs
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.torverio.base.net.extensions.isOk
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.RxBus

class ReceiveDetailsVModel(application: Application) : BaseViewModel<BRepository>(application) {


    val orderList = MutableLiveData<OrderList>()
    var lat = ""
    var lng = ""
    val discountResult = MutableLiveData<String>()


    var mapLayout: LinearLayout? = null



    fun showRoute(position: String, address: String, lat: String, lng: String) {
        // Nothing is shown until a context exists and mapLayout has been set.
        if (getRepository().getContext() != null && mapLayout != null) {
            MapGuidePopup.showGuidePopup(getRepository().getContext()!!, position, address, lat, lng, mapLayout!!)
        }
    }


    /**
     * An empty lat means no position yet, so it locates first and submits only once coordinates
     * arrive.
     */
    fun toStartDetails(order_id: String) {
        if (!TextUtils.isEmpty(lat)) {
            toUpData(order_id)
        } else {
            // 还没有位置时先定位，拿到经纬度后再提交
            viewModelScope.launch {
                CurrentLocationUtils().getStart(getRepository().getContext() as AppCompatActivity, object : ThreeStringCallback {
                    override fun onResult(lat: String, lng: String, address: String) {
                        // Both fields are set before submitting, because toUpData sends lat and
                        // lng with the order request.
                        this@ReceiveDetailsVModel.lng = lng
                        this@ReceiveDetailsVModel.lat = lat
                        toUpData(order_id)
                    }

                })

            }

        }

    }


    fun toUpData(order_id: String) {
        viewModelScope.launch {
            val result = getRepository().requestWithDialog {
                ApiServiceHolder.getApiService().getOrder(order_id, lat,lng )
            }
            if (result.ok(false)) {
                showToast(result.message)
                RxBus.get().post("REFRESH_LIST", "")
                // The loaded order is passed on as JSON under "data", with "type" "1". The current
                // screen then closes, so the context must be an Activity.
                val json = Gson().toJson(orderList.value)
                ActivityNavigator.startActivityWithExtras(getRepository().getContext(), StartDetailsActivity::class.java!!, Bundle().also {
                    it.putString("data", json)
                    it.putString("type", "1")
                })
                (getRepository().getContext() as Activity).finish()
            } else {
                // Statuses 2 and 3 both show "去认证" and status 4 shows "去充值". Any other status
                // shows "确认", and confirming it opens nothing.
                var cer = "确认"
                if (result.status == 2)
                    cer = "去认证"
                if (result.status == 3)
                    cer = "去认证"
                if (result.status == 4)
                    cer = "去充值"
                // This needs a non-null message and a mapLayout that has been set.
                PopupDialogs.showConfirmPopup(getRepository().getContext()!!, result.message!!, mapLayout!!,
                        "取消",
                        cer, object : StringCallback{
                    override fun onResult(content: String?) {

                        if (result.status == 2)
                            ActivityNavigator.startActivity(getRepository().getContext(), DriverCertificationActivity::class.java!!)

                        if (result.status == 3)
                            ActivityNavigator.startActivityWithExtras(getRepository().getContext(), AddVehicleActivity::class.java!!, BundleBuilder().also { it.putInt("type", 0) }.getBundle())

                        if (result.status == 4)
                            ActivityNavigator.startActivity(getRepository().getContext(), MyWalletActivity::class.java!!)
                    }

                })
            }
        }
    }

    fun getDiscount(startLat: String, startLng: String) {


        // Coordinates are joined longitude first: startLng "120.1" and startLat "30.2" give
        // "120.1,30.2". The order's start point is the other end, so orderList must already be
        // loaded or the !! throws.
        val start = startLng+","+startLat
        val end = orderList.value!!.start_lng+","+ orderList.value!!.start_lat
        viewModelScope.launch {
            val result = getRepository().requestWithDialog {
                ApiServiceHolder.getApiService().getDistance(start, end)
            }
            if (result.isOk()) {
                discountResult.value = result.datas?.toString()

            }

        }
    }
    /**
     * ("A","B") gives "A-B", (null,"B") gives "-B", and ("A",null) gives "A".
     */
    fun joinWithDash(a: String?, b: String?): String {
        val safeA = if (!a.isNullOrEmpty()) a else "" // 如果 a 为 null 或空，就设为空字符串
        return if (b.isNullOrEmpty()) safeA else "$safeA-$b"
    }

    /**
     * 获取订单详情
     */
    fun getOrderDetails(order_id: String) {
        viewModelScope.launch {

            val result = getRepository().requestWithDialog {
                ApiServiceHolder.getApiService().orderGet(order_id)
            }
            if (result.isOk()) {
                // orderList changes only on success, so a failed request keeps the previous value.
                orderList.value = result.datas

            }

        }

    }


}
