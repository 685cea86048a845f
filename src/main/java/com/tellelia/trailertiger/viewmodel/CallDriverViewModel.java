/*
 * Exposes an OrderList LiveData and a loading flag to observers, and places phone calls through
 * PhoneCaller with the context of the attached view.
 */
package com.tellelia.trailertiger.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.tellelia.trailertiger.model.OrderList;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BaseViewModel;
import com.torverio.base.navigation.PhoneCaller;
import com.torverio.base.view.BaseView;

import kotlin.jvm.internal.Intrinsics;

public final class CallDriverViewModel extends BaseViewModel<BRepository> {
    /**
     * Starts as TRUE, so observers see the loading state before any result is set.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.TRUE);
    private final MutableLiveData<OrderList> orderList = new MutableLiveData<>();

    public CallDriverViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new MutableLiveData<>();
    }


    public final MutableLiveData<OrderList> getOrderList() {
        return this.orderList;
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    /**
     * A null number throws at the parameter check, so isEmpty only routes "" to the toast. When
     * requireView returns null, PhoneCaller gets a null context.
     */
    public final void callPhone(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        if (TextUtils.isEmpty(mobile)) {
            showToast("该司机未添加电话！！");
        } else {
            PhoneCaller phoneCaller = PhoneCaller.instance;
            BaseView view = requireView();
            phoneCaller.callPhone(view != null ? view.context() : null, mobile);
        }
    }
}
