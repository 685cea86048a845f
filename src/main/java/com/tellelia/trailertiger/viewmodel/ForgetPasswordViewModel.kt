/*
 * Drives a phone login form with a code mode, a password mode and a resend-code countdown.
 * requestVerificationCode asks the server for a code and, on an ok response, starts an RxJava
 * interval that rewrites codeButtonText each second; that text also blocks a second request while
 * counting. login sends the phone with either the code or the password to the PhoneLoginPresenter
 * repository, following the mode that toggleLoginMode flips. The countdown subscription is
 * disposed before a new one starts and in onCleared.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.activity.ForgetPasswordActivity
import com.tellelia.trailertiger.base2.PhoneLoginPresenter
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

open class ForgetPasswordViewModel(application: Application) : BaseViewModel<PhoneLoginPresenter>(application) {

    companion object {
        /**
         * 倒计时更新回调
         */
        private fun onCountdownTick(tick: Long) {
        }

        /**
         * 触发倒计时更新
         */
        fun tick(tick: Long) {
            onCountdownTick(tick)
        }
    }

    /**
     * Kept so the running countdown can be cancelled before a restart or when the view model is
     * cleared.
     */
    private var countdownDisposable: Disposable? = null

    // 24 / 22 / 5 are the data binding ids of phone / password / code
    open var phone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(24)
        }

    open var password: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    open var code: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

    val codeVisibility = MutableLiveData<Int>()
    val passwordVisibility = MutableLiveData<Int>()
    val loginTypeText = MutableLiveData<String>()
    val codeButtonText = MutableLiveData<String>("获取验证码")

    /**
     * Starts true to match the code-mode visibilities set in init; toggleLoginMode keeps the flag
     * and the views in step.
     */
    private var isCodeLogin = true

    init {
        codeVisibility.setValue(View.VISIBLE)
        passwordVisibility.setValue(View.GONE)
        loginTypeText.setValue("使用密码登录")
    }

    override fun createRepository(): PhoneLoginPresenter {
        return PhoneLoginPresenter()
    }

    fun requestVerificationCode(start: Long) {
        // Any countdown text blocks a new request until the text returns to the default.
        if (codeButtonText.value != "获取验证码") return
        if (phone.isNullOrEmpty()) {
            showToastRes(R.string.please_input_user_phone)
            return
        }

        // Only an ok response starts the countdown; any other response leaves the button text
        // unchanged.
        repository.wrapObservable(ApiServiceHolder.apiService.getRegisterCode(phone))
            .doOnNext { resp ->
                if (resp.ok(true)) {
                    startCountdown(start)
                }
            }
            .subscribe()
    }

    private fun startCountdown(start: Long) {
        // Keeps a single countdown running; cancelling the old one also fires its dispose action.
        disposeCountdown()
        // intervalRange then emits start through 60 inclusive: start 0 gives 61 ticks, and start
        // 55 gives 60 - 55 + 1 = 6 ticks, 55 to 60.
        val count = 60 - start + 1
        countdownDisposable = Observable.intervalRange(
            start, count, 0, 1, TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { elapsed ->
                tick(elapsed)
                // The emitted value is the elapsed count, so 60 - elapsed is the seconds left: 45
                // shows 15秒后重发, and 60 restores the default text, which allows requests again.
                codeButtonText.setValue(if (60 - elapsed > 0) "${60 - elapsed}秒后重发" else "获取验证码")
            }
            .doOnComplete(CountdownCompleteAction)
            .doOnDispose(CountdownDisposeAction)
            .subscribe()
    }

    private fun disposeCountdown() {
        val disposable = countdownDisposable
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    override fun onCleared() {
        disposeCountdown()
        super.onCleared()
    }

    fun openForgetPassword() {
        // The cast needs the repository context to be an Activity, or it throws
        // ClassCastException.
        ActivityNavigator.startActivity(repository.context as Activity, ForgetPasswordActivity::class.java)
    }

    fun login() {
        // The mode decides which credential is sent, and the other field is ignored even when
        // filled in.
        if (isCodeLogin) {
            repository.codeLogin(phone, code)
        } else {
            repository.phoneLogin(phone, password)
        }
    }

    fun toggleLoginMode() {
        if (isCodeLogin) {
            codeVisibility.setValue(View.GONE)
            passwordVisibility.setValue(View.VISIBLE)
            loginTypeText.setValue("使用验证码登录")
        } else {
            codeVisibility.setValue(View.VISIBLE)
            passwordVisibility.setValue(View.GONE)
            loginTypeText.setValue("使用密码登录")
        }
        // Flipped after the views are updated, so each branch handles the mode being left.
        isCodeLogin = !isCodeLogin
    }
}
