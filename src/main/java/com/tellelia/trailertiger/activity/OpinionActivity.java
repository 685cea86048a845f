/*
 * Feedback screen that binds OpinionVModel to its inflated layout and title. It also listens on
 * the RxBus "GET_ORDER" tag, so an order that arrives while this screen is open can update the
 * app-wide order counters and attach the floating window.
 */
package com.tellelia.trailertiger.activity;

import android.os.Bundle;
import android.util.Log;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.OpinionBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.viewmodel.OpinionVModel;

/**
 * 意见反馈
 */
public final class OpinionActivity extends BaseActivity<OpinionVModel, OpinionBinding> {

    /**
     * Delivered only because isRxbus returns true. When getFlag is true, it sets the badge to 1,
     * adds the id to App's orders and sets the count to their size, so two stored ids give a count
     * of 2.
     */
    @Subscribe(tags = {@Tag("GET_ORDER")})
    public final void getOrder(String order_id) {
        // Drops the event once the context is gone.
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
    }


    @Override
    public String title() {
        return "意见反馈";
    }

    @Override
    protected Class<OpinionVModel> vmClass() {
        return OpinionVModel.class;
    }

    @Override
    protected OpinionBinding binding() {
        OpinionBinding binding = OpinionBinding.inflate(getLayoutInflater());
        return binding;

    }

    @Override
    public boolean isRxbus() {
        return true;
    }
}
