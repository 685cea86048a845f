/*
 * Runs an order-payment screen. loadMoney fills LiveData with the order's total, deposit and
 * coupons. The user then switches between full and deposit payment, picks a coupon and picks a pay
 * channel, and submitPayment either opens a six-digit wallet password popup or pays directly.
 * payOrder reads the shared fields payType, depositMode, selectedCouponId and orderNo when it
 * builds the request, so they must be set before submitting. Both popups are anchored on
 * container, which callers must assign first.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.activity.PayWordActivity
import com.tellelia.trailertiger.callback.CouponCallback
import com.tellelia.trailertiger.model.AmountCount
import com.tellelia.trailertiger.model.OrderPay
import com.tellelia.trailertiger.model.PayMoney
import com.tellelia.trailertiger.utils.CouponListPopupHelper
import com.tellelia.trailertiger.utils.WeChatUtil
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tellelia.trailertiger.view.PasswordView
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.launch
import java.io.IOException
import com.hwangjr.rxbus.RxBus
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import app.pay.PayManager

class PayVModel(application: Application) : BaseViewModel<BRepository>(application) {

    /**
     * Sent to orderPay. It is separate from the id passed to loadMoney, so the caller has to set
     * it.
     */
    var orderNo: String? = null
    /**
     * Anchor view for the password popup and the coupon dialog. Both force-unwrap it.
     */
    var container:LinearLayout?=null
    
    val accountBalance = MutableLiveData<String>()
    /**
     * After selectPayType(1..3), exactly one of these three flags is true. The defaults match
     * payType 3.
     */
    val walletSelected = MutableLiveData<Boolean>(true)
    val alipaySelected = MutableLiveData<Boolean>(false)
    val wechatSelected = MutableLiveData<Boolean>(false)
    /**
     * Only selectPayType changes it. A value outside 1..3 is stored, but the selection flags stay
     * as they were.
     */
    var payType : Int = 3 // 1=支付宝 2=微信 3=钱包
        private set
    
    /**
     * Remembers whether coupons existed at load time, so toggleDepositMode can restore
     * couponAvailable when switching back to full payment.
     */
    var autoSelect = false
    val couponList = MutableLiveData<MutableList<PayMoney.CouponBean>?>(null)
    val couponMoney = MutableLiveData<String?>()
    /**
     * An empty string means no coupon, and it is passed as-is to orderPay.
     */
    var selectedCouponId: String = "" // 选中的优惠券ID
    
    /**
     * Set once from the order total and never reduced. Both coupon subtraction and mode switching
     * start from it.
     */
    var baseAmount: String = "" // 实际支付金额未包含优惠券
    val displayAmount = MutableLiveData("") // 显示支付金额
    val payLabel = MutableLiveData("") // 显示支付标签
    val depositSwitch = MutableLiveData(false) // 定金开关
    var totalPrice = "" // 总费用
    var depositPrice = ""// 定金价格
    /**
     * 1 means full payment (the default) and 0 means deposit. payOrder turns 1 into moneyType "2"
     * and 0 into "1".
     */
    private var depositMode = 1

    val couponAvailable = MutableLiveData(false) // 是否可以选择优惠券


    // Retrieve order money details
    fun loadMoney(order_id: String){
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.orderPayMoney(order_id)
            }
            if (resp.ok(false)) {
                // A successful response without data leaves all state unchanged.
                if (resp.datas == null) return@launch
                couponList.value = (resp.datas!! as PayMoney).coupon?.toMutableList()
                try {
                    // A null coupon list counts as unavailable through the elvis fallback.
                    couponAvailable.value =   (resp.datas!! as PayMoney).coupon?.isNotEmpty() ?: false
                    autoSelect = couponAvailable.value!!
                } catch (e: Exception) {
                    autoSelect = couponAvailable.value!!
                }
                totalPrice = (resp.datas!! as PayMoney).total
                depositPrice = (resp.datas!! as PayMoney).deposit
                // Display and base amount both start at the full total, while the label offers the
                // deposit as the other option.
                displayAmount.value = totalPrice
                baseAmount = totalPrice
                payLabel.value = "支付定金${depositPrice}元"
                // A deposit string that is not numeric throws here. A zero deposit leaves
                // depositSwitch at its previous value.
                if (depositPrice.toDouble()> 0) {
                    depositSwitch.value = true
                }

            }
        }
    }

    /**
     * Builds a popup from R.layout.item_apy at full screen width with wrap-content height (-2),
     * showing the current displayAmount.
     */
    fun showPayDialog(){

                val dialog = QMUIPopups.popup(repository.context)
                val skinBuilder = QMUISkinValueBuilder.acquire()
                val root: FrameLayout = QMUIFrameLayout(repository.context)
                root.fitsSystemWindows = true
                val categoryView: View = repository.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    .let { it as LayoutInflater }
                    .inflate(R.layout.item_apy, null)
                val tv_setting_pwd = categoryView.findViewById<View>(R.id.tv_setting_pwd) as TextView
                val iv_close = categoryView.findViewById<View>(R.id.iv_close) as ImageView
                val tv_money = categoryView.findViewById<View>(R.id.tv_money) as TextView
                tv_money.text = "￥${displayAmount.value}"
                val pv_password = categoryView.findViewById<View>(R.id.ppet) as PasswordView
                // Holds the latest entry and is shared by both listener callbacks below.
                var pay:String = ""
                tv_setting_pwd.onClick {
                    ActivityNavigator.startActivity(repository.context, PayWordActivity::class.java)
                }
                pv_password.setPasswordListener(object : PasswordView.PasswordListener {
                    override fun onPasswordComplete(value: String?) {

                    }
                    // Once exactly six characters are entered, it submits the wallet payment and
                    // dismisses the popup. It then runs the shell command "input keyevent 4",
                    // which sends a back key event.
                    override fun onEnterPressed(element: String?, moreThenSix: Boolean) {
                        pay =element!!
                        if (!TextUtils.isEmpty(pay) && pay.length == 6) {
                            payOrder(pay)
                            dialog.dismiss()
                            try {
                                Runtime.getRuntime().exec("input keyevent 4")
                            } catch (e: IOException) {
                                Log.e("Exception when doBack", e.toString())
                            }
                        }
                    }

                    // Applies the same six-character check as onEnterPressed, so the payment is
                    // submitted as soon as the sixth digit is typed.
                    override fun onPasswordChanged(element: String?) {
                        pay =element!!
                        if (!TextUtils.isEmpty(pay) && pay.length == 6) {
                            payOrder(pay)
                            dialog.dismiss()
                            try {
                                Runtime.getRuntime().exec("input keyevent 4")
                            } catch (e: IOException) {
                                Log.e("Exception when doBack", e.toString())
                            }
                        }
                    }


                })
                iv_close.setOnClickListener(View.OnClickListener { dialog.dismiss() })
                skinBuilder.release()
                val width: Int = QMUIDisplayHelper.getScreenWidth(repository.context)
                root.addView(categoryView, FrameLayout.LayoutParams(width, -2))

                dialog.view(root)
                dialog.onDismiss(PopupWindow.OnDismissListener { })
                dialog.arrow(false)
                dialog.animStyle(3)
                dialog.show(container!!)


    }

    // 选择支付方式
    fun selectPayType(type: Int) {
        // payType is stored before the when, so an unmatched type still changes what payOrder
        // sends.
        this.payType = type
        when(type) {
            3 -> {
                walletSelected.value = true
                alipaySelected.value = false
                wechatSelected.value = false
            }
            1 -> {
                walletSelected.value = false
                alipaySelected.value = true
                wechatSelected.value = false
            }
            2 -> {
                walletSelected.value = false
                alipaySelected.value = false
                wechatSelected.value = true
            }
        }
    }

    // 更新优惠券选中状态
    fun updateCouponSelection(){
        // Syncs each coupon's chose flag with selectedCouponId before the dialog opens. An empty
        // id clears every flag. couponList must be non-null here.
        couponList.value!!.forEach { coupon ->
            if (TextUtils.isEmpty(selectedCouponId)){
                coupon.chose = false
            }else{
                coupon.chose = coupon.uc_id == selectedCouponId
            }
        }

        CouponListPopupHelper.showCouponDialog(

            repository.context!!,
            container!!,
            couponList.value!!,
            object : CouponCallback {
                override fun onCouponSelected(item: PayMoney.CouponBean) {
                    if (item.chose){
                        selectedCouponId = item.uc_id
                        couponMoney.value = item.money
                        // Discount is computed in BigDecimal from the strings, e.g. baseAmount "100"
                        // minus money "20" gives "80.0". baseAmount itself is never changed, so
                        // deselecting restores the undiscounted total.
                        displayAmount.value = (baseAmount.toBigDecimal() - item.money.toBigDecimal()).toDouble().toString()
                    }else{
                        // Deselecting clears the coupon and shows baseAmount again.
                        selectedCouponId = ""
                        couponMoney.value = null
                        displayAmount.value = baseAmount
                    }
                }

            }
        )
    }


    //------------ 切换按钮（定金/全款）--------------
    fun toggleDepositMode() {
        // Full to deposit: the screen shows the deposit, the label offers the total, and the
        // coupon is cleared and locked so payOrder sends none. Example: with total 100, deposit 30
        // and a 20 coupon, the screen shows 80.0, then 30 after toggling, and 100 after toggling
        // back.
        if (depositMode == 1) {
            depositMode = 0
            displayAmount.value = depositPrice
            payLabel.value = "支付金额${totalPrice}元"
            couponAvailable.value =   false
            selectedCouponId = ""
            couponMoney.value = null

        } else {
            // Deposit to full: coupon availability returns to its load-time value, and the
            // undiscounted baseAmount is shown because the coupon was cleared.
            couponAvailable.value =   autoSelect
            depositMode = 1
            displayAmount.value = baseAmount
            payLabel.value = "支付定金${depositPrice}元"
        }
    }

    // 发送支付
    fun submitPayment() {
        // Only wallet payment asks for a password. Alipay and WeChat are paid with an empty one.
        if (payType == 3){  //余额支付
            showPayDialog()
        } else {
            payOrder("")
        }
    }

    // 钱包信息
    fun loadAccountBalance(){
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.amountCount()
            }
            if (resp.ok(false)) {
                // A null data object sets the balance to null.
                accountBalance.value =   (resp.datas as AmountCount?)?.can_use
            }
        }
    }

    /**
     * 订单支付，可以是支付宝，微信，钱包
     */
    fun payOrder(password: String){

        // moneyType is fixed when the call is made, so a mode toggled afterwards does not affect a
        // request already launched.
        var moneyType = "1"
        if(depositMode == 1){
            moneyType = "2"
        }
        viewModelScope.launch {
            val resp = repository.request {
                ApiServiceHolder.apiService.orderPay(
                    orderNo, payType.toString(), moneyType , selectedCouponId, password
                )
            }
            if (resp.ok(true)) {
                // On wallet success it posts "PAY_COMPLETE" and finishes the screen, which
                // requires repository.context to be an Activity.
                if (payType == 3){
                    RxBus.get().post("PAY_COMPLETE", "")
                    (repository.context as Activity).finish()
                }else {
                    if (payType == 1) {
                     // The alipay field of the response is passed to PayManager with the context.
                     val alipay = (resp.datas!! as OrderPay).alipay
                     PayManager.pay(alipay, repository.context!!)
                    } else if (payType == 2) {

                        // If WeChat is not installed, nothing happens after a successful order
                        // call.
                        if (WeChatUtil.companion.isWeChatInstalled(repository.context)) {
                            WeChatUtil.companion.payWithWeChat(repository.context, resp.datas!! as OrderPay)
                        }
                    }

                }
            }
        }
    }

}
