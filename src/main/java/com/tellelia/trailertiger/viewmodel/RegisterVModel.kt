/*
 * Drives registration. requestSmsCode asks the server for an SMS code and starts a resend
 * countdown. register2 validates the form, shows IdentityPopup and submits the popup's result
 * along with the fields. Each countdown tick is mirrored in the static countdownSeconds and in the
 * MMKV key REGISTER_TIME_START, so onStop can resume a countdown that was cut off. On success the
 * token is saved, MainActivity is opened, CLOSE_LOGIN is posted and the current Activity finishes.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.activity.ArticleDetailActivity
import com.tellelia.trailertiger.activity.MainActivity
import com.tellelia.trailertiger.base2.AppBase
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.model.LoginBean
import com.tellelia.trailertiger.model.SendSmsBean
import com.tellelia.trailertiger.utils.IdentityPopup
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tencent.mmkv.MMKV
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.MmkvStore
import com.torverio.base.net.Resp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.hwangjr.rxbus.RxBus

open class RegisterVModel(application: Application) : BaseViewModel<AppBase>(application) {
    open var userName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(34)
        }
    open var phone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(24)
        }
    var password: String? = null
    open var verifyCode: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }
    var inviteCode: String? = null
    /**
     * This label doubles as countdown state: requestSmsCode only sends while it holds its initial
     * text, so a running countdown blocks repeat requests.
     */
    val sendButtonText = MutableLiveData<String>("获取验证码")
    val agreeChecked = MutableLiveData<Boolean>(true)
    private var countdownDisposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        disposeCountdown()
    }

    override fun onStop() {
        super.onStop()
        // Reads the tick saved by startCountdown, defaulting to 60. Any value below 60 means a
        // countdown was interrupted, so it resumes from that tick: a stored 42 restarts at 42 and
        // runs 18 more seconds.
        countdownSeconds = MmkvStore.getKv().getLong("REGISTER_TIME_START", 60L)
        if (countdownSeconds < 60) {
            startCountdown(countdownSeconds)
        }
    }

    fun requestSmsCode(intervalInSeconds: Long) {
        val s = sendButtonText.value
        if (s == "获取验证码") {
            if (phone.isNullOrEmpty()) {
                showToastRes(R.string.please_input_user_phone)
                return
            }
            // The countdown starts only after the reply passes ok(true). A failed reply leaves the
            // label unchanged, so the user can retry.
            repository.wrapObservable(ApiServiceHolder.apiService.getRegisterSms(phone))
                .doOnNext { resp: Resp<SendSmsBean> ->
                    if (resp.ok(true)) {
                        startCountdown(intervalInSeconds)
                    }
                }
                .subscribe()
        }
    }

    fun openAgreement() {
        val bundle = Bundle().apply {
            putString("type", "5")
        }
        ActivityNavigator.startActivityWithExtras(repository.context, ArticleDetailActivity::class.java, bundle)
    }

    fun toggleAgreement() {
        agreeChecked.setValue(!agreeChecked.value!!)
    }

    fun register2(view: View) {
        if(userName.isNullOrEmpty()) {
            showToastRes(R.string.please_input_user_name)
            return
        }
        if(phone.isNullOrEmpty()) {
            showToastRes(R.string.please_input_user_phone)
            return
        }
        if(verifyCode.isNullOrEmpty()) {
            showToastRes(R.string.please_input_code)
            return
        }
        if(!agreeChecked.value!!) {
            showToast("请勾选已阅读并同意《平台服务协议》")
            return
        }
        // The checks run in field order and stop at the first failure. password and inviteCode are
        // passed as they are, null allowed. The popup's string result becomes the fourth register
        // argument.
        IdentityPopup.show(repository.context!!,view,object : StringCallback {
            override fun onResult(result: String?) {
                repository.wrapObservable(ApiServiceHolder.apiService.register(
                    userName,
                    phone,
                    verifyCode,
                    result,
                    password,
                    inviteCode
                )).doOnNext {
                    if(it.ok(true)) {
                        val bean = it.data() as LoginBean
                        // Stores the returned TOKEN under key token in the default MMKV instance.
                        // It then opens MainActivity, posts CLOSE_LOGIN and finishes the context,
                        // which the cast requires to be an Activity.
                        MMKV.defaultMMKV().putString("token",bean.TOKEN)
                        ActivityNavigator.startActivity(repository.context,MainActivity::class.java)
                        RxBus.get().post("CLOSE_LOGIN", "")
                        (repository.context as Activity).finish()
                    }
                }.subscribe()
            }

        })
    }

    fun toggleAgreementState() {
        agreeChecked.setValue(!agreeChecked.value!!)
    }

    private fun startCountdown(intervalInSeconds: Long) {
        // Cancels any running countdown first, so two intervals never write the label at once.
        disposeCountdown()
        // Emits one tick per second with no initial delay, counting from the start value up to 60.
        // Start 55 gives count 6 and ticks 55 to 60, so the label counts 5 down to 1 and returns
        // to the default at 60. Completion stores 60, meaning no countdown, and disposal stores
        // the last tick.
        countdownDisposable = Observable.intervalRange(intervalInSeconds, 61 - intervalInSeconds, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { elapsed ->
                countdownSeconds = elapsed
                MmkvStore.getKv().putInt("REGISTER_TIME_START", elapsed.toInt())
                sendButtonText.setValue(if (60 - elapsed > 0) "${60 - elapsed}秒后重发" else "获取验证码")
            }
            .doOnComplete { MmkvStore.getKv().putInt("REGISTER_TIME_START", 60) }
            .doOnDispose { MmkvStore.getKv().putInt("REGISTER_TIME_START", countdownSeconds.toInt()) }
            .subscribe()
    }

    private fun disposeCountdown() {
        val disposable = countdownDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun createRepository(): AppBase {
        return AppBase()
    }

    companion object {
        var countdownSeconds: Long = 1
    }
}
