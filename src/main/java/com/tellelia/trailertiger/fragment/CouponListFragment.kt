/*
 * Shows coupons through CouponListVModel. __before stores the "state" argument in vm.userId, and
 * the empty view appears only when page 1 comes back empty. Because isRxbus returns true, it
 * listens on RxBus: REFRESH_LIST and PAY_COMPLETE reload the list, and DEL_REFRESH_LIST removes
 * one row when the event's type equals vm.userId.
 */
package com.tellelia.trailertiger.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.trailertiger.adapter.CouponListAdapter
import com.tellelia.trailertiger.base.BaseRecyclerFragment
import com.tellelia.trailertiger.binding2.FragmentCouponListBinding
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.model.bean.ListNumber
import com.tellelia.trailertiger.viewmodel.CouponListVModel
import com.torverio.base.net.ApiResult

/**
 * 优惠券列表
 * FileName: CouponListFragment
 */
class CouponListFragment :
    BaseRecyclerFragment<CouponListVModel, CouponListAdapter, FragmentCouponListBinding>() {

    override fun __before(savedInstanceState: Bundle?) {
        super.__before(savedInstanceState)
        // Null when there are no arguments or no "state" key. Such a fragment then only reacts to
        // delete events whose type is also null.
        vm.userId = arguments?.getString("state")
    }

    override fun onListReceive(res: ApiResult<*>) {
        super.onListReceive(res)
        // The empty view only counts page 1: page 1 returning [] shows it, while page 3 returning
        // [] hides it because earlier rows are still listed.
        if ((res.data() as List<OrderList>).isEmpty() && vm.repository.page == 1) {
            binding.listEmpty.visibility = View.VISIBLE
        } else {
            binding.listEmpty.visibility = View.GONE
        }
    }

    override fun binding(inflater: LayoutInflater?, container: ViewGroup?): FragmentCouponListBinding {
        return FragmentCouponListBinding.inflate(layoutInflater)
    }

    override fun title(): String? {
        return null
    }

    override fun initAdapter(): CouponListAdapter {
        return CouponListAdapter(vm)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Passes the container view to the view model's configureLayout.
        vm.configureLayout(binding.container)
    }

    @Subscribe(tags = [(Tag("REFRESH_LIST"))])
    fun setRefreshList(type: String) {
        onRefresh()
    }

    @Subscribe(tags = [(Tag("DEL_REFRESH_LIST"))])
    fun setDelRefreshList(item: ListNumber) {
        // Several instances can receive the same event, and this check restricts the removal to
        // the one whose userId equals item.type.
        if (vm.userId == item.type) {
            // item.total is converted to an int and used as the adapter position to remove.
            val removeNum = item.total.toInt()
            adapter().removeAt(removeNum)
        }
    }

    @Subscribe(tags = [(Tag("PAY_COMPLETE"))])
    fun setPayComplete(money: String) {
        onRefresh()
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun vmClass(): Class<CouponListVModel> {
        return CouponListVModel::class.java
    }
}
