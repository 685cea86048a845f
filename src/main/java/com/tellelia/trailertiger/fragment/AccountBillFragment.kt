/*
 * Shows a bill list with a header view that is inflated from item_account_head and attached to the
 * adapter. In init, super.init runs first, then the header is added and the view model receives
 * this fragment through setFilter. The view model fetches an amount count on init, on every
 * refresh, and when a screen started with request code 10086 returns RESULT_OK.
 */
package com.tellelia.trailertiger.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.BillAdapter
import com.tellelia.trailertiger.base.BaseRecyclerFragment
import com.tellelia.trailertiger.binding2.FragmentAccountBillBinding
import com.tellelia.trailertiger.binding2.ItemAccountHeadBinding
import com.tellelia.trailertiger.viewmodel.AccountBillViewModel

/**
 * 钱包账单列表
 * FileName: AccountBillFragment
 */
class AccountBillFragment :
    BaseRecyclerFragment<AccountBillViewModel, BillAdapter, FragmentAccountBillBinding>() {

    /**
     * Null until initHeadView runs in init; it holds the header's views for as long as the
     * fragment keeps them.
     */
    var headBinding: ItemAccountHeadBinding? = null

    override fun binding(inflater: LayoutInflater?, container: ViewGroup?):
            FragmentAccountBillBinding {
        // Uses the fragment's own layoutInflater instead of the nullable inflater parameter, and
        // does not attach to the container.
        return FragmentAccountBillBinding.inflate(layoutInflater, container, false)
    }

    override fun title(): String? {
        return null
    }

    override fun initAdapter(): BillAdapter {
        return BillAdapter()
    }

    private fun initHeadView() {
        headBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_account_head,
            null,
            false
        )
        // The !! cannot throw here because headBinding was assigned on the line above.
        adapter().setHeaderView(headBinding!!.root)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initHeadView()
        vm.setFilter(this)
        vm.fetchAmountCount()
    }

    /**
     * Each refresh also requests the amount count again, so the header total is reloaded together
     * with the list.
     */
    override fun onRefresh() {
        super.onRefresh()
        vm.fetchAmountCount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10086 == requestCode && resultCode == Activity.RESULT_OK) {
            vm.fetchAmountCount()
            onRefresh()
        }
    }

    override fun vmClass(): Class<AccountBillViewModel> {
        return AccountBillViewModel::class.java
    }
}
