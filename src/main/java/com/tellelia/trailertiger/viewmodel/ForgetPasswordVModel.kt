/*
 * Drives a password-reset screen: data-binding fields collect the phone, SMS code and two password
 * entries, getSmsCode asks the server for a code, and toSubmit sends the new password. A code
 * request goes out only when the phone is non-empty and the button shows its idle text, and a
 * successful call starts an Rx countdown that rewrites smsButtonText every second. toSubmit checks
 * the fields in a fixed order and finishes the hosting Activity after setPassword succeeds.
 * Starting a new countdown or clearing the ViewModel disposes the running timer, and both
 * completion and disposal write 60 back to the MMKV key.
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
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers

class ForgetPasswordVModel(application: Application) : BaseViewModel<BRepository>(application) {

    @Bindable
    var phone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(24)
        }

    @Bindable
    var smsCode: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

    @Bindable
    var password: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    @Bindable
    var confirmPassword: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(23)
        }

    // ===== 计时器相关 =====
    private var timerDisposable: Disposable? = null

    val smsButtonText = MutableLiveData<String>("获取验证码") // 按钮文字
    val messageText = MutableLiveData<String>("")

    fun getSmsCode(start: Long) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码")
            return
        }

        // The button text doubles as a guard, so taps during a countdown, while it reads "N秒后重发",
        // are ignored until the text returns to the idle value.
        if(smsButtonText.value!="获取验证码"){return}

        viewModelScope.launch {
            if (repository.requestWithDialog {
                ApiServiceHolder.apiService.getPassword(phone)
            }.ok(true)) {
                startCountdown(start)
            }
        }
    }

    fun showMaskedPhone() {
        val mobile = User.get()?.mobile
        if (mobile != null && !TextUtils.isEmpty(mobile)) {
            // Indices 3 to 6 are replaced, so "13812345678" becomes "138****5678".
            val replace = mobile.replaceRange(3, 7, "****")
            messageText.value = replace
        }
    }

    /**
     *  倒计时结束/清理时，置回初始值：60
     */
    private object ResetTimerOnComplete : Action {
        override fun run() {
            // Runs when the interval finishes normally, storing 60 under the shared start key.
            MmkvStore.getKv().putLong("REGISTER_TIME_START", 60)
        }
    }

    /**
     * Makes the same write on disposal, so a countdown cut short by cancelCountdown or onCleared
     * also leaves 60 stored.
     */
    private object ResetTimerOnDispose : Action {
        override fun run() {
            MmkvStore.getKv().putLong("REGISTER_TIME_START", 60)
        }
    }


    private fun startCountdown(long:Long) {
        cancelCountdown()
        // Emits start through 60 at one-second steps with no initial delay, for example start 50
        // gives 11 ticks, 50 to 60.
        timerDisposable = Observable.intervalRange(long, 60 - long + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    onTick(it)
                    // Shows the remaining seconds, so start 50 shows 10秒后重发 down to 1秒后重发, and the
                    // final tick at 60 restores 获取验证码, which lets getSmsCode run again.
                    smsButtonText.value = if (60 - it > 0) {
                        "${(60 - it)}秒后重发"
                    } else {
                        "获取验证码"
                    }
                }
                .doOnComplete(ResetTimerOnComplete)
                .doOnDispose(ResetTimerOnDispose)
                .subscribe()

    }

    companion object {
        // 每次计时回调，当前无操作
        fun onTick(long: Long) {

        }
    }

    fun toSubmit() {
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入验证码")
            return
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入登录密码")
            return
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast("请再次输入登录密码")
            return
        }
        // Both values are non-empty here, so this is a plain content comparison.
        if (!password.equals(confirmPassword)) {
            showToast("两次登录密码不一致")
            return
        }
        viewModelScope.launch {
            if (repository.requestWithDialog {
                ApiServiceHolder.apiService.setPassword(password, smsCode)
            }.ok(true)) {
                (repository.context as Activity).finish()
            }
        }
    }

    /**
     *  取消倒计时
     */
    private fun cancelCountdown() {
        // Does nothing when no timer was ever started, and skips dispose if the stream already
        // completed.
        timerDisposable?.apply {
            if (!isDisposed) dispose()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so it no longer writes LiveData or MMKV after the ViewModel is gone.
        cancelCountdown()
    }

}
