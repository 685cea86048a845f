/*
 * Loads the account bill list and a summary count for one screen. apiFunc gives the base class a
 * bill-list request filtered by billType and the repository's current page. fetchAmountCount runs
 * a dialog-wrapped request and posts the result to amountLiveData only on success.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tellelia.trailertiger.fragment.AccountBillFragment
import com.tellelia.trailertiger.model.AmountCount
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.Resp
import kotlinx.coroutines.launch

class AccountBillViewModel(application: Application) : BRViewModel<BRRepository>(application) {
    
    private var amountLiveData = MutableLiveData<AmountCount>()
    private val userLiveData = MutableLiveData<User>(User.get())
    private var billType = "0"
    
    fun getAmountLiveData(): MutableLiveData<AmountCount> = amountLiveData
    
    fun getBillType(): String = billType
    
    /**
     * A new lambda is returned on each read, so billType and repository.page are read when the
     * request actually runs, not when the property is first read.
     */
    override val apiFunc: suspend () -> Resp<*> get() {
        return {  ApiServiceHolder.apiService.amountList(getBillType(), "", "", "", repository.page) }
    }

  fun setFilter(account_bill_Fg: AccountBillFragment) {
    }

    fun fetchAmountCount() {
    viewModelScope.launch {
        val resp = repository.requestWithDialog { ApiServiceHolder.apiService.amountCount() }
        // A failed response leaves amountLiveData unchanged, so the last good count stays on
        // screen.
        if (resp.ok(false)) {
            (resp.data() as AmountCount).let { amountLiveData.value = it }
        }
    }
}
}
