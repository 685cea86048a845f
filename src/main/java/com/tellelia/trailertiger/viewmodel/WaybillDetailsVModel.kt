/*
 * Backs an order-detail screen. It loads one order by id into LiveData, then offers actions on it:
 * call, cancel, confirm, reorder, pay, QR share, track, map, preview and copy. It also turns
 * order-state and pay-state integers into View visibility values for the layout. orderLiveData is
 * filled only by loadOrderDetails, and most actions read it with `!!`, so a successful load must
 * come first. The popups use infoLayout and dialogLayout as anchors, and repository.context is
 * used as the Context, or cast to an Activity, for every navigation.
 */
package com.tellelia.trailertiger.viewmodel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tellelia.lookimg.launcher.ImagePagerLauncher
import com.tellelia.trailertiger.activity.PayActivity
import com.tellelia.trailertiger.activity.PlaceOrderActivity
import com.tellelia.trailertiger.activity.TrackActivity
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.utils.CancelPopup
import com.tellelia.trailertiger.utils.ImageShareHelper
import com.tellelia.trailertiger.utils.MapGuidePopup
import com.tellelia.trailertiger.utils.OrderSharePopup
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.torverio.base.navigation.PhoneCaller
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class WaybillDetailsVModel(application: Application) : BaseViewModel<BRepository>(application) {
    /**
     * Anchor for the map, QR-share and order-share popups. Those calls assert it non-null, so the
     * view must assign it first.
     */
    var infoLayout: LinearLayout? = null
    /**
     * Anchor for the cancel popup, asserted non-null in showCancelDialog.
     */
    var dialogLayout: LinearLayout? = null
    var orderLiveData = MutableLiveData<OrderList>()
    /**
     * Starts from the loaded order. After a successful cancel it is set to 110, and after a
     * confirm it is set to 40, so bound views update without a reload.
     */
    var orderStateLiveData = MutableLiveData<Int>()
    /**
     * When this is 0, reorder only finishes the current activity. Any other non-null value is
     * forwarded to PlaceOrderActivity as "againType".
     */
    var againType: Int? = 0
    var orderTypeLiveData = MutableLiveData(0)
    var loaded = true
    /**
     * An empty or null-length number shows a toast and returns without dialing.
     */
    fun callPhone(mobile: String) {
        if (TextUtils.isEmpty(mobile)) {
            showToast("该司机未添加电话！！")
            return
        }
        PhoneCaller.callPhone(requireView()?.context(), mobile)
    }

    /**
     * The popup hands the chosen reason to cancelOrder. The reason is asserted non-null.
     */
    fun showCancelDialog(orderId: String) {
        CancelPopup.show(
            repository.context!!,
            dialogLayout!!,
            object : StringCallback {
                override fun onResult(result: String?) {
                    cancelOrder(orderId, result!!)
                }
            })
    }

    fun reorder() {
        if (againType != null && againType == 0) {
            val context = repository.context
            val activity = (context as Activity)
            activity.finish()
        } else {
            // The whole current order goes over as JSON under "data", along with the current order
            // type and againType.
            val result = Gson().toJson(orderLiveData.value)
            val context = repository.context
            val extras = BundleBuilder()
            extras.putString("data", result)
            extras.putInt("orderType", orderTypeLiveData.value!!)
            extras.putInt("againType", againType!!)
            ActivityNavigator.startActivityWithExtras(context, PlaceOrderActivity::class.java, extras.bundle)
        }

    }

    fun copyToClipboard(code: String) {
        val context = repository.context!!
        val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.text = code
        showToast("文字已复制到粘贴板")
    }

    /**
     * Wraps the single URL in a one-item list and opens the pager at index 0.
     */
    fun previewImage(url: String) {
        val list = ArrayList<String>()
        list.add(url)
        val context = repository.context!!
        ImagePagerLauncher.start(context, list, 0)
    }

    fun showAddressOnMap(position: String, address: String, lat: String, lng: String) {
        // Returns quietly when there is no context, instead of failing on the `!!` below.
        if (repository.context == null) return
        val context = repository.context!!
        MapGuidePopup.showGuidePopup(context, position, address, lat, lng, infoLayout!!)
    }

    fun openPay() {
        val context = repository.context
        val extras = BundleBuilder()
        extras.putString("order_id", orderLiveData.value!!.order_id)
        ActivityNavigator.startActivityWithExtras(context, PayActivity::class.java, extras.bundle)
    }

    /**
     * The storage read/write permissions must be granted before the payment QR image is shared. If
     * they are denied, a toast asks the user to enable them by hand.
     */
    fun showPayQrCode() {
        val context = repository.context!!
        val request = AndPermission.with(context).runtime().permission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        request.onGranted(object : Action<List<String>> {
            override fun onAction(permissions: List<String>) {
                // The grant callback can run after the request returns, so the context is checked
                // again here.
                if (repository.context == null) return
                val context = repository.context!!
                ImageShareHelper.showSharePopup(
                    context,
                    orderLiveData.value!!.pay_qr,
                    infoLayout!!
                )
            }
        })
        request.onDenied(object : Action<List<String>> {
            override fun onAction(permissions: List<String>) {
                showToast("读写权限被拒接，请手动打开！")
            }
        })
        // No prompt appears and no callback runs until start is called.
        request.start()
    }

    fun showOrderInfo() {
        OrderSharePopup.showSharePopup(
            repository.context!!,
            orderLiveData.value!!,
            infoLayout!!
        )
    }

    /**
     * On success, it first posts "REFRESH_LIST" on RxBus so subscribers can reload their lists. It
     * then marks the state as 110 and finishes the hosting activity, which fails with a cast error
     * if the context is not an Activity.
     */
    fun cancelOrder(orderId: String, cancelReason: String) {
        viewModelScope.launch {
            val response = repository.requestWithDialog {
                ApiServiceHolder.apiService.orderCancel(orderId, cancelReason)
            }
            if (response.ok(true)) {
                RxBus.get().post("REFRESH_LIST", "")
                orderStateLiveData.value = 110
                val context = repository.context
                val activity = (context as Activity)
                activity.finish()
            }
        }
    }

    fun confirmGoing() {
        viewModelScope.launch {
            val response = repository.requestWithDialog {
                // The order id is read inside the request block, so it comes from the order loaded
                // at that moment.
                val orderId = orderLiveData.value!!.order_id
                ApiServiceHolder.apiService.setAccept(orderId)
            }
            if (response.ok(true)) {
                orderStateLiveData.value = 40
            }
        }
    }

    fun openTrack() {
        val context = repository.context
        // A plain Bundle carries the order JSON under "data" for TrackActivity.
        val extras = Bundle()
        val result = Gson().toJson(orderLiveData.value)
        extras.putString("data", result)
        ActivityNavigator.startActivityWithExtras(context, TrackActivity::class.java, extras)
    }

    /**
     * A null or empty title becomes "". With title "A" and empty size, the result is "（A）" with
     * full-width brackets. With size "2m", it is "(A 2m)" with ASCII parentheses.
     */
    fun formatWithBrackets(title: String?, size: String?): String {
        val tagTitle = if (TextUtils.isEmpty(title)) "" else title!!
        return if (TextUtils.isEmpty(size)) {
            "（$tagTitle）"
        } else "($tagTitle $size)"
    }

    /**
     * Both branches stop the view's refreshing indicator. On success, the order is published
     * before its type and state.
     */
    fun loadOrderDetails(orderId: String) {
        viewModelScope.launch {
            val response = repository.requestWithDialog {
                ApiServiceHolder.apiService.orderGet(orderId)
            }
            if (response.ok()) {
                requireView().refreshing(false)
                loaded = true
                orderLiveData.value = response.datas
                orderTypeLiveData.value = response.datas!!.order_type
                orderStateLiveData.value = response.datas!!.order_state
            } else {
                requireView().refreshing(false)
            }
        }
    }

    /**
     * payState 2 always gives the plain label. Otherwise an amount of "12.5" gives "立即支付（12.5元)",
     * while an empty amount, or one that parses to zero or less, gives the plain label.
     */
    fun getPayButtonText(order_amount: String?, payState: Int): String {
        if (payState == 2) {
            return "立即支付"
        }
        return if (TextUtils.isEmpty(order_amount)) {
            "立即支付"
        } else if (order_amount!!.toDouble() > 0) {
            "立即支付（${order_amount}元)"
        } else {
            "立即支付"
        }
    }

    /**
     * Visible only for states 100 and 110.
     */
    fun getTrackVisibility(orderState: Int): Int {
        return when (orderState) {
            110, 100 -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Visible only when the state is 10 and payState is anything but 2.
     */
    fun getPayVisibility(orderState: Int, payState: Int): Int {
        return if (orderState == 10 && payState != 2) View.VISIBLE else View.GONE
    }

    /**
     * Visible only for states 50 and 100.
     */
    fun getReceiveVisibility(orderState: Int): Int {
        return when (orderState) {
            50, 100 -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Hidden only for states 10 and 110, and visible for every other state.
     */
    fun getRefundVisibility(orderState: Int): Int {
        return when (orderState) {
            110, 10 -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Hidden for states 10, 20 and 110.
     */
    fun getEditVisibility(orderState: Int): Int {
        return when (orderState) {
            10, 20, 110 -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Follows the same rule as getRefundVisibility: hidden for 10 and 110.
     */
    fun getContactVisibility(orderState: Int): Int {
        return when (orderState) {
            110, 10 -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Hidden for states 10, 100 and 110, and visible otherwise.
     */
    fun getEvaluateVisibility(orderState: Int): Int {
        return when (orderState) {
            110, 10, 100 -> View.GONE
            else -> View.VISIBLE
        }
    }


}
