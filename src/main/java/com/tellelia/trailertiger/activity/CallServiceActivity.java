/*
 * Shows the call-service screen. After the base setup, init asks CallServiceVModel for its info
 * with the fixed argument "3", and the title comes from the call_service string resource. The
 * activity also subscribes to RxBus GET_ORDER events: when getFlag() is true, each order id is
 * added to the shared collection, the badge and count are updated, and the floating window is
 * attached.
 */
package com.tellelia.trailertiger.activity;

import android.os.Bundle;
import android.util.Log;

import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.ActivityCallServiceBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.viewmodel.CallServiceVModel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public final class CallServiceActivity extends BaseActivity<CallServiceVModel, ActivityCallServiceBinding> {
    
    /**
     * 获取新订单通知
     */
    @Subscribe(tags = {
            @Tag("GET_ORDER")
    })
    public final void getOrder(String order_id) {
        // No work is done once the activity has lost its context.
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
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Passes the fixed argument "3" to the view model's info load, once per init.
        getVm().getInfo("3");
    }
    
    
    @Override
    public String title() {
        return getString(R.string.call_service);
    }
    
    
    @Override
    protected Class<CallServiceVModel> vmClass() {
        return CallServiceVModel.class;
    }
    
    
    @Override
    protected ActivityCallServiceBinding binding() {
        ActivityCallServiceBinding inflate = ActivityCallServiceBinding.inflate(getLayoutInflater());
        return inflate;
    }
    
    @Override
    public boolean isRxbus() {
        // Opts the activity into RxBus so that getOrder can receive events.
        return true;
    }
}
