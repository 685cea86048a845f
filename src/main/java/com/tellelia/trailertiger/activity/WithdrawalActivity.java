/*
 * Shows the withdrawal screen. onCreate puts the "money" extra into the view model's amount
 * LiveData, or null when there is no intent or no extras, and then loads bank info. A RESULT_OK
 * for request code 10086 reloads the bank info. GET_ORDER bus events are recorded for the floating
 * window, as on the other activities.
 */
package com.tellelia.trailertiger.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.databinding.ActivityWithdrawalBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.viewmodel.WithdrawalViewModel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public final class WithdrawalActivity extends BaseActivity<WithdrawalViewModel, ActivityWithdrawalBinding> {

    /**
     * If getFlag is true, it sets the badge, adds the order id to the app-wide collection, stores
     * its size as the order count and attaches the floating window.
     */
    @Subscribe(tags = {@Tag("GET_ORDER")})
    public final void getOrder(String order_id) {
        if (this.context() == null) return;
        Log.e("-shy-", "flag=: " + getFlag());
        if (getFlag()) {
            App.Companion.setBadge(1);
            com.tellelia.trailertiger.App.Companion.getOrders().add(order_id);
            com.tellelia.trailertiger.App.Companion.setOrderCount(com.tellelia.trailertiger.App.Companion.getOrders().size());
            FloatWindowManager.attach(this);
        }
    }

    @Override
    protected Class<WithdrawalViewModel> vmClass() {
        return WithdrawalViewModel.class;
    }

    @Override
    protected ActivityWithdrawalBinding binding() {
        return ActivityWithdrawalBinding.inflate(getLayoutInflater());
    }

    @Override
    public String title() {
        return "提现";
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10086 with RESULT_OK triggers a reload. Cancelled or other results
        // leave the shown bank info as it was.
        if (10086 == requestCode && resultCode == Activity.RESULT_OK) {
            getVm().loadBankInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setValue runs on the main thread here, since onCreate does. A missing "money" key gives
        // an empty string rather than null.
        getVm().getAmountLiveData().setValue(getIntent() != null ? getIntent().getExtras() != null ? getIntent().getExtras().getString("money", "") : null : null);
        getVm().loadBankInfo();
    }
}
