/*
 * Freight payment screen. init gives the view model the layout's container, reads the "order_id"
 * extra as the order number, then asks for the amount owed on that order and for the account
 * balance. Through RxBus it handles GET_ORDER like the other screens, and it handles PAY_COMPLETE
 * by closing the screen unless the view model's pay type is 3.
 */
package com.tellelia.trailertiger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.PayBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.viewmodel.PayVModel;

import java.util.Objects;

/**
 * 支付运费
 */
public final class PayActivity extends BaseActivity<PayVModel, PayBinding> {

    @Override
    public String title() {
        return "支付运费";
    }


    @Override
    public boolean isRxbus() {
        return true;
    }

    @Subscribe(tags = {@Tag("GET_ORDER")})
    public final void getOrder(String order_id) {
        if (context() == null) return;
        Log.e("-shy-", "flag=: " + getFlag());
        // When getFlag is true, it sets the badge to 1, adds the id to App's orders, sets the
        // count to their size and attaches the floating window.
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
        // The container is handed over before either load starts.
        getVm().setContainer(((PayBinding) getBinding()).container);
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // A missing extra stores null, and requireNonNull on the next line turns that into an
        // exception before any request is made.
        getVm().setOrderNo(extras != null ? extras.getString("order_id") : null);
        getVm().loadMoney(Objects.requireNonNull(getVm().getOrderNo()));
        getVm().loadAccountBalance();
    }

    @Subscribe(tags = {@Tag("PAY_COMPLETE")})
    public final void setPayComplete(String type) {
        // With pay type 3 the screen stays open after PAY_COMPLETE; with any other type it
        // finishes.
        if (!(getVm().getPayType() == 3)) {
            finish();
        }
    }

    @Override
    protected Class<PayVModel> vmClass() {
        return PayVModel.class;
    }

    @Override
    protected PayBinding binding() {
        PayBinding binding = PayBinding.inflate(getLayoutInflater());
        return binding;
    }
}
