/*
 * Hosts a three-page tabbed pager of driver order lists. Each page is a DriverOrderListFragment
 * that learns which orders to show from an "order_state" string argument. createTabs builds the
 * tab labels in the same order that getPageItem assigns states "0", "1" and "2", and getPageCount
 * fixes the count at three so tabs and pages line up. The activity also opts in to the RxBus event
 * bus and gives the base pager activity its title and view binding.
 */
package com.tellelia.trailertiger.activity;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.base.BasePagerActivity;
import com.tellelia.trailertiger.binding2.MyOrderBinding;
import com.tellelia.trailertiger.fragment.DriverOrderListFragment;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BaseViewModel;
import com.torverio.base.navigation.BundleBuilder;

public final class MyOrderActivity extends BasePagerActivity<BaseViewModel<BRepository>, MyOrderBinding> {

    @Override
    public QMUITab[] createTabs(QMUITabBuilder tabBuilder) {
        // One builder is reused for all tabs, so each tab gets the label set just before its own
        // build call.
        tabBuilder.setText("全部");
        QMUITab component = tabBuilder.build(context());
        tabBuilder.setText("进行中");
        QMUITab util = tabBuilder.build(context());
        tabBuilder.setText("已完成");
        QMUITab complete = tabBuilder.build(context());

        // The array order must match getPageItem positions: index 0 "全部" pairs with state "0",
        // index 1 with "1" and index 2 with "2".
        return new QMUITab[]{component, util, complete};
    }


    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    public Fragment getPageItem(int position) {
        // A new fragment is made on every call, and the cases differ only in the state string
        // attached as its arguments.
        Fragment fragment = new DriverOrderListFragment();
        switch (position) {
            case 0: {
                BundleBuilder builder = new BundleBuilder();
                builder.putString("order_state", "0");
                fragment.setArguments(builder.getBundle());
                break;
            }
            case 1: {
                BundleBuilder builder = new BundleBuilder();
                builder.putString("order_state", "1");
                fragment.setArguments(builder.getBundle());
                break;
            }
            case 2: {
                BundleBuilder builder = new BundleBuilder();
                builder.putString("order_state", "2");
                fragment.setArguments(builder.getBundle());
                break;
            }
            // Any position outside 0 to 2 falls back to state "0", the same as the first tab.
            default: {
                BundleBuilder builder = new BundleBuilder();
                builder.putString("order_state", "0");
                fragment.setArguments(builder.getBundle());
                break;
            }
        }
        return fragment;
    }

    @Override
    public String title() {
        return getString(R.string.my_order);
    }

    @Override
    public int getPageCount() {
        // Must equal the length of the array returned by createTabs, or tabs and pages fall out of
        // step.
        return 3;
    }


    @Override
    protected MyOrderBinding binding() {
        MyOrderBinding binding = MyOrderBinding.inflate(getLayoutInflater());
        return binding;
    }
}
