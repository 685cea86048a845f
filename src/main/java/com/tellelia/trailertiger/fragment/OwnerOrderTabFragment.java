/*
 * Shows orders as four tabbed pages of CustomerOrderListFragment, each told by an order_state
 * argument which orders to list. On init it asks the view model for counts with "1" and observes
 * the count LiveData to rewrite each tab title with its number. Bus events for payment, search,
 * refresh and deletion each re-request the counts, and a search first stores its SearchBean in the
 * view model's search params. Tab order, page positions and title indexes line up by index.
 */
package com.tellelia.trailertiger.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.tellelia.trailertiger.base.BasePagerFragment;
import com.tellelia.trailertiger.binding2.OrderListBinding;
import com.tellelia.trailertiger.model.OrderCount;
import com.tellelia.trailertiger.model.bean.ListNumber;
import com.tellelia.trailertiger.model.bean.SearchBean;
import com.tellelia.trailertiger.viewmodel.ReceiveOrderVModel;
import com.torverio.base.navigation.BundleBuilder;

public final class OwnerOrderTabFragment extends BasePagerFragment<ReceiveOrderVModel, OrderListBinding> {
    @Override
    public String title() {
        return null;
    }

    @Override
    public QMUITab[] createTabs(QMUITabBuilder tabBuilder) {
        // Tab order here fixes the indexes used by getPageItem and by updateTabText in init; the
        // one builder is reused, with setText called before each build to label that tab.
        tabBuilder.setText("全部");
        QMUITab allTab = tabBuilder.build(context());
        tabBuilder.setText("待接单");
        QMUITab waitingTab = tabBuilder.build(context());
        tabBuilder.setText("进行中");
        QMUITab ongoingTab = tabBuilder.build(context());
        tabBuilder.setText("已完成");
        QMUITab completedTab = tabBuilder.build(context());
        return new QMUITab[]{allTab, waitingTab, ongoingTab, completedTab};
    }

    @Override
    public Fragment getPageItem(int position) {
        // Each page shows the order list filtered by its order_state
        Fragment fragment = new CustomerOrderListFragment();
        // Tab to filter: position 0 (all) gets "0", 1 (awaiting acceptance) gets "3", 2 (in
        // progress) gets "1", and 3 (completed) gets "2", so the state values do not follow tab
        // order.
        if (position == 0) {
            BundleBuilder bundleBuilder = new BundleBuilder();
            bundleBuilder.putString("order_state", "0");
            fragment.setArguments(bundleBuilder.getBundle());
        } else if (position == 1) {
            BundleBuilder bundleBuilder = new BundleBuilder();
            bundleBuilder.putString("order_state", "3");
            fragment.setArguments(bundleBuilder.getBundle());
        } else if (position == 2) {
            BundleBuilder bundleBuilder = new BundleBuilder();
            bundleBuilder.putString("order_state", "1");
            fragment.setArguments(bundleBuilder.getBundle());
        } else if (position != 3) {
            BundleBuilder bundleBuilder = new BundleBuilder();
            bundleBuilder.putString("order_state", "0");
            fragment.setArguments(bundleBuilder.getBundle());
        } else {
            BundleBuilder bundleBuilder = new BundleBuilder();
            bundleBuilder.putString("order_state", "2");
            fragment.setArguments(bundleBuilder.getBundle());
        }
        return fragment;
    }

    @Override
    public int getPageCount() {
        // Matches the four tabs built in createTabs and the four positions handled in getPageItem.
        return 4;
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    protected Class<ReceiveOrderVModel> vmClass() {
        return ReceiveOrderVModel.class;
    }

    @Override
    protected OrderListBinding binding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates with the fragment's own inflater; the passed inflater and parent are not used,
        // so the root is created without a parent.
        OrderListBinding inflate = OrderListBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // Counts are requested before observing; a LiveData observer gets the latest value once it
        // is active, so a result that arrives first is not lost.
        getVm().getOrderCount("1");
        // Show the order count of each state in its tab title
        getVm().getOrderCountLiveData().observe(this, new Observer<OrderCount>() {
            @Override
            public void onChanged(OrderCount count) {
                // A null count leaves the titles unchanged. Example: all 12, wait 3, ing 5, over 4
                // gives 全部(12), 待接单(3), 进行中(5), 已完成(4); each index is set explicitly, so call
                // order does not matter.
                if (count != null) {
                    getBinding().tabSegment.updateTabText(0, "全部(" + count.getAll() + ")");
                    getBinding().tabSegment.updateTabText(2, "进行中(" + count.getIng() + ")");
                    getBinding().tabSegment.updateTabText(3, "已完成(" + count.getOver() + ")");
                    getBinding().tabSegment.updateTabText(1, "待接单(" + count.getWait() + ")");
                }
            }
        });
    }

    /**
     * The payload is ignored; the handler only re-requests the counts with "1".
     */
    @Subscribe(tags = {@Tag("PAY_COMPLETE")})
    public final void setPayComplete(String str) {
        getVm().getOrderCount("1");
    }

    @Subscribe(tags = {@Tag("SEARCH_REFRESH")})
    public final void setSearchRefresh(SearchBean searchBean) {
        // The search criteria are stored in the view model before new counts are requested.
        getVm().getSearchParams().setValue(searchBean);
        getVm().getOrderCount("1");
    }

    @Subscribe(tags = {@Tag("REFRESH_LIST")})
    public final void setRefreshList(String str) {
        getVm().getOrderCount("1");
    }

    @Subscribe(tags = {@Tag("DEL_REFRESH_LIST")})
    public final void setDelRefreshList(ListNumber listNumber) {
        // The ListNumber payload is not read; only the counts are re-requested.
        getVm().getOrderCount("1");
    }
}
