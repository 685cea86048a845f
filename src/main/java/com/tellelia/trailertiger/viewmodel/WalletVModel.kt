/*
 * Loads the wallet totals and a paged list of amount records, and opens the wallet screens.
 * apiFunc builds the list request from amountType and repository.page. getAmountCount fills
 * amountLiveData. openWithdrawal and openBond read amountLiveData with !!, so they need a
 * successful getAmountCount first. The recharge, withdrawal and bond screens all start with
 * request code 10086, so a result handler cannot tell them apart by that code.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.BondActivity
import com.tellelia.trailertiger.activity.PayWordActivity
import com.tellelia.trailertiger.activity.RechargeActivity
import com.tellelia.trailertiger.activity.WithdrawalActivity
import com.tellelia.trailertiger.model.AmountCount
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch

class WalletVModel(app: Application):BRViewModel<BRRepository>(app){
    val amountLiveData=MutableLiveData<AmountCount>()
    /**
     * Sent as the first argument of amountList and read each time apiFunc is built.
     */
    var amountType="0"
    /**
     * The getter returns a new lambda on every read, so amountType and page are taken at that
     * moment.
     */
    override val apiFunc:suspend ()-> ApiResult<*>
        get()={
            ApiServiceHolder.apiService.amountList(amountType,"","","",repository.page)
        }

    fun getAmountCount(){
        viewModelScope.launch {
            val responses=repository.requestWithDialog {
                ApiServiceHolder.apiService.amountCount()
            }
            if(responses.ok(false)){
                // The cast throws if data() holds anything other than an AmountCount.
                amountLiveData.value=responses.data() as AmountCount
            }

        }
    }
    fun openPayWord(){
        ActivityNavigator.startActivity(repository.context, PayWordActivity::class.java)

    }
    /**
     * repository.context must be an Activity here, or the cast throws.
     */
    fun openRecharge(){
        val bundle= BundleBuilder().apply {
            putString("type","1")
        }
        ActivityNavigator.startActivityForResultWithExtras(repository.context as Activity,RechargeActivity::class.java,bundle.bundle,10086)
    }
    fun openWithdrawal(){
        val bundle= BundleBuilder().apply {
            // This throws a NullPointerException if getAmountCount has not yet succeeded.
            putString("money", amountLiveData.value!!.money)
        }
        ActivityNavigator.startActivityForResultWithExtras(repository.context as Activity,WithdrawalActivity::class.java,bundle.bundle,10086)

    }
    fun openBond(){
       val bundle= BundleBuilder().apply {
            // Like openWithdrawal, this needs amountLiveData to be loaded.
            putString("pay_deposit", amountLiveData.value!!.pay_deposit)
        }
        ActivityNavigator.startActivityForResultWithExtras(repository.context as Activity,BondActivity::class.java,bundle.bundle,10086)

    }
}
