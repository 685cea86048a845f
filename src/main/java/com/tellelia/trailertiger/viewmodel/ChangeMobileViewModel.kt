/*
 * Drives the screen that changes the account's mobile number. sendCode asks the server for an SMS
 * code, and only an ok response starts a one-second countdown that rewrites buttonText. submit
 * sends phone and code; on success it updates the cached User, posts "REFRESH_USER" on RxBus and
 * returns the number to the calling Activity. buttonText also serves as state: sendCode returns
 * early unless it holds the idle label, so no new code can be requested while the countdown runs.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.MmkvStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.RxBus

class ChangeMobileViewModel(application: Application): BaseViewModel<BRepository>(application) {
    // the numbers passed to notifyPropertyChanged are data-binding property ids
    var phone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(24)
        }
    var code: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

    val buttonText = MutableLiveData("获取验证码")
    val mobileText = MutableLiveData<String?>(User.get()?.mobile)

    private fun startCountdown(sec: Long) {
        // Disposing any running countdown first keeps two timers from writing buttonText at once.
        cancelCountdown()
        // Emits sec, sec+1, … up to SMS_TIME_OUT, one per second, with the first tick immediate.
        // For example, sec=45 gives 60-45+1=16 ticks: the label starts at 15 seconds and returns
        // to the idle label on the tick equal to 60.
        countdownDisposable = Observable.intervalRange(sec, SMS_TIME_OUT - sec + 1, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                ForgetPasswordViewModel.tick(it)
                buttonText.value =
                    if (SMS_TIME_OUT - it > 0) "${SMS_TIME_OUT - it}秒后重发" else "获取验证码"
            }
            .doOnComplete {
                // Completion and disposal both reset the stored start value to SMS_TIME_OUT, so a
                // cancelled countdown leaves the same stored value as a finished one.
                MmkvStore.getKv().putInt(REGISTER_TIME_START, SMS_TIME_OUT)
            }
            .doOnDispose { MmkvStore.getKv().putInt(REGISTER_TIME_START, SMS_TIME_OUT) }
            .subscribe()
    }
    private var countdownDisposable: Disposable? = null
    private fun cancelCountdown() {
        countdownDisposable?.dispose()
    }

    override fun onCleared() {
        // Stops the timer so it no longer ticks or sets LiveData after the ViewModel is cleared.
        cancelCountdown()
        super.onCleared()
    }

    fun submit() {
        if (phone.isNullOrEmpty()) {
            showToastRes(R.string.please_input_user_phone);return
        }
        if (code.isNullOrEmpty()) {
            showToastRes(R.string.please_input_code);return
        }
        viewModelScope.launch {
            val resp = repository.requestWithDialog { ApiServiceHolder.apiService.register(phone, code) }
            if (!resp.ok(true)) return@launch
            val user = User.get()
            user?.mobile = phone
            user?.save()
            RxBus.get().post("REFRESH_USER", "")
            val intent = Intent()
            val b = Bundle()
            b.putString("phone", phone)
            intent.putExtras(b)
            (repository.context as Activity).apply {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
    }
    fun sendCode(sec: Long) {
        if (buttonText.value != "获取验证码")
            return
        val mobile = phone
        if (mobile.isNullOrEmpty()) {
            showToastRes(R.string.please_input_user_phone)
            return
        }
        // The countdown starts only on an ok response, so a failed request leaves the button
        // usable for a retry.
        repository.wrapObservable(ApiServiceHolder.apiService.getRegisterSms(mobile))
            .doOnNext {resp ->
              if (resp.ok(true))
                  startCountdown(sec)
            }
            .subscribe()
    }

    companion object {
        private const val SMS_TIME_OUT = 60
        private const val REGISTER_TIME_START = "REGISTER_TIME_START"
    }
}
