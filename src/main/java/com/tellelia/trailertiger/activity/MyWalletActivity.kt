/*
 * Shows the wallet: a header with the account amounts sits above a list run by the recycler base.
 * init adds the header to the adapter, requests the amounts, and binds the view model into the
 * header each time amountLiveData emits a non-null value. The amounts are requested again on
 * refresh, on a successful result for request 10086, and on a PAY_COMPLETE bus event. The title
 * bar's right text opens BankActivity, and GET_ORDER events update shared order state as on the
 * other screens.
 */
package com.tellelia.trailertiger.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.MyWalletAdapter
import com.tellelia.trailertiger.base.BaseRecyclerActivity
import com.tellelia.trailertiger.binding2.ActivityMyWalletBinding
import com.tellelia.trailertiger.binding2.ItemAccountHeadBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.model.AmountCount
import com.tellelia.trailertiger.viewmodel.WalletVModel
import com.torverio.base.navigation.ActivityNavigator
import com.qmuiteam.qmui.kotlin.onClick
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

class MyWalletActivity : BaseRecyclerActivity<WalletVModel, MyWalletAdapter, ActivityMyWalletBinding>() {

    /**
     * Records an order id posted under the GET_ORDER tag while [flag] is set.
     */
    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        // When there is no context the event is ignored.
        if (context() == null) {
            return
        }
        Log.e("-shy-", "flag=: " + flag)
        if (flag) {
            App.Companion.badge = 1;
            App.Companion.orders.add(order_id)
            // orderCount tracks the size of orders after the add.
            App.Companion.orderCount = App.Companion.orders.size
            FloatWindowManager.attach(this)
        }
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        titleBar()?.getTvRight()?.text = getString(R.string.my_bank)
        // The header must exist before the observer fires, because onChanged dereferences
        // headBinding with !!.
        initHeaderView()
        vm.getAmountCount()
        vm.amountLiveData.observe(this, object : Observer<AmountCount?> {
            override fun onChanged(t: AmountCount?) {
                // A null emission leaves the header unchanged.
                t ?: return
                // The header reads its amounts from the view model through data binding, so
                // assigning vm updates what it shows.
                headBinding!!.viewModel = vm

            }
        })
    }

    private fun initHeaderView() {
        // Inflated with a null parent and left unattached, so the adapter alone places it as the
        // list header.
        headBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context()),
            R.layout.item_account_head,
            null,
            false
        );
        adapter().setHeaderView(headBinding!!.root)
    }

    var headBinding: ItemAccountHeadBinding? = null

    override fun listeners() {
        super.listeners()
        titleBar()?.getTvRight()?.onClick {
            ActivityNavigator.startActivity(context(), BankActivity::class.java)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10086 == requestCode && resultCode == Activity.RESULT_OK) {
            vm.getAmountCount()
            // onRefresh runs the base refresh and then requests the amounts again.
            onRefresh()
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        vm.getAmountCount()

    }


    /**
     * Any PAY_COMPLETE event requests the amounts and refreshes the screen.
     */
    @Subscribe(tags = [Tag("PAY_COMPLETE")])
    fun setPayComplete(money: String) {
        vm.getAmountCount()
        onRefresh()
    }


    override fun title(): String {
        return getString(R.string.my_wallet)
    }

    override fun vmClass(): Class<WalletVModel> {
        return WalletVModel::class.java
    }

    override fun binding(): ActivityMyWalletBinding {
        return ActivityMyWalletBinding.inflate(layoutInflater)

    }

    override fun initAdapter(): MyWalletAdapter {
        return MyWalletAdapter()
    }

    override fun isRxbus(): Boolean {
        return true
    }


}
