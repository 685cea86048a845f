/*
 * Vehicle management list built on BaseRecyclerActivity with a VehicleManageAdapter. init labels
 * the title bar's right text as an add action and spaces the rows using sizes converted from dp to
 * pixels. listeners makes that text open AddVehicleActivity, passing a 200 ms interval to QMUI's
 * onClick. A GET_ORDER bus event stores incoming order ids in App-wide state and attaches the
 * floating window.
 */
package com.tellelia.trailertiger.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.adapter.VehicleManageAdapter;
import com.tellelia.trailertiger.base.BaseRecyclerActivity;
import com.tellelia.trailertiger.binding2.ActivityVehicleManageBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.utils.SpaceItemDecoration;
import com.tellelia.trailertiger.viewmodel.VehicleManageVModel;
import com.torverio.base.navigation.ActivityNavigator;
import com.torverio.base.navigation.DimenUtils;
import com.torverio.base.widget.TitleBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 * 车辆管理
 */
public final class VehicleManageActivity extends BaseRecyclerActivity<VehicleManageVModel,
        VehicleManageAdapter, ActivityVehicleManageBinding> {


    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        TitleBar titleBar = this.titleBar();
        // The title bar and its right text view may each be absent; either null skips the label,
        // and the same checks in listeners skip the click handler.
        if (titleBar != null) {
            TextView tvRight = titleBar.getTvRight();
            if (tvRight != null) {
                tvRight.setText("+ 添加");
            }
        }
        // The 4 dp and 3 dp arguments are converted with this activity's display density, so the
        // pixel gaps differ between devices.
        getBinding().recyclerView.addItemDecoration(new SpaceItemDecoration(2, DimenUtils.dpToPx(this, 4.0F), DimenUtils.dpToPx(this, 3.0F)));
    }

    @Override
    public VehicleManageAdapter initAdapter() {
        // A new adapter is created on each call.
        return new VehicleManageAdapter();
    }

    @Override
    public String title() {
        return getString(R.string.vehicle_manage);
    }

    @Override
    public void listeners() {
        super.listeners();
        TitleBar titleBar = this.titleBar();
        if (titleBar != null) {
            TextView tvRight = titleBar.getTvRight();
            if (tvRight != null) {
                ViewKtKt.onClick(tvRight, 200L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View t) {
                        // VehicleManageActivity.this is needed because a plain this here would be
                        // the Function1 instance.
                        ActivityNavigator.startActivity(VehicleManageActivity.this, AddVehicleActivity.class);
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }


    @Subscribe(tags = @Tag("GET_ORDER"))
    public final void getOrder(String order_id) {
        if (context() == null)
            return;
        Log.e("-shy-", "flag=: " + getFlag());
        // A false getFlag() skips everything; otherwise the count is re-read from the orders
        // collection's size after the add.
        if (getFlag()) {
            App.Companion.setBadge(1);
            App.Companion.getOrders().add(order_id);
            App.Companion.setOrderCount(App.Companion.getOrders().size());
            FloatWindowManager.attach(this);
        }
    }


    @Override
    protected Class<VehicleManageVModel> vmClass() {
        return VehicleManageVModel.class;
    }

    @Override
    protected ActivityVehicleManageBinding binding() {
        ActivityVehicleManageBinding inflate = ActivityVehicleManageBinding.inflate(getLayoutInflater());
        return inflate;
    }
}
