/*
 * Shows orders as three tabbed pages of DriverOrderListFragment, each filtered by an order_state
 * argument. Init requests counts with "2" and observes the count LiveData to put each number in
 * its tab title. Search, refresh and deletion events on the bus re-request the counts, a search
 * first saving its SearchBean to the view model's search params. There is no payment handler and
 * no awaiting-acceptance tab.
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

public final class ReceiveOrderTabFragment extends BasePagerFragment<ReceiveOrderVModel, OrderListBinding> {
    @Override
    public String title() {
        return null;
    }

    @Override
    public QMUITab[] createTabs(QMUITabBuilder tabBuilder) {
        // The order of tabs here sets the indexes that getPageItem and the title updates in init
        // depend on.
        tabBuilder.setText("全部");
        QMUITab allTab = tabBuilder.build(context());
        tabBuilder.setText("进行中");
        QMUITab ongoingTab = tabBuilder.build(context());
        tabBuilder.setText("已完成");
        QMUITab completedTab = tabBuilder.build(context());
        return new QMUITab[]{allTab, ongoingTab, completedTab};
    }

    @Override
    public Fragment getPageItem(int position) {
        // Each page shows the order list filtered by its order_state
        Fragment fragment = new DriverOrderListFragment();
        // Here the state value follows tab order: position 0 (all) gets "0", 1 (in progress) gets
        // "1", 2 (completed) gets "2".
        if (position == 0) {
            BundleBuilder bundleBuilder = new BundleBuilder();
            bundleBuilder.putString("order_state", "0");
            fragment.setArguments(bundleBuilder.getBundle());
        } else if (position == 1) {
            BundleBuilder bundleBuilder = new BundleBuilder();
            bundleBuilder.putString("order_state", "1");
            fragment.setArguments(bundleBuilder.getBundle());
        } else if (position != 2) {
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
        // Matches the three tabs returned by createTabs.
        return 3;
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
        // The supplied inflater and parent are not used; the fragment's own inflater builds the
        // layout without a parent.
        OrderListBinding inflate = OrderListBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        // Passes "2" where the owner tab fragment passes "1"; requesting before observing is fine,
        // since LiveData gives a newly active observer its latest value.
        getVm().getOrderCount("2");
        // Show the order count of each state in its tab title
        getVm().getOrderCountLiveData().observe(this, new Observer<OrderCount>() {
            @Override
            public void onChanged(OrderCount count) {
                // Null counts are skipped. Example: all 9, ing 4, over 5 gives 全部(9), 进行中(4),
                // 已完成(5); getWait is not shown because this fragment has no waiting tab.
                if (count != null) {
                    getBinding().tabSegment.updateTabText(0, "全部(" + count.getAll() + ")");
                    getBinding().tabSegment.updateTabText(1, "进行中(" + count.getIng() + ")");
                    getBinding().tabSegment.updateTabText(2, "已完成(" + count.getOver() + ")");
                }
            }
        });
    }

    @Subscribe(tags = {@Tag("SEARCH_REFRESH")})
    public final void setSearchRefresh(SearchBean searchBean) {
        // Search params are updated first, then the counts are fetched again with "2".
        getVm().getSearchParams().setValue(searchBean);
        getVm().getOrderCount("2");
    }

    @Subscribe(tags = {@Tag("REFRESH_LIST")})
    public final void setRefreshList(String str) {
        // The string payload is unused; any refresh event just reloads the counts.
        getVm().getOrderCount("2");
    }

    @Subscribe(tags = {@Tag("DEL_REFRESH_LIST")})
    public final void setDelRefreshList(ListNumber listNumber) {
        getVm().getOrderCount("2");
    }
}
