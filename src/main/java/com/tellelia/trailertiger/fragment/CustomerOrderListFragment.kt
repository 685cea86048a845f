/*
 * Shows customer orders through CustomerOrderListVModel, keyed by the "order_state" argument,
 * which is stored in vm.userToken. With isRxbus true, it subscribes to RxBus: REFRESH_LIST and
 * PAY_COMPLETE reload, DEL_REFRESH_LIST removes the row at item.total when item.type equals
 * vm.userToken, and SEARCH_REFRESH stores new search criteria, scrolls to the top and reloads. The
 * empty view shows only when page 1 returns no orders.
 */
package com.tellelia.trailertiger.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.trailertiger.adapter.CustomerOrderListAdapter
import com.tellelia.trailertiger.base.BaseRecyclerFragment
import com.tellelia.trailertiger.binding2.FragmentCustomerOrderListBinding
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.model.bean.ListNumber
import com.tellelia.trailertiger.model.bean.SearchBean
import com.tellelia.trailertiger.viewmodel.CustomerOrderListVModel
import com.torverio.base.net.ApiResult

/**
 * 顾客订单列表
 * FileName: CustomerOrderListFragment
 */
class CustomerOrderListFragment :
    BaseRecyclerFragment<CustomerOrderListVModel, CustomerOrderListAdapter, FragmentCustomerOrderListBinding>() {

    override fun binding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentCustomerOrderListBinding {
        return FragmentCustomerOrderListBinding.inflate(layoutInflater)
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun title(): String? {
        return null
    }

    override fun initAdapter(): CustomerOrderListAdapter {
        return CustomerOrderListAdapter(vm)
    }

    override fun __before(savedInstanceState: Bundle?) {
        super.__before(savedInstanceState)
        // Null when the "order_state" argument is missing. This value decides which delete events
        // this instance accepts.
        vm.userToken =
            arguments?.getString("order_state")
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Sets the view model's dialogParent to the content layout.
        vm.dialogParent = binding.contentLayout
    }

    @Subscribe(tags = [(Tag("REFRESH_LIST"))])
    fun setRefreshList(type: String) {
        onRefresh()
    }

    @Subscribe(tags = [(Tag("DEL_REFRESH_LIST"))])
    fun setDelRefreshList(item: ListNumber) {
        // Only the instance whose userToken equals item.type removes a row, so other tabs that get
        // the same event keep their lists.
        if (vm.userToken == item.type) {
            // item.total is converted to an int and used as the adapter position.
            val removeNum = item.total.toInt()
            adapter().removeAt(removeNum)
        }
    }

    @Subscribe(tags = [(Tag("PAY_COMPLETE"))])
    fun setPayComplete(money: String) {
        onRefresh()
    }

    /**
     * 组合查询
     */
    @Subscribe(tags = [(Tag("SEARCH_REFRESH"))])
    fun setSearchRefresh(searchBean: SearchBean) {
        // The criteria are stored before onRefresh is called, then the list scrolls back to row 0.
        vm.searchData.setValue(searchBean)
        binding.recyclerView.smoothScrollToPosition(0)
        onRefresh()
    }

    override fun vmClass(): Class<CustomerOrderListVModel> {
        return CustomerOrderListVModel::class.java
    }

    override fun onListReceive(res: ApiResult<*>) {
        super.onListReceive(res)
        // A later page coming back empty keeps the view hidden because rows are already shown. For
        // example, page 2 returning [] sets GONE.
        if ((res.data() as List<OrderList>).isEmpty() && vm.repository.page == 1) {
            binding.listEmpty.visibility = View.VISIBLE
        } else {
            binding.listEmpty.visibility = View.GONE
        }
    }
}
