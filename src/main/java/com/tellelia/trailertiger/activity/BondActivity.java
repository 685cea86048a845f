/*
 * Lists records for the bond screen through BaseRecyclerActivity, using a BondAdapter and
 * BondVModel. Before setup, __before copies the "pay_deposit" extra into the view model, and init
 * then hands the view model the root layout. Besides the shared GET_ORDER handling, the activity
 * listens for PAY_COMPLETE and then reloads the amount count and refreshes the list.
 */
package com.tellelia.trailertiger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.adapter.BondAdapter;
import com.tellelia.trailertiger.base.BaseRecyclerActivity;
import com.tellelia.trailertiger.binding2.ActivityBondBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.viewmodel.BondVModel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public final class BondActivity extends BaseRecyclerActivity<BondVModel, BondAdapter, ActivityBondBinding> {
    
   
    @Override
    public void __before() {
        // Runs before init. payDeposit becomes null when there is no intent, no extras or no
        // "pay_deposit" key, so the view model must accept a null value.
        super.__before();
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        getVm().getPayDeposit().setValue(extras != null ? extras.getString("pay_deposit") : null);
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
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Gives the view model the root layout to use as its container view.
        getVm().setContainer(getBinding().rootLayout);
    }
    
    
    @Override
    public String title() {
        return getString(R.string.bond);
    }
    
    
    @Override
    public BondAdapter initAdapter() {
        // Supplies a new BondAdapter to the base class's recycler setup.
        return new BondAdapter();
    }
    
    
    @Override
    protected Class<BondVModel> vmClass() {
        return BondVModel.class;
    }
    
    
    @Override
    protected ActivityBondBinding binding() {
        ActivityBondBinding inflate = ActivityBondBinding.inflate(getLayoutInflater());
        return inflate;
    }
    
    @Override
    public boolean isRxbus() {
        return true;
    }
    
    /**
     * 支付结果返回
     */
    @Subscribe(tags = {
            @Tag("PAY_COMPLETE")
    })
    public final void setPayComplete(String money) {
        // The money argument is not read. A completed payment triggers loadAmountCount and then
        // onRefresh, so both the total and the list are reloaded.
        getVm().loadAmountCount();
        onRefresh();
    }
}
