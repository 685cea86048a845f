/*
 * Drives a withdrawal screen: it checks whether a bank card is on file, opens card binding,
 * validates the entered amount and submits the withdrawal. loadBankInfo sets bankState and
 * bankInfoLiveData from the info request, and submitWithdrawal depends on both. Setting amount
 * notifies data binding, and restoreAmount copies amountLiveData into it. A successful withdrawal
 * returns RESULT_OK with an empty Intent to the calling activity and closes it.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.BankActivity
import com.tellelia.trailertiger.model.InfoBean
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import kotlinx.coroutines.launch

class WithdrawalViewModel(application: Application) : BaseViewModel<BRepository>(application) {
    //0：未绑定；1：已绑定
    private var bankState = 0
    val amountLiveData = MutableLiveData<String>()
    var amount: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }
    val bankInfoLiveData = MutableLiveData<InfoBean>()

    fun restoreAmount() {
        amount = amountLiveData.value
    }

    fun loadBankInfo() {
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.getInfo("4")
            }
            // On a successful response with null datas, no card is bound, so bankState returns to
            // 0 and bankInfoLiveData keeps whatever value it had before.
            if (resp.ok(false)) {
                if (resp.datas != null) {
                    setBankBound(1)
                    bankInfoLiveData.value = resp.datas
                } else {
                    setBankBound(0)
                }
            }
        }
    }

    fun startBankBinding() {
        // repository.context must be an Activity here, or the cast throws ClassCastException.
        val activity = repository.context as Activity
        ActivityNavigator.startActivityForResult(
            activity,
            BankActivity::class.java,
            10086
        )
    }

    fun submitWithdrawal() {
        if (bankState == 0) {
            showToast("请去绑定银行卡信息")
            return
        }
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入提现金额")
            return
        }
        // Non-numeric input parses to null and falls back to 0.0, so "abc" is rejected just like
        // "0.5".
        if ((amount!!.toDoubleOrNull() ?: 0.0) < 1) {
            showToast("单笔不低于1元")
            return
        }
        repository.wrapObservable(
            ApiServiceHolder
                .apiService
                .withdraw(
                    amount,
                    bankInfoLiveData.value!!.name,
                    bankInfoLiveData.value!!.bank,
                    bankInfoLiveData.value!!.kbank,
                    bankInfoLiveData.value!!.number
                )
        )
            .doOnNext {
                if (it.ok(true)) {
                    val activity = repository.context as Activity
                    activity.setResult(Activity.RESULT_OK, Intent())
                    activity.finish()
                }
            }
            .subscribe()
    }

    fun setBankBound(bankState: Int) {
        this.bankState = bankState
    }
}
