/*
 * Runs two login paths on WxLoginPresenter. WeChat login starts through WeChatUtil, and the
 * returned token goes to sendToken. Code login calls jiguangLogin. On success it stores TOKEN,
 * opens MainActivity and finishes this activity. A response with code 0 instead shows
 * IdentityPopup, whose string result is passed to verifyMobile and then to repository.register.
 * Set captchaLayout before calling loginWithCode, because that code-0 path dereferences it with
 * !!.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellelia.trailertiger.activity.MainActivity
import com.tellelia.trailertiger.base2.WxLoginPresenter
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.model.LoginBean
import com.tellelia.trailertiger.utils.IdentityPopup
import com.tellelia.trailertiger.utils.WeChatUtil
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tencent.mmkv.MMKV
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator

open class LoginVModel(application: Application) : BaseViewModel<WxLoginPresenter>(application) {


    override fun createRepository(): WxLoginPresenter {
        return WxLoginPresenter()
    }


    fun sendToken(token: String) {
        repository.loginWithWeChat(token)
    }

    fun loginWithCode(code: String) {
        repository.wrapObservable(
            ApiServiceHolder.apiService.jiguangLogin(code)
        ).doOnNext {
            // The handler checks ok first and then code 0; any other response is ignored.
            if (it.ok(true)) {
                (it.data() as LoginBean).also {
                    // The token is written to the default MMKV store under "token" before
                    // MainActivity starts.
                    MMKV.defaultMMKV().putString("token", it.TOKEN)
                }
                ActivityNavigator.startActivity(repository.context, MainActivity::class.java)
                (repository.context as Activity).finish()
            } else if (it.code() == 0) {
                (it.data() as LoginBean).also { bean ->
                    IdentityPopup.show(
                        repository.context!!,
                        captchaLayout!!,
                        object : StringCallback {
                            override fun onResult(s: String?) {
                                // A null string from the popup throws here.
                                verifyMobile(bean.mobile, s!!)
                            }
                        })
                }
            }
        }.subscribe()

    }


    fun verifyMobile(mobile: String, type: String) {
        repository.register(mobile, type)
    }

    fun loginWithWeChat() {
        WeChatUtil.companion.loginWithWeChat(repository.context)
    }

    /**
     * Host layout for IdentityPopup. It must be assigned before the code-0 path of loginWithCode
     * runs.
     */
    var captchaLayout: ConstraintLayout? = null


}
