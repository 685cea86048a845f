package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.activity.ArticleDetailActivity
import com.tellelia.trailertiger.activity.PayWordActivity
import com.tellelia.trailertiger.utils.WeChatUtil
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tellelia.trailertiger.view.PasswordView
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.hwangjr.rxbus.RxBus
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.launch
import app.pay.PayManager
import java.io.IOException
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class RechargeViewModel(application: Application) : BaseViewModel<BRepository>(application) {

    /**
     * Storing the value before notifying means bound views read the new amount.
     */
    var amount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }


    val payModeLive = androidx.lifecycle.MutableLiveData<Int>(1)
    val agreeChecked = androidx.lifecycle.MutableLiveData<Boolean>(true)
    val alipaySelected = androidx.lifecycle.MutableLiveData<Boolean>(true)
    val wechatSelected = androidx.lifecycle.MutableLiveData<Boolean>(false)
    val balanceSelected = androidx.lifecycle.MutableLiveData<Boolean>(false)
    val balance = androidx.lifecycle.MutableLiveData<String>("")

    /**
     * Each of 1, 2 and 3 sets exactly one of the three selection flags to true. Any other value is
     * still stored, but the flags keep their previous state.
     */
    var payMode: Int = 1
        set(value) {
            field = value
            when (field) {
                1 -> {
                    alipaySelected.setValue(true)
                    wechatSelected.setValue(false)
                    balanceSelected.setValue(false)
                }
                2 -> {
                    alipaySelected.setValue(false)
                    wechatSelected.setValue(true)
                    balanceSelected.setValue(false)
                }
                3 -> {
                    alipaySelected.setValue(false)
                    wechatSelected.setValue(false)
                    balanceSelected.setValue(true)
                }
            }
        }

    var popupParent: LinearLayout? = null

    fun toggleAgreement() {
        agreeChecked.setValue( !agreeChecked.getValue()!!)
    }

    /**
     * 确认充值（触发支付）
     */
    fun confirmRecharge() {
        // The amount is checked before the agreement, so an empty amount is reported first and no
        // request is sent.
        if (amount.isNullOrEmpty()) {
            showToast("请输入充值金额"); return
        }
        // agreeChecked starts as true. If its value were ever null, the !! would throw.
        if (!agreeChecked.getValue()!!) {
            showToast("请勾选《充值协议》"); return
        }
        // payModeLive and payMode are separate values, and the payMode setter never changes
        // payModeLive. When payModeLive is 1, the order is created through amountAdd; any other
        // value goes through deposit.
        if (payModeLive.getValue() != 1) {
            // Only balance payment (3) asks for a password first. Modes 1 and 2 go to deposit with
            // an empty password.
            if (payMode == 3) {
                showPasswordDialog()
            } else {
                submitPayment("")
            }
        } else {
            viewModelScope.launch {

                val orderPay = repository.requestWithDialog {
                    // The mode is sent as text, so mode 2 becomes "2".
                    ApiServiceHolder.apiService.amountAdd(amount, "$payMode")
                }
                if (orderPay.ok()) {
                    // Only Alipay (1) and WeChat (2) are handled after amountAdd. If WeChat is not
                    // installed, nothing else happens after the successful request.
                    if (payMode == 1) {
                        // 支付宝支付
                        val aliPayInfo = orderPay.datas!!.alipay
                        PayManager.pay(aliPayInfo, repository.context!!) // 启动支付宝支付
                    } else if (payMode == 2) {
                        // 微信支付逻辑
                        if (WeChatUtil.isWeChatInstalled(repository.context)) {
                            WeChatUtil.payWithWeChat(repository.context, orderPay.datas!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * 手动输入余额密码提交购买
     */
    fun showPasswordDialog() {
        val builder = QMUIPopups.popup(repository.context)
        val skinBuilder = QMUISkinValueBuilder.acquire()
        val frameLayout = QMUIFrameLayout(repository.context)
        frameLayout.fitsSystemWindows = true
        val contentView =
            (repository.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_apy,
                null
            )
        val pwd = contentView.findViewById<TextView>(R.id.tv_setting_pwd)
        val close = contentView.findViewById<ImageView>(R.id.iv_close)
        val money = contentView.findViewById<TextView>(R.id.tv_money)
        // An amount of "50" shows as "￥50".
        money.text = "￥$amount"
        val ppet = contentView.findViewById<PasswordView>(R.id.ppet)
        var etPwd = ""
        pwd.onClick {
            ActivityNavigator.startActivity(repository.context, PayWordActivity::class.java)
        }
        ppet.setPasswordListener(object : PasswordView.PasswordListener {

            override fun onPasswordFinished(pass: String?, isComplete: Boolean) {
                // A null pass throws here. Payment is submitted only once exactly six characters
                // have been entered.
                etPwd = pass!!
                if (!TextUtils.isEmpty(etPwd) && etPwd.length == 6) {
                    submitPayment(etPwd)
                    builder.dismiss()
                    try {
                        Runtime.getRuntime().exec("input keyevent 4")//模拟被按下手机键盘
                    } catch (e: IOException) {
                        Log.e("Exception when doBack", e.toString())
                    }
                }

            }

            override fun onPasswordChanged(pass: String?) {
                etPwd = pass!!
                if (!TextUtils.isEmpty(etPwd) && etPwd.length == 6) {
                    submitPayment(etPwd)
                    builder.dismiss()
                    try {
                        Runtime.getRuntime().exec("input keyevent 4")//模拟被按下手机键盘
                    } catch (e: IOException) {
                        Log.e("Exception when doBack", e.toString())
                    }
                }
            }

            override fun onPasswordCleared(pass: String?) {

            }
        })
        close.setOnClickListener {
            builder.dismiss()
        }
        skinBuilder.release()

        frameLayout.addView(
            contentView,
            FrameLayout.LayoutParams(
                QMUIDisplayHelper.getScreenWidth(repository.context), FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )
        builder.view(frameLayout)
        builder.onDismiss(PopupWindow.OnDismissListener {

        })
        builder.arrow(false)
        builder.animStyle(3)
        builder.show(popupParent!!)
    }

    fun loadAccountBalance() {
        viewModelScope.launch {
            val response = repository.requestWithDialog {
                ApiServiceHolder.apiService.amountCount()
            }
            when (response.ok(false)) {
                true -> {
                    // 更新账户余额
                    balance.setValue( response.datas?.can_use)
                }
            }
        }

    }

    /**
     * 提交订单
     * @param password 支付密码
     */
    fun submitPayment(password: String) {
        viewModelScope.launch {

            // On success, mode 3 posts PAY_COMPLETE with the amount and then closes the screen, so
            // repository.context must be an Activity. Modes 1 and 2 hand the returned data to the
            // payment app instead.
            val result = repository.request {
                ApiServiceHolder.apiService.deposit(amount, "$payMode", password)
            }
            when (result.ok(true)) {
                true -> {
                    if (payMode == 3) {
                        RxBus.get().post("PAY_COMPLETE", amount)
                        (repository.context as Activity).finish()

                    } else if (payMode == 1) {
                        // 支付宝支付
                        val aliPayInfo = result.datas!!.alipay
                        PayManager.pay(aliPayInfo, repository.context!!) // 启动支付宝支付
                    } else if (payMode == 2) {
                        // 微信支付逻辑
                        if (WeChatUtil.isWeChatInstalled(repository.context)) {
                            WeChatUtil.payWithWeChat(repository.context, result.datas!!)
                        }
                    }

                }
            }
        }
    }

    /**
     * 启动充值协议
     */
    fun openAgreement() {
        val bundle = Bundle()
        bundle.putString("type", "6")
        ActivityNavigator.startActivityWithExtras(
            repository.context,
            ArticleDetailActivity::class.java, bundle
        )
    }
}
