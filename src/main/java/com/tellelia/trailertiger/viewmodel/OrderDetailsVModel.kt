/*
 * Backs an order detail screen. loadOrder fetches one order and posts it and its state code into
 * LiveData. The other methods act on that loaded order by opening screens, popups, a phone call or
 * an image viewer. Most actions use repository.context as the host, and many force-unwrap it,
 * orderData.value or actionButton, so loadOrder must have delivered data and the screen must have
 * set actionButton before they are called. The visibility helpers map a state code to View.VISIBLE
 * or View.GONE.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.lookimg.launcher.ImagePagerLauncher
import com.tellelia.trailertiger.activity.CarConditionActivity
import com.tellelia.trailertiger.activity.ConfirmVehicleActivity
import com.tellelia.trailertiger.activity.StartDetailsActivity
import com.tellelia.trailertiger.activity.TrackActivity
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.utils.ImageShareHelper
import com.tellelia.trailertiger.utils.MapGuidePopup
import com.tellelia.trailertiger.utils.OrderSharePopup
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.yanzhenjie.permission.AndPermission
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.torverio.base.navigation.PhoneCaller
import kotlinx.coroutines.launch

open class OrderDetailsVModel(application: Application) : BaseViewModel<BRepository>(application) {

    val orderData = MutableLiveData<OrderList>()
    val orderState = MutableLiveData<Int>()
    /**
     * Anchor view for the popups in openMap, shareOrder and savePayQrCode; those calls throw while
     * it is still null.
     */
    var actionButton: QMUIRoundButton? = null

    /**
     * Read only by openStartDetails; loadOrder takes its own id and does not set this field.
     */
    var orderId = ""

    fun callMobile(mobile: String) {
        // An empty number shows a toast instead of dialing.
        if (TextUtils.isEmpty(mobile)) {
            showToast("该司机未添加电话！！")
        } else {
            PhoneCaller.callPhone(requireView()?.context(), mobile)
        }
    }

    fun openConfirmVehicle(orderId: String, isAdd: Int) {
        // Casts the context to Activity so the result returns under request code 10086; any other
        // context makes the cast throw.
        ActivityNavigator.startActivityForResultWithExtras(repository.context as Activity,
            ConfirmVehicleActivity::class.java, BundleBuilder().apply {
                putString("order_id", orderId)
                putInt("is_add", isAdd)
            }.bundle, 10086)
    }

    fun previewImage(url: String) {
        // Wraps the single url in a one-item list and opens the pager at index 0.
        ArrayList<String>().apply {
            this.add(url)
        }.also {
            ImagePagerLauncher.start(repository.context!!, it, 0)
        }
    }

    fun openMap(position: String, address: String, lat: String, lng: String) {
        // Returns quietly without a context, but actionButton is still force-unwrapped below.
        if (repository.context == null) return

        MapGuidePopup.showGuidePopup(
            repository.context!!,
            position,
            address,
            lat, lng, actionButton!!
        )
    }

    fun openStartDetails() {
        val bundle = Bundle()
        bundle.putString("order_id", orderId)
        bundle.putString("type", "0")
        ActivityNavigator.startActivityWithExtras(
            repository.context,
            StartDetailsActivity::class.java,
            bundle
        )
    }

    fun shareOrder() {
        OrderSharePopup.showSharePopup(repository.context!!, orderData.value!!, actionButton!!)
    }

    fun savePayQrCode() {
        // Requests the storage read and write permissions at runtime. Only once they are granted
        // is the loaded order's pay_qr offered through the share popup; a denial shows a toast.
        AndPermission.with(repository.context!!)
            .run {
                runtime()
                    .permission(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
            }.onGranted { permission ->
                if (repository.context == null) return@onGranted
                ImageShareHelper.showSharePopup(
                    repository.context!!,
                    orderData.value!!.pay_qr, actionButton!!
                )
            }.onDenied { permission ->
                showToast("读写权限被拒接，请手动打开！")
            }.start()
    }

    fun openTrack() {
        val bundle = Bundle()
        // Passes the whole loaded order as a JSON string; with nothing loaded, Gson writes the
        // text null.
        bundle.putString("data", Gson().toJson(orderData.value))
        ActivityNavigator.startActivityWithExtras(
            repository.context,
            TrackActivity::class.java,
            bundle
        )
    }

    fun openCarCondition() {
        ActivityNavigator.startActivityWithExtras(
            repository.context,
            CarConditionActivity::class.java, BundleBuilder().apply {
                // Throws if no order has been loaded yet.
                putString("order_id", orderData.value!!.order_id)
                putInt("isAdd", 0)
            }.bundle
        )
    }

    fun loadOrder(orderId: String) {
        viewModelScope.launch {
            // On success it posts both the order and its order_state. An ok response without datas
            // throws at the order_state line, after the order has already been posted.
            repository.requestWithLoadSir { ApiServiceHolder.getApiService().orderGet(orderId)  }.also {
                if (it.ok()) {
                    orderData.postValue(it.datas)
                    orderState.postValue(it.datas!!.order_state)
                }
            }
        }
    }

    // View visibility for the given order state

    fun visibilityForStatus30(status: Int): Int {
        return if (status == 30) View.VISIBLE
        else View.GONE
    }

    fun visibilityForStatus30Or40(status: Int): Int {
        return if (status == 30 || status == 40) View.VISIBLE
        else View.GONE
    }

    /**
     * Same mapping as visibilityForStatus30: only 30 is visible.
     */
    fun visibilityForStatusCode30(status: Int): Int {
        return if (status == 30) View.VISIBLE
        else View.GONE
    }

    /**
     * Only 50 and 100 are visible, so 40 maps to GONE.
     */
    fun visibilityForStatus50Or100(status: Int): Int {
        return if (status == 50 || status == 100) View.VISIBLE
        else View.GONE
    }

    /**
     * Inverse pattern: 20 and 100 are hidden, and every other state is visible; for example, 30
     * maps to VISIBLE.
     */
    fun hiddenForStatus20Or100(status: Int): Int {
        return if (status == 20 || status == 100) View.GONE
        else View.VISIBLE
    }

    fun visibilityForStatus20(status: Int): Int {
        return if (status == 20) View.VISIBLE
        else View.GONE
    }

    /**
     * Hides only state 10, so 20 maps to VISIBLE.
     */
    fun hiddenForStatus10(status: Int): Int {
        return if (status == 10) View.GONE
        else View.VISIBLE
    }
}
