/*
 * Recycler screen listing shipping vehicle types for one brand: __before stores the "brand_id"
 * extra in the view model and logs it, and VehicleTypeAdapter supplies the rows. A GET_ORDER bus
 * event records incoming order ids in App-wide state and attaches the floating window.
 */
package com.tellelia.trailertiger.activity;

import android.os.Bundle;
import android.util.Log;

import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.adapter.VehicleTypeAdapter;
import com.tellelia.trailertiger.base.BaseRecyclerActivity;
import com.tellelia.trailertiger.binding2.ActivityVehicleTypeBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.viewmodel.VehicleTypeVModel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public final class VehicleTypeActivity extends BaseRecyclerActivity<VehicleTypeVModel, VehicleTypeAdapter, ActivityVehicleTypeBinding> {

    @Override
    public String title() {
        return "托运车型";
    }

    @Subscribe(tags = @Tag("GET_ORDER"))
    public final void getOrder(String order_id) {
        if (context() == null)
            return;
        Log.e("-shy-", "flag=: " + getFlag());
        // The order count follows the orders collection's size after the add; nothing changes when
        // getFlag() is false.
        if (getFlag()) {
            App.Companion.setBadge(1);
            App.Companion.getOrders().add(order_id);
            App.Companion.setOrderCount(App.Companion.getOrders().size());
            FloatWindowManager.attach(this);
        }
    }

    @Override
    protected Class<VehicleTypeVModel> vmClass() {
        return VehicleTypeVModel.class;
    }

    @Override
    protected ActivityVehicleTypeBinding binding() {
        ActivityVehicleTypeBinding inflate = ActivityVehicleTypeBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public VehicleTypeAdapter initAdapter() {
        return new VehicleTypeAdapter();
    }

    @Override
    public void __before() {
        super.__before();
        // getString without a default returns null for a missing key, so the brand is null in that
        // case and also when there are no extras.
        getVm().setBrand(getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getString("brand_id") : null);
        Log.e("shy", "brand_id=: " + getVm().getBrand());
    }

    @Override
    public boolean isRxbus() {
        return true;
    }


}
