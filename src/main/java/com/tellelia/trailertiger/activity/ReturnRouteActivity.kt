package com.tellelia.trailertiger.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.qmuiteam.qmui.kotlin.onClick
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.ReturnRouteAdapter
import com.tellelia.trailertiger.base.BaseRecyclerActivity
import com.tellelia.trailertiger.databinding.ActivityReturnRouteBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.viewmodel.ReturnRouteVModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.net.ApiResult

/**
 * Lists return routes; the "+ 添加" button opens PublishPathActivity for result, and a RESULT_OK
 * answer reloads the list.
 */
class ReturnRouteActivity :
    BaseRecyclerActivity<ReturnRouteVModel, ReturnRouteAdapter, ActivityReturnRouteBinding>() {
    override fun vmClass(): Class<ReturnRouteVModel> {
        return ReturnRouteVModel::class.java
    }

    override fun binding(): ActivityReturnRouteBinding {
        return ActivityReturnRouteBinding.inflate(layoutInflater)
    }

    override fun isRxbus(): Boolean {
        return true
    }

    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        // Same handling as in ReceiveDetailsActivity: orders are recorded only while flag is set.
        if (context() == null) return
        Log.e("-shy-", "flag=: " + flag)
        if (flag) {
            App.badge = 1
            App.orders.add(order_id)
            App.orderCount = App.orders.size
            FloatWindowManager.attach(this)
        }
    }


    override fun title(): String {
        return getString(R.string.return_train)
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        vm.layout = binding.contentLayout
        titleBar()?.tvRight?.text = "+ 添加"
    }

    override fun listeners() {
        super.listeners()
        titleBar()?.tvRight?.onClick {
            ActivityNavigator.startActivityForResult(
                this@ReturnRouteActivity, PublishPathActivity::class.java, 10086
            )
        }


    }

    override fun initAdapter(): ReturnRouteAdapter {
        return ReturnRouteAdapter(vm)
    }

    @Subscribe(tags = [Tag("REFRESH_LIST")])
    fun setRefreshList(position: String) {
        // The position comes as a string and must parse as a valid adapter index, or toInt or
        // removeAt throws.
        adapter().removeAt(position.toInt())
        if (adapter().data.size == 0) {
            binding.listEmpty.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode == 10086) {
            onRefresh()
        }
    }

    override fun onListReceive(res: ApiResult<*>) {
        super.onListReceive(res)

        val list: List<*> = res.data() as List<*>
        // The empty view appears only when the first page is empty; an empty later page keeps the
        // loaded rows visible.
        if (list.isEmpty() && vm.pages.pageNum == 1) {
            binding.listEmpty.visibility = View.VISIBLE
        } else {
            binding.listEmpty.visibility = View.GONE
        }
    }
}
