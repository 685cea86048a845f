package com.tellelia.trailertiger.base2

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import com.tellelia.trailertiger.activity.MainActivity
import com.tellelia.trailertiger.activity.RegisterActivity
import com.tellelia.trailertiger.model.LoginBean
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tencent.mmkv.MMKV
import com.torverio.base.base.BRepository
import com.torverio.base.navigation.ActivityNavigator

class WxLoginPresenter : BRepository() {

    @SuppressLint("CheckResult")
    fun loginWithWeChat(code: String) {
        // Exchanges a WeChat code for a token; errors are only printed.
        ApiServiceHolder.getInstance().wxLogin(code).wrapObservable()
            .doOnError { it.printStackTrace() }
            .doOnNext {
                // Success matches phone login, but no CLOSE_LOGIN is posted.
                if (it.ok(true)) {
                    val loginBean = it.data<LoginBean>()
                    MMKV.defaultMMKV().putString("token", loginBean.TOKEN)
                    ActivityNavigator.startActivity(context, MainActivity::class.java)
                    (context as Activity).finish()
                } else {
                    // Unregistered WeChat account: go to registration with its ids
                    if (it.code() == 0) {
                        ActivityNavigator.startActivityWithExtras(context, RegisterActivity::class.java, Bundle().apply {
                            // Data is read as nullable, so absent ids go into the extras as null.
                            // Other failure codes do nothing.
                            putString("openid", it.data<LoginBean?>()?.openid)
                            putString("unionid", it.data<LoginBean?>()?.unionid)
                        })
                    }
                }
            }.subscribe()
    }


    @SuppressLint("CheckResult")
    fun register(mobile: String, type: String) {
        // Only an ok response saves the token and opens MainActivity; context must be an Activity
        // for the finish call.
        ApiServiceHolder.getInstance().simlRegister(mobile, type).wrapObservable()
            .doOnNext {
                if (it.ok(true)) {
                    val loginBean = it.data<LoginBean>()
                    MMKV.defaultMMKV().putString("token", loginBean.TOKEN)
                    ActivityNavigator.startActivity(context, MainActivity::class.java)
                    (context as Activity).finish()
                }
            }.subscribe()
    }


}
