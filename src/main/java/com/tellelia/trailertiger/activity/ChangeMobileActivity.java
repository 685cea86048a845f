/*
 * Shows the bind-mobile screen, using ChangeMobileViewModel and its view binding, with a title
 * from the bind_mobile string resource. There is no init override, so setup is left to
 * BaseActivity. The activity also handles GET_ORDER events from RxBus in the same way as the other
 * screens, recording the order and attaching the floating window when getFlag() is true.
 */
package com.tellelia.trailertiger.activity;

import android.util.Log;

import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.ActivityChangeMobileBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.viewmodel.ChangeMobileViewModel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public final class ChangeMobileActivity extends BaseActivity<ChangeMobileViewModel, ActivityChangeMobileBinding> {
    
    
    @Override
    public String title() {
        return getString(R.string.bind_mobile);
    }
    
    
    @Override
    protected Class<ChangeMobileViewModel> vmClass() {
        return ChangeMobileViewModel.class;
    }
    
    
    @Override
    protected ActivityChangeMobileBinding binding() {
        ActivityChangeMobileBinding inflate = ActivityChangeMobileBinding.inflate(getLayoutInflater());
        return inflate;
    }
    
    @Override
    public boolean isRxbus() {
        // Returning true lets the GET_ORDER subscriber below receive bus events.
        return true;
    }
    
    
    /**
     * 获取新订单通知
     */
    @Subscribe(tags = {
            @Tag("GET_ORDER")
    })
    public final void getOrder(String order_id) {
        // Returns early when no context is available; otherwise the order is recorded only when
        // getFlag() is true.
        if (context() == null) return;
        Log.e("-shy-", "flag=: " + getFlag());
        if (getFlag()) {
            App.Companion.setBadge(1);
            App.Companion.getOrders().add(order_id);
            App.Companion.setOrderCount(App.Companion.getOrders().size());
            FloatWindowManager.attach(this);
        }
    }
}
