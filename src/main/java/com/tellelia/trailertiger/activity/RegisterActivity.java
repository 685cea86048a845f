/*
 * Registration screen: it copies the "openid" extra into the view model's password and the
 * "unionid" extra into its invite code. The register button then hands itself to the view model's
 * register2 call, passing a 200 ms interval to QMUI's onClick. A GET_ORDER bus event stores
 * incoming order ids in App-wide state and shows the floating window.
 */
package com.tellelia.trailertiger.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.ActivityRegisterBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.viewmodel.RegisterVModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

public final class RegisterActivity extends BaseActivity<RegisterVModel, ActivityRegisterBinding> {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Without an intent or extras, both values are null; with extras but a missing key, they
        // are the empty string.
        getVm().setPassword(getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getString("openid", "") : null);
        getVm().setInviteCode(getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getString("unionid", "") : null);
    }

    @Override
    public boolean transluent() {
        return true;
    }

    @Override
    public String title() {
        // Returns null, so no title text is supplied.
        return null;
    }

    @Override
    public void listeners() {
        super.listeners();
        QMUIRoundButton btnSubmit = getBinding().butRegister;
        ViewKtKt.onClick(btnSubmit, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View t) {
                RegisterVModel vModel = getVm();
                // The binding is read again inside the callback rather than captured, which gives
                // the same button view to register2.
                QMUIRoundButton btnSubmit = getBinding().butRegister;
                vModel.register2(btnSubmit);
                return Unit.INSTANCE;
            }
        });

    }


    @Subscribe(tags = @Tag("GET_ORDER"))
    public final void getOrder(String order_id) {
        if (context() == null)
            return;
        Log.e("-shy-", "flag=: " + getFlag());
        // Nothing happens when getFlag() is false; otherwise the count follows the orders
        // collection's size after the add.
        if (getFlag()) {
            App.Companion.setBadge(1);
            App.Companion.getOrders().add(order_id);
            App.Companion.setOrderCount(App.Companion.getOrders().size());
            FloatWindowManager.attach(this);
        }
    }

    @Override
    protected Class<RegisterVModel> vmClass() {
        return RegisterVModel.class;
    }

    @Override
    protected ActivityRegisterBinding binding() {
        ActivityRegisterBinding inflate = ActivityRegisterBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

}
