/*
 * Drives a payment-password reset screen where the user requests an SMS code, enters it with a new
 * password, and submits both. getSmsCode asks the server to send a code and, on success, starts an
 * RxJava countdown that rewrites the button label once a second on the main thread.
 * submitNewPassword checks both fields, posts them, marks the stored user as having a payment
 * password and finishes the hosting activity. The timer field is shared by startCountdown,
 * disposeTimer and onCleared, so at most one countdown runs and none outlives the model.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.MmkvStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class PayWordVModel(application: Application) : BaseViewModel<BRepository>(application) {
    @Bindable
    var newPassword = ""

    fun submitNewPassword() {
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码")
            return
        }
        if (TextUtils.isEmpty(newPassword)) {
            showToast("请输入新支付密码")
            return
        }
        val params = HashMap<String, String>()
            params["code"] = smsCode.toString()
            params["newpwd"] = newPassword
            params["type"] = "1"

        // The params map is built before launch, so the request sends the values as they were when
        // submit was tapped.
        viewModelScope.launch {
            val resp = repository.requestWithDialog(block = { ApiServiceHolder.apiService.setPwd(params) })
            if (resp.ok(true)) {
                showToast(resp.msg())
                // The flag is written and saved only when it is not already set. User.get()!!
                // throws if no user is stored.
                if (!User.get()!!.isPayPwd()) {
                    val user = User.get()!!
                    user.is_pay_pwd = 1
                    user.save()
                }
                (repository.context as Activity).finish()
            }
        }
    }

    private var timer: Disposable? = null
    var smsCode: String? = null
        @Bindable get() = field
        set(smsCode) {
            field = smsCode
            // data-binding id of smsCode
            notifyPropertyChanged(5)
        }
    /**
     * Reads the mobile from the companion. It is read from the stored user each time a model is
     * created, so it reflects the current user.
     */
    val mobileData = MutableLiveData(
        mobile
    )
    val buttonText = MutableLiveData("获取验证码")
    fun getSmsCode(start: Long) {
        viewModelScope.launch {
            if (repository.requestWithDialog(block = { ApiServiceHolder.apiService.getSmsCode() }).ok(true)) {
                startCountdown(start)
            }
        }
    }

    private fun startCountdown(start: Long) {
        // A running countdown is stopped first; otherwise two timers would both write buttonText.
        disposeTimer()
        // This emits start, start+1, … up to 60, with the first tick immediately. For example,
        // start = 55 gives a count of 6 and ticks 55 through 60.
        timer = Observable.intervalRange(
            start,
            60 - start + 1,
            0,
            1,
            TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { aLong ->
                recordTick(aLong)
                // With start = 55, the labels run from "5秒后重发" down to "1秒后重发", and the tick at 60
                // restores "获取验证码".
                buttonText.value = if (60 - aLong > 0) (60 - aLong).toString() + "秒后重发" else "获取验证码"
            }
            .doOnComplete(CountdownCompleteAction)
            .doOnDispose(CountdownDisposeAction)
            .subscribe()
    }

    private fun disposeTimer() {
        if (timer != null && !timer!!.isDisposed) {
            timer!!.dispose()
        }
    }

    /**
     * Disposing here stops a countdown from writing LiveData after the model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposeTimer()
    }

    private object CountdownCompleteAction : Action {
        override fun run() {
            // Both completion and disposal store 60 under this key, so it ends at 60 whether the
            // countdown runs out or is cut short.
            MmkvStore.getKv().encode("REGISTER_TIME_START", 60)
        }
    }

    private object CountdownDisposeAction : Action {
        override fun run() {
            MmkvStore.getKv().encode("REGISTER_TIME_START", 60)
        }
    }

    companion object {
        private val mobile get() = User.get()?.mobile

        fun recordTick(ms: Long) {}
    }
}
