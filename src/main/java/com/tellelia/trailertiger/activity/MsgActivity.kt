/*
 * Lists messages through the shared recycler base, which is given the MsgViewModel, a MsgAdapter
 * built on it and the layout binding. After each list response the base handles the data first,
 * then this screen shows or hides the empty view. GET_ORDER bus events update shared order state,
 * as on the other screens.
 */
package com.tellelia.trailertiger.activity

import android.util.Log
import android.view.View
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.MsgAdapter
import com.tellelia.trailertiger.base.BaseRecyclerActivity
import com.tellelia.trailertiger.binding2.ActivityMsgBinding
import com.tellelia.trailertiger.model.MsgList
import com.tellelia.trailertiger.viewmodel.MsgViewModel
import com.torverio.base.net.ApiResult
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

class MsgActivity : BaseRecyclerActivity<MsgViewModel, MsgAdapter, ActivityMsgBinding>() {


    /**
     * Records an order id posted under the GET_ORDER tag while [flag] is set.
     */
    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        // Without a context the event is dropped.
        if (context() == null) {
            return
        }
        Log.e("-shy-", "flag=: " + flag)
        if (flag) {
            App.Companion.badge = 1;
            App.Companion.orders.add(order_id)
            // orderCount follows orders.size after the add.
            App.Companion.orderCount = App.Companion.orders.size
            FloatWindowManager.attach(this)
        }
    }

    override fun onListReceive(res: ApiResult<*>) {
        super.onListReceive(res)
        // The empty view appears only when the first page comes back empty. Page 1 with no items
        // shows it, while an empty page 3 hides it, so items already loaded stay visible. The cast
        // assumes the response data is a list of MsgList.
        if ((res.data() as List<MsgList>).isEmpty() && vm.repository.page == 1) {
            binding.listEmpty.visibility = View.VISIBLE
        } else {
            binding.listEmpty.visibility = View.GONE
        }

    }


    override fun title(): String {
        return getString(R.string.msg)
    }

    override fun vmClass(): Class<MsgViewModel> {
        return MsgViewModel::class.java
    }

    override fun binding(): ActivityMsgBinding {
        return ActivityMsgBinding.inflate(layoutInflater)

    }

    override fun initAdapter(): MsgAdapter {
        return MsgAdapter(vm)
    }

    override fun isRxbus(): Boolean {
        return true
    }
}
