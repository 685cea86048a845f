/*
 * Shows the user's bank information. init asks BankVModel to load the info once the base setup is
 * done, and the title comes from the my_bank string resource. When getFlag() is true, GET_ORDER
 * events from RxBus add the order id to the app-wide collection, set the badge and count, and
 * attach the floating window.
 */
package com.tellelia.trailertiger.activity;

import android.os.Bundle;
import android.util.Log;

import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.ActivityBankBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.viewmodel.BankVModel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public final class BankActivity extends BaseActivity<BankVModel, ActivityBankBinding> {
    
    
    /**
     * 获取新订单通知
     */
    @Subscribe(tags = {
            @Tag("GET_ORDER")
    })
    public final void getOrder(String order_id) {
        // Ignores the event once the activity has no context.
        if (context() == null) return;
        Log.e("-shy-", "flag=: " + getFlag());
        if (getFlag()) {
            App.Companion.setBadge(1);
            App.Companion.getOrders().add(order_id);
            // The count equals the size of the shared order collection after this id has been
            // added.
            App.Companion.setOrderCount(App.Companion.getOrders().size());
            FloatWindowManager.attach(this);
        }
    }
    
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Starts the bank info load only after super.init has completed the base initialisation.
        getVm().getInfo();
    }
    
    
    @Override
    public String title() {
        return getString(R.string.my_bank);
    }
    
    
    @Override
    protected Class<BankVModel> vmClass() {
        return BankVModel.class;
    }
    
    
    @Override
    protected ActivityBankBinding binding() {
        ActivityBankBinding inflate = ActivityBankBinding.inflate(getLayoutInflater());
        return inflate;
    }
    
    @Override
    public boolean isRxbus() {
        // True marks this activity as an RxBus subscriber, which the GET_ORDER handler depends on.
        return true;
    }
}
