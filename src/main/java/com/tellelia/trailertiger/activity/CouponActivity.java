/*
 * Shows the user's coupons in four pages: all, unused, used and expired. createTabs, getPageItem,
 * getPageCount and the count updates in init must all use the same order for positions 0 to 3.
 * init fetches per-state counts from CouponVModel and writes them into the tab labels. A GET_ORDER
 * subscriber on RxBus records new orders in shared app state and attaches the floating window.
 */
package com.tellelia.trailertiger.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.base.BasePagerActivity;
import com.tellelia.trailertiger.binding2.ActivityCouponBinding;
import com.tellelia.trailertiger.fragment.CouponListFragment;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.model.OrderCount;
import com.tellelia.trailertiger.viewmodel.CouponVModel;
import com.torverio.base.navigation.BundleBuilder;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public final class CouponActivity extends BasePagerActivity<CouponVModel, ActivityCouponBinding> {
    
    
    @Override
    public QMUITab[] createTabs(QMUITabBuilder tabBuilder) {
        tabBuilder.setText("全部");
        QMUITab component = tabBuilder.build(context());
        
        tabBuilder.setText("未使用");
        QMUITab two = tabBuilder.build(context());
        
        tabBuilder.setText("已使用");
        QMUITab util = tabBuilder.build(context());
        
        tabBuilder.setText("已过期");
        QMUITab four = tabBuilder.build(context());
        
        return new QMUITab[]{component, two, util, four};
    }
    
    /**
     * 获取新订单通知
     */
    @Subscribe(tags = {
            @Tag("GET_ORDER")
    })
    public final void getOrder(String order_id) {
        if (context() == null) return;
        Log.e("-shy-", "flag=: " + getFlag());
        if (getFlag()) {
            App.Companion.setBadge(1);
            App.Companion.getOrders().add(order_id);
            App.Companion.setOrderCount(App.Companion.getOrders().size());
            FloatWindowManager.attach(this);
        }
    }
    
    @Override
    public Fragment getPageItem(int position) {
        CouponListFragment couponListFragment = new CouponListFragment();
        switch (position) {
            case 0: {
                BundleBuilder bundleBuilder = new BundleBuilder();
                
                bundleBuilder.putString("state", "0");
                couponListFragment.setArguments(bundleBuilder.getBundle());
            }
            return couponListFragment;
            case 1: {
                BundleBuilder bundleBuilder = new BundleBuilder();
                
                bundleBuilder.putString("state", "1");
                couponListFragment.setArguments(bundleBuilder.getBundle());
            }
            return couponListFragment;
            case 2: {
                BundleBuilder bundleBuilder = new BundleBuilder();
                
                bundleBuilder.putString("state", "2");
                couponListFragment.setArguments(bundleBuilder.getBundle());
            }
            
            return couponListFragment;
            case 3: {
                BundleBuilder bundleBuilder = new BundleBuilder();
                
                bundleBuilder.putString("state", "3");
                couponListFragment.setArguments(bundleBuilder.getBundle());
            }
            
            return couponListFragment;
        }
        // Any position outside 0 to 3 falls back to state "0", the All page.
        BundleBuilder bundleBuilder2 = new BundleBuilder();
        
        bundleBuilder2.putString("state", "0");
        couponListFragment.setArguments(bundleBuilder2.getBundle());
        return couponListFragment;
    }
    
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The fetch is started first, and each later non-null OrderCount rewrites all four tab
        // labels.
        getVm().fetchOrderCount();
        getVm().getOrderCount().observe(this, new Observer<OrderCount>() {
            @Override
            public final void onChanged(OrderCount orderCount) {
                if (orderCount != null) {
                    // Labels take the form text plus count in brackets; for example, getAll()
                    // returning 5 gives "全部(5)".
                    CouponActivity.this.getBinding().tabLayout.updateTabText(0, "全部(" + orderCount.getAll() + ")");
                    CouponActivity.this.getBinding().tabLayout.updateTabText(1, "未使用(" + orderCount.getNo_use() + ")");
                    CouponActivity.this.getBinding().tabLayout.updateTabText(2, "已使用(" + orderCount.is_use() + ")");
                    CouponActivity.this.getBinding().tabLayout.updateTabText(3, "已过期(" + orderCount.getExpire() + ")");
                }
            }
        });
    }
    
    
    @Override
    public String title() {
        return "我的优惠劵";
    }
    
    
    @Override
    protected Class<CouponVModel> vmClass() {
        return CouponVModel.class;
    }
    
    
    @Override
    protected ActivityCouponBinding binding() {
        ActivityCouponBinding inflate = ActivityCouponBinding.inflate(getLayoutInflater());
        return inflate;
    }
    
    @Override
    public int getPageCount() {
        // Must stay at 4 to match the tabs built in createTabs and the positions handled in
        // getPageItem.
        return 4;
    }
    
    @Override
    public boolean isRxbus() {
        // Required so that the getOrder subscriber receives GET_ORDER events.
        return true;
    }
}
