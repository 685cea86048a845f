/*
 * Holds a bank-card form (holder name, card number, bank and branch) for data binding, fills it
 * with getInfo and sends it with submit. Every assignment goes through a setter that notifies its
 * binding id, so the bound views refresh. submit validates, then calls setCardBank in
 * viewModelScope and, on success, closes the screen with RESULT_OK. Both network methods need
 * repository.context to be an Activity.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.model.InfoBean
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.net.Resp
import kotlinx.coroutines.launch

class BankVModel(application: Application) : BaseViewModel<BRepository>(application) {

    // The numbers passed to notifyPropertyChanged are the data-binding field ids.
    var name: String ? = null
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }
    var cardNumber: String ? = null
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }
    var bankName: String ? = null
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }
    var branchName: String ? = null
        set(value) {
            field = value
            notifyPropertyChanged(15)
        }

    fun submit() {
        // Fields are checked in form order and only the first empty one is reported; isNullOrEmpty
        // rejects null and "" but lets whitespace-only text through.
        if (name.isNullOrEmpty()) {
            showToast("请输入真实姓名")
            return
        }
        if (cardNumber.isNullOrEmpty()) {
            showToast("请输入银行卡号")
            return
        }
        if (bankName.isNullOrEmpty()) {
            showToast("请输入开户银行")
            return
        }
        if (branchName.isNullOrEmpty()) {
            showToast("请输入开户银行所在支行")
            return
        }

        viewModelScope.launch{
            val resp = repository.requestWithDialog {
                val resp: Resp<Any?> =
                    ApiServiceHolder.getApiService().setCardBank(name, cardNumber, bankName, branchName)
                resp
            }
            // The returned Intent is empty, so the caller gets only RESULT_OK and no card data.
            if (resp.ok(true)){
                (repository.context as Activity).apply {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }

    fun getInfo(){
        viewModelScope.launch{
            val resp = repository.requestWithDialog {
                // The server's reply fills the form, so saved details appear before the user edits
                // them.
                val resp: Resp<InfoBean> = ApiServiceHolder.getApiService().getInfo("4")
                resp
            }

            if (resp.ok(false)) {
                // If getDatas() returns null, all four fields are set to null and the form clears.
                name = resp.getDatas()?.name
                cardNumber = resp.getDatas()?.number
                bankName = resp.getDatas()?.bank
                branchName = resp.getDatas()?.kbank
            }
        }
    }
}
