/*
 * Backs a deposit screen. The inherited list loads pages through apiFunc. loadAmountCount puts the
 * payable deposit into payDeposit. openRecharge starts RechargeActivity with type "2" and request
 * code 10086. confirmTransfer shows a confirm popup anchored on container, and its callback calls
 * transferToBalance. That method refuses a zero amount, then calls depositOut and finishes the
 * Activity with RESULT_OK. container must be assigned before confirmTransfer. loadAmountCount must
 * have run first, or the empty initial value blocks the transfer.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.RechargeActivity
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.model.AmountCount
import com.tellelia.trailertiger.utils.PopupDialogs
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch

class BondVModel(application: Application) : BRViewModel<BRRepository>(application) {

    val payDeposit: MutableLiveData<String?> = MutableLiveData("")

    /**
     * confirmTransfer dereferences this with !!, so it must be set first.
     */
    var container: LinearLayout? = null

    //充值保证金
    fun openRecharge() {
        ActivityNavigator.startActivityForResultWithExtras(
            repository.context as Activity,
            RechargeActivity::class.java,
            BundleBuilder().putString("type", "2").bundle,
            10086
        )
    }

    //转入余额
    fun confirmTransfer() {
        PopupDialogs.showTipsPopup(
            repository.context!!,
            "确定要转入余额么？",
            container!!,
            object : StringCallback {
                // res is ignored, so any call of onResult starts the transfer.
                override fun onResult(res: String?) {
                    transferToBalance()
                }
            })
    }

    /**
     * A new lambda is returned on each read. It reads repository.page when it runs, so it always
     * requests the current page.
     */
    override val apiFunc: suspend () -> ApiResult<*> get() =
        { ApiServiceHolder.getApiService().depositList(repository.page) }

    //加载金额信息
    fun loadAmountCount() {
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.getApiService().amountCount()
            }
            if (resp.ok(false)) {
                // The response is cast to AmountCount?; a null body leaves payDeposit as it was.
                val amountCount: AmountCount? = resp.data() as AmountCount?
                amountCount?.let {
                        payDeposit.value = amountCount.pay_deposit
                }
            }
        }
    }

    //转入余额请求接口
    fun transferToBalance() {
        // For example, "12.50" gives 12.5 and passes. "0", "", null or non-numeric text all become
        // 0 or 0.0 and show the toast.
        if ((payDeposit.value?.toDoubleOrNull() ?: 0.0) <= 0) {
            showToast("保证金为0不能转入余额")
            return
        }
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.getApiService().depositOut()
            }
            // Success hands RESULT_OK back to the opener and closes this screen.
            if (resp.ok(true)) {
                val intent = Intent()
                (repository.context as Activity).apply {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
