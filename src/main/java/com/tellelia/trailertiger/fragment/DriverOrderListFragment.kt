/*
 * Shows driver orders through DriverOrderListVModel, keyed by the "order_state" argument, which is
 * stored in vm.userId. With isRxbus true, it subscribes to RxBus: REFRESH_LIST reloads,
 * DEL_REFRESH_LIST removes the row at item.total when item.type equals vm.userId, and
 * SEARCH_REFRESH stores search criteria, scrolls to the top and reloads. There is no PAY_COMPLETE
 * handler, and the empty view shows only for an empty page 1.
 */
package com.tellelia.trailertiger.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.trailertiger.adapter.DriverOrderListAdapter
import com.tellelia.trailertiger.base.BaseRecyclerFragment
import com.tellelia.trailertiger.binding2.FragmentDriverOrderListBinding
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.model.bean.ListNumber
import com.tellelia.trailertiger.model.bean.SearchBean
import com.tellelia.trailertiger.viewmodel.DriverOrderListVModel
import com.torverio.base.net.ApiResult

/**
 * 司机订单列表
 * FileName: DriverOrderListFragment
 */
class DriverOrderListFragment :
    BaseRecyclerFragment<DriverOrderListVModel, DriverOrderListAdapter, FragmentDriverOrderListBinding>() {

    override fun binding(inflater: LayoutInflater?, container: ViewGroup?):
            FragmentDriverOrderListBinding {
        return FragmentDriverOrderListBinding.inflate(layoutInflater)
    }

    override fun title(): String? {
        return null
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun initAdapter(): DriverOrderListAdapter {
        return DriverOrderListAdapter(vm)
    }

    override fun __before(savedInstanceState: Bundle?) {
        super.__before(savedInstanceState)
        // Null when the "order_state" argument is missing. It is compared with item.type in
        // setDelRefreshList.
        vm.userId =
            arguments?.getString("order_state")
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Passes rootLayout to the view model's setDialogAnchor.
        vm.setDialogAnchor(binding.rootLayout)
    }


    @Subscribe(tags = [(Tag("REFRESH_LIST"))])
    fun setRefreshList(type: String) {
        onRefresh()
    }

    @Subscribe(tags = [(Tag("DEL_REFRESH_LIST"))])
    fun setDelRefreshList(item: ListNumber) {
        // Only the instance whose userId equals item.type removes a row.
        if (vm.userId == item.type) {
            // item.total is converted to an int and used as the adapter position to remove.
            val removeNum = item.total.toInt()
            adapter().removeAt(removeNum)
        }
    }

    /**
     * 组合查询
     */
    @Subscribe(tags = [(Tag("SEARCH_REFRESH"))])
    fun setSearchRefresh(searchBean: SearchBean) {
        // Stores the search criteria before onRefresh is called, then scrolls to row 0.
        vm.searchData.setValue(searchBean)
        binding.recyclerView.smoothScrollToPosition(0)
        onRefresh()
    }

    override fun vmClass(): Class<DriverOrderListVModel> {
        return DriverOrderListVModel::class.java
    }

    override fun onListReceive(res: ApiResult<*>) {
        super.onListReceive(res)
        // Only an empty first page shows the empty view. For example, page 1 returning [] sets
        // VISIBLE, while page 2 returning [] sets GONE.
        if ((res.data() as List<OrderList>).isEmpty() && vm.repository.page == 1) {
            binding.listEmpty.visibility = View.VISIBLE
        } else {
            binding.listEmpty.visibility = View.GONE
        }

    }
}
