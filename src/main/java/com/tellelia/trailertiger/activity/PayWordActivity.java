/*
 * Payment password screen that binds PayWordVModel and passes password input from the PasswordView
 * to the view model as the new password. It also handles RxBus GET_ORDER events the same way the
 * other screens do.
 */
package com.tellelia.trailertiger.activity;

import android.util.Log;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.PayWordBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.view.PasswordView;
import com.tellelia.trailertiger.viewmodel.PayWordVModel;

import java.util.Objects;

/**
 * 支付密码界面
 */
public final class PayWordActivity extends BaseActivity<PayWordVModel, PayWordBinding> {
    /**
     * When getFlag is true, it sets the badge to 1, adds the order id to App's orders, sets the
     * count to their size and attaches the floating window; if the context is gone, it does
     * nothing.
     */
    @Subscribe(tags = {@Tag("GET_ORDER")})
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
    public void listeners() {
        super.listeners();
        ((PayWordBinding) getBinding()).passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onEnterPressed(String password, boolean isFinish) {
                // isFinish is ignored, so an enter press stores the text exactly as a change does;
                // requireNonNull throws if the view passes null.
                getVm().setNewPassword(Objects.requireNonNull(password));
            }

            @Override
            public void onPasswordChanged(String password) {
                // Runs on every edit, so a partly typed password also replaces the view model's
                // value.
                getVm().setNewPassword(Objects.requireNonNull(password));
            }

            @Override
            public void onPasswordComplete(String password) {

            }
        });
    }

    @Override
    public String title() {
        return "支付密码";
    }


    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    protected Class<PayWordVModel> vmClass() {

        return PayWordVModel.class;
    }

    @Override
    protected PayWordBinding binding() {
        PayWordBinding binding = PayWordBinding.inflate(getLayoutInflater());
        return binding;
    }
}
