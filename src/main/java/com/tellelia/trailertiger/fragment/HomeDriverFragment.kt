/*
 * Shows the driver home list, which first loads once the device location arrives. It reloads on
 * resume, after a search and on several RxBus events. Three fields gate these reloads: index skips
 * the first onResume, flag is switched by STOP_REFRESH, and topflag is kept by the scroll listener
 * so that GET_ORDER only refreshes near the top.
 */
package com.tellelia.trailertiger.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.trailertiger.activity.ChosePlaceActivity
import com.tellelia.trailertiger.adapter.HomeDriverAdapter
import com.tellelia.trailertiger.base.BaseRecyclerFragment
import com.tellelia.trailertiger.callback.ThreeStringCallback
import com.tellelia.trailertiger.binding2.HomeDriverBinding
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.model.bean.SearchBean
import com.tellelia.trailertiger.utils.CurrentLocationUtils
import com.tellelia.trailertiger.viewmodel.HomeDriverVModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.torverio.base.net.ApiResult
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

//司机端首页
class HomeDriverFragment :
    BaseRecyclerFragment<HomeDriverVModel, HomeDriverAdapter, HomeDriverBinding>() {

    /**
     * Counts onResume calls, so the first resume can be skipped; init has already started a
     * refresh driven by the location callback.
     */
    var index: Int = 0

    /**
     * Only a STOP_REFRESH event carrying "1" turns this off; any other value turns it back on.
     */
    var flag: Boolean = true

    /**
     * True when no row is attached, or when the first attached row's top is at or below the list's
     * top edge. For example, a top of 0 gives true and a top of -12 gives false.
     */
    var topflag: Boolean = true

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        getLocation()
    }

    override fun listeners() {
        super.listeners()
        binding.tvPrediction.onClick {
            val arg = BundleBuilder.obtain()
            arg.putString("city", "")
            arg.putString("address", "")
            arg.putInt("type", 2)
            ActivityNavigator.startFragmentForResult(this@HomeDriverFragment,
                ChosePlaceActivity::class.java, arg.bundle, 10086)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItem =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0).top
                topflag = firstVisibleItem >= 0
            }
        })

    }


    /**
     * res.data() must be a List, or the cast throws. For example, an empty page 2 hides the empty
     * view, so the rows already loaded stay in view.
     */
    override fun onListReceive(res: ApiResult<*>) {
        super.onListReceive(res)
        // Show the empty view only when the first page comes back empty
        if ((res.data() as List<*>).isEmpty() && vm.repository.page == 1) {
            binding.listEmpty.visibility = View.VISIBLE
        } else {
            binding.listEmpty.visibility = View.GONE
        }
    }

    fun getLocation(): Job = lifecycleScope.launch {
        val mVM = CurrentLocationUtils()
        // The host must be an AppCompatActivity. Latitude goes into orderBy and longitude into
        // orderDirection, and the address is ignored.
        mVM.getStart(activity as AppCompatActivity, object : ThreeStringCallback {
            override fun onResult(lat: String, lng: String, address: String) {
                vm.orderBy = lat
                vm.orderDirection = lng
                onRefresh()
            }
        })
    }

    override fun vmClass(): Class<HomeDriverVModel> {
        return HomeDriverVModel::class.java
    }

    override fun binding(inflater: LayoutInflater?, viewGroup: ViewGroup?): HomeDriverBinding {
        return HomeDriverBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun initAdapter(): HomeDriverAdapter {
        return HomeDriverAdapter(vm)
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // For example, the first resume sees index 0, so there is no refresh and index becomes 1.
        // Later resumes refresh unless flag is off, and index grows either way.
        if (flag && index > 0) {
            onRefresh()
        }
        index++
    }

    override fun title(): String? {
        return null
    }

    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        // While the first row is scrolled above the top edge, the event is ignored and nothing
        // reloads.
        if (topflag) {
            onRefresh()
        }
    }

    @Subscribe(tags = [Tag("STOP_REFRESH")])
    fun setStopRefresh(type: String) {
        flag = type != "1"
    }

    @Subscribe(tags = [Tag("REFRESH_LIST")])
    fun setRefreshList(type: String) {
        onRefresh()
    }

    @Subscribe(tags = [Tag("REFRESH_USER")])
    fun setRefreshUser(type: String) {
        // This becomes null when User.get() returns null.
        vm.infoStatus.value = User.get()?.is_info
    }

    //搜索
    @Subscribe(tags = [Tag("SEARCH_REFRESH")])
    fun setSearchRefresh(bean: SearchBean) {
        // The bean is stored before onRefresh runs. Scrolling back to position 0 lets topflag turn
        // true again, so later GET_ORDER events can refresh.
        vm.searchBean.value = bean
        binding.recyclerView.smoothScrollToPosition(0)
        onRefresh()
    }
}
