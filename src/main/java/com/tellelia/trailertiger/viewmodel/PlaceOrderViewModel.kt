/*
 * Holds the state of an order-placement screen: route and vehicle data in carInfo, the fee
 * strings, the pickup date and time window, and the insurance and inspection flags. requestCostGet
 * fetches distance and base cost for the route. recalculateTotal then adds the optional fees to
 * that cost, and the text watcher reruns the sum after each edit. showDatePicker lets the user
 * change the date and time window through a popup. toSourceDetails submits every field to
 * orderEdit and, on success, posts a refresh event, notifies the socket and opens the detail and
 * pay screens. carInfo must be set before requestCostGet or toSourceDetails, because both
 * dereference it with !!.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tellelia.trailertiger.BR
import com.tellelia.trailertiger.activity.PayActivity
import com.tellelia.trailertiger.activity.RoutineInspectActivity
import com.tellelia.trailertiger.activity.WaybillDetailsActivity
import com.tellelia.trailertiger.callback.ThreeStringHandler
import com.tellelia.trailertiger.model.bean.ChoseCityDatas
import com.tellelia.trailertiger.socket.message.SocketRequests
import com.tellelia.trailertiger.utils.NumberFormatUtil
import com.tellelia.trailertiger.utils.TimeRangePopup
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tellelia.trailertiger.view.InputTextWatcher
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

class PlaceOrderViewModel(application: Application) : BaseViewModel<BRepository>(application) {
    /**
     * The setter notifies the binding through BR.pickupTime so bound views refresh, and
     * toSourceDetails sends the value unchanged.
     */
    var pickupTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.pickupTime)
        }

    val carInfo: MutableLiveData<ChoseCityDatas> = MutableLiveData<ChoseCityDatas>();
    /**
     * Starts at 1, so serviceFee counts toward the total until this value changes. It is also sent
     * to orderEdit as text.
     */
    val insuranceSelected: MutableLiveData<Int> = MutableLiveData<Int>(1);
    /**
     * A plain field with no change notification, which recalculateTotal adds only while isInspect
     * is 1.
     */
    var couponPrice: String? = null;
    /**
     * Written only by recalculateTotal as a formatted string, while orderEdit is sent totalPrice.
     */
    var total: String? = null
        private set
    val distance: MutableLiveData<String> = MutableLiveData<String>();
    val cost: MutableLiveData<String> = MutableLiveData<String>();
    val totalPrice: MutableLiveData<String> = MutableLiveData<String>("");
    val dateText: MutableLiveData<String> = MutableLiveData<String>("今天");
    /**
     * Holds year-month-day with month and day padded to two digits, so March becomes 03. It is
     * passed to the picker and to orderEdit.
     */
    var date: String = ""
    val timeRange: MutableLiveData<String> = MutableLiveData<String>("");
    var extraFee: String? = null
        set(value) {
            field = value;
            notifyPropertyChanged(BR.extraFee)
        }
    var extraCost: String? = null
        set(value) {
            field = value;
            notifyPropertyChanged(BR.extraCost)
        }

    var waitFee: String? = null
        set(value) {
            field = value;
            notifyPropertyChanged(BR.waitFee)
        }
    var serviceFee: String? = null
        set(value) {
            field = value;
            notifyPropertyChanged(BR.serviceFee)
        }

    /**
     * The JvmName annotation makes the generated getter getIsInspect instead of the default name.
     */
    @get:JvmName("getIsInspect")
    val isInspect: MutableLiveData<Int> = MutableLiveData<Int>(0);
    /**
     * Stays "0" and is passed as the first argument of orderEdit.
     */
    val orderId: String = "0";
    var pickerContainer: LinearLayout? = null;

    init {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so one is added to get the month as written.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        date = String.format(Locale.CHINA, "%02d-%02d-%02d", year, month, day);
        dateText.value = "今天";
        // Runs from the current hour to 24:00 with no padding, so at hour 9 the text is
        // "9:00-24:00".
        timeRange.value = (hour.toString() + ":00") + "-" + "24:00";
    }

    /**
     * When deposit is non-empty, the label gets the deposit in parentheses followed by the
     * currency unit.
     */
    fun buildSubmitText(total: Int, deposit: String?): String {
        return if (TextUtils.isEmpty(deposit))
            "去下单"
        else
            "去下单 ($deposit" + "元)"
    }

    /**
     * Shows couponPrice only when inspection is selected (value 1), and an empty string otherwise.
     */
    fun buildCouponText(isInspect: Int): String {
        return if (isInspect == 1) {
            "已选择($couponPrice" + "元)"
        } else {
            ""
        }
    }


    fun attachFragmentManager(fragmentManager: FragmentManager) {
    }

    val textWatcher = object : InputTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            // After the base handling, each text change recomputes the sum and pushes it to
            // totalPrice.
            recalculateTotal(true)
        }
    }

    /**
     * 计算总费用：用车费用加上各项附加费用
     *
     * @param refreshUI 是否同时刷新 totalPrice
     */
    fun recalculateTotal(refreshUI: Boolean) {
        // For example, cost "100", isInspect 1 with couponPrice "20", extraCost "5", extraFee
        // "abc", and insurance 1 with serviceFee "10" give 100+20+5+0+10 = 135, which is then
        // formatted.
        var total = 0.0

        // 1. 用车费用
        if (!TextUtils.isEmpty(cost.value)) {
            total += cost.value!!.toDouble()
        }

        // 2. 仅在 isInspect 为 1 时计算
        if (isInspect.value == 1 && !TextUtils.isEmpty(couponPrice)) {
            total += couponPrice!!.toDouble()
        }

        if (!TextUtils.isEmpty(extraCost)) {
            total += extraCost!!.toDoubleOrNull() ?: 0.0
        }

        if (!TextUtils.isEmpty(extraFee)) {
            total += extraFee!!.toDoubleOrNull() ?: 0.0
        }

        // 仅在“保险”选项为“要”时计算
        if (insuranceSelected.value == 1 && !TextUtils.isEmpty(serviceFee)) {
            total += serviceFee!!.toDoubleOrNull() ?: 0.0
        }

        // total 总是更新，totalPrice 仅在 refreshUI 时更新
        if (refreshUI) {
            // Both branches set this.total, and only refreshUI also writes totalPrice, which bound
            // views and orderEdit read.
            totalPrice.value = NumberFormatUtil.formatDecimal(total)
            this.total = NumberFormatUtil.formatDecimal(total)
        } else {
            this.total = NumberFormatUtil.formatDecimal(total)
        }
    }


    fun showDatePicker(type: Int) {
        // Needs a non-null repository.context and pickerContainer. The popup opens on the current
        // date and range, and the callback writes all three values back.
        TimeRangePopup.show(
            repository.context!!,
            pickerContainer!!,
            date,
            timeRange.value,
            object : ThreeStringHandler {
                override fun onResult(dateText: String, date: String, timeRange: String) {
                    this@PlaceOrderViewModel.dateText.value = dateText
                    this@PlaceOrderViewModel.date = date
                    this@PlaceOrderViewModel.timeRange.value = timeRange
                }
            }
        )
    }

    fun openInspectPage(type: Int) {
        // The context is cast to Activity because launching for a result needs one. Request code
        // 10087 is what the caller sees when the result comes back, and the current inspection
        // flag goes along as is_inspect.
        val activity: Activity = repository.context as Activity
        val extras = BundleBuilder()
        var isInspect: Int = isInspect.value!!
        extras.putInt("is_inspect", isInspect)
        ActivityNavigator.startActivityForResultWithExtras(
            activity,
            RoutineInspectActivity::class.java,
            extras.getBundle(),
            10087
        )
    }

    fun toSourceDetails() {
        // Logs carInfo as JSON before submitting.
        Log.e("-shy-", Gson().toJson(carInfo.value!!))
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        // requestWithDialog wraps the API call.
        viewModelScope.launch {
            val resp =
                repository.requestWithDialog {
                    ApiServiceHolder.getApiService().orderEdit(
                        orderId,
                        carInfo.value!!.carType,
                        pickupTime,
                        carInfo.value!!.endName,
                        carInfo.value!!.endPhone,
                        carInfo.value!!.endDetailsPosition,
                        carInfo.value!!.endPosition,
                        carInfo.value!!.startName,
                        carInfo.value!!.startDetailsPosition,
                        carInfo.value!!.startPosition,
                        carInfo.value!!.startPhone,
                        date,
                        timeRange.value,
                        waitFee,
                        carInfo.value!!.startCity,
                        carInfo.value!!.startLat.toString(),
                        carInfo.value!!.startLng.toString(),
                        carInfo.value!!.endCity,
                        carInfo.value!!.endLat.toString(),
                        carInfo.value!!.endLng.toString(),
                        extraCost,
                        "",
                        isInspect.value.toString(),
                        extraFee,
                        serviceFee,
                        insuranceSelected.value.toString(),
                        totalPrice.value
                    )
                }
            // Everything below runs only when the response passes ok(true). Otherwise nothing
            // happens here.
            if (resp.ok(true)) {
                // Posts on the "REFRESH_ORDER_NUMBER" tag, so subscribers registered for that tag
                // are notified.
                RxBus.get().post("REFRESH_ORDER_NUMBER", "")
                val orderEdit = resp.datas!!
                // The socket is told about the new order id before any screen opens.
                SocketRequests.sendAddOrder(orderEdit.order_id)
                val context = repository.context
                val extras = BundleBuilder()
                extras.putString("order_id", orderEdit.order_id)
                extras.putInt("againType", 0)
                ActivityNavigator.startActivityWithExtras(
                    context,
                    WaybillDetailsActivity::class.java,
                    extras.getBundle()
                )
                // The pay screen is started after the waybill details screen, and only when
                // need_pay is "1".
                if (orderEdit.need_pay == "1") {
                    val payContext = repository.context
                    val payExtras = BundleBuilder()
                    payExtras.putString("order_id", orderEdit.order_id)
                    ActivityNavigator.startActivityWithExtras(
                        payContext,
                        PayActivity::class.java,
                        payExtras.getBundle()
                    )
                }
            }
        }
    }

    fun requestCostGet() {
        viewModelScope.launch {
            // Both positions are built as "lng,lat", longitude first.
            val start_position =
                carInfo.value!!.startLng.toString() + "," + carInfo.value!!.startLat
            val end_position = carInfo.value!!.endLng.toString() + "," + carInfo.value!!.endLat
            val resp = repository.requestWithDialog {
                ApiServiceHolder.getApiService().costGet(
                    start_position,
                    end_position,
                    carInfo.value!!.carType
                )
            }
            if (resp.ok()) {
                val datas = resp.datas
                distance.value = datas?.distance
                cost.value = datas?.cost
                // Once the base cost arrives, the sum is recomputed so totalPrice shows the new
                // total.
                recalculateTotal(true)
            }
        }
    }
}
