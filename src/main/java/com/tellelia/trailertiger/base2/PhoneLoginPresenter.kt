package com.tellelia.trailertiger.base2

import android.annotation.SuppressLint
import android.app.Activity
import com.hwangjr.rxbus.RxBus
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.activity.MainActivity
import com.tellelia.trailertiger.model.LoginBean
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tencent.mmkv.MMKV
import com.torverio.base.base.BRepository
import com.torverio.base.navigation.ActivityNavigator

class PhoneLoginPresenter : BRepository() {

    @SuppressLint("CheckResult")
    fun phoneLogin(phone: String?, password: String?) {
        // A blank phone or password only shows a toast; no request is sent.
        if (phone.isNullOrEmpty()) {
            showToast(R.string.please_input_user_phone)
            return
        }

        if (password.isNullOrEmpty()) {
            showToast(R.string.please_input_pwd)
            return
        }

        ApiServiceHolder.getInstance().login(phone, password)
            .wrapObservable()
            .doOnNext {
                // Only an ok response saves the token, opens MainActivity, posts CLOSE_LOGIN and
                // finishes this screen; context must be an Activity or the cast throws. Other
                // responses do nothing here.
                if (it.ok(true)) {
                    val loginBean = it.data<LoginBean>()
                    MMKV.defaultMMKV().putString("token", loginBean.TOKEN)
                    ActivityNavigator.startActivity(context, MainActivity::class.java)
                    RxBus.get().post("CLOSE_LOGIN", "")
                    (context as Activity).finish()
                }
            }.subscribe()

    }

    @SuppressLint("CheckResult")
    fun codeLogin(phone: String?, code: String?) {
        // Same checks as phoneLogin, with the SMS code in place of the password.
        if (phone.isNullOrEmpty()) {
            showToast(R.string.please_input_user_phone)
            return
        }

        if (code.isNullOrEmpty()) {
            showToast(R.string.please_input_code)
            return
        }

        ApiServiceHolder.getInstance().smsLogin(phone, code).wrapObservable()
            .doOnNext {
                if (it.ok(true)) {
                    val loginBean = it.data<LoginBean>()
                    MMKV.defaultMMKV().putString("token", loginBean.TOKEN)
                    ActivityNavigator.startActivity(context, MainActivity::class.java)
                    RxBus.get().post("CLOSE_LOGIN", "")
                    (context as Activity).finish()
                }
            }.subscribe()
    }


}
