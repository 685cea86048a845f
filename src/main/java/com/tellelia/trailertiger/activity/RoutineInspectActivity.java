/*
 * Routine inspection service screen whose mode comes from the integer "is_inspect" extra. With
 * value 0, or with the key absent, the view model starts not agreed; otherwise it starts agreed.
 * With value 1, submission also starts disabled and the title bar's right text becomes a cancel
 * action. Confirming the cancel popup returns RESULT_OK with is_inspect 0 to the caller and
 * finishes. init always calls the view model's fetchData, and GET_ORDER events record incoming
 * order ids in App-wide state.
 */
package com.tellelia.trailertiger.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.ActivityRouteInspectBinding;
import com.tellelia.trailertiger.callback.StringCallback;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.utils.PopupDialogs;
import com.tellelia.trailertiger.viewmodel.RouteInspectVModel;
import com.torverio.base.widget.TitleBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 * 常规查验服务
 */
public final class RoutineInspectActivity extends BaseActivity<RouteInspectVModel, ActivityRouteInspectBinding> {

    /**
     * Null when the screen has no intent or extras; otherwise the extra's value, which is 0 when
     * the key is missing.
     */
    private Integer is_inspect;

    @Override
    public void __before() {
        super.__before();
        is_inspect = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getInt("is_inspect", 0) : null;
        // Only 0 yields false; null, 1 and any other value yield true, so a screen opened without
        // extras starts agreed.
        getVm().getAgreed().setValue((is_inspect != null && is_inspect == 0) ? false : true);
        if (is_inspect != null && is_inspect == 1) {
            getVm().getSubmitEnabled().setValue(false);
        }
    }

    @Override
    public String title() {
        return "常规查验服务";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // This depends on __before having set is_inspect first; if it is still null, the right
        // text is left as it is.
        if (is_inspect != null && is_inspect == 1) {
            TitleBar titleBar = titleBar();
            if (titleBar != null) {
                TextView tvRight = titleBar.getTvRight();
                if (tvRight != null) {
                    tvRight.setText("取消");
                }
            }
        }
        getVm().fetchData();
    }


    @Override
    public void listeners() {
        super.listeners();
        TitleBar titleBar = titleBar();
        if (titleBar != null) {
            TextView tvRight = titleBar.getTvRight();
            if (tvRight != null) {
                ViewKtKt.onClick(tvRight, 200L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View t) {
                        // Any callback result counts as confirmation, and the caller gets
                        // is_inspect 0 in the result bundle.
                        PopupDialogs.INSTANCE.showTipsPopup(context(), "确定取消常规检查吗？", getBinding().ll, new StringCallback() {
                            @Override
                            public void onResult(String result) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putInt("is_inspect", 0);
                                intent.putExtras(bundle);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });

            }
        }
    }


    @Subscribe(tags = @Tag("GET_ORDER"))
    public final void getOrder(String order_id) {
        if (context() == null)
            return;
        Log.e("-shy-", "flag=: " + getFlag());
        // The order count is recomputed from the collection's size after the add; a false
        // getFlag() skips all of it.
        if (getFlag()) {
            App.Companion.setBadge(1);
            App.Companion.getOrders().add(order_id);
            App.Companion.setOrderCount(App.Companion.getOrders().size());
            FloatWindowManager.attach(this);
        }
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    protected Class<RouteInspectVModel> vmClass() {
        return RouteInspectVModel.class;
    }

    @Override
    protected ActivityRouteInspectBinding binding() {
        ActivityRouteInspectBinding inflate = ActivityRouteInspectBinding.inflate(getLayoutInflater());
        return inflate;
    }

    /**
     * Exposes the mode read in __before; set_inspect overwrites it but does not touch the view
     * model or the title bar.
     */
    public final Integer is_inspect() {
        return this.is_inspect;
    }

    public final void set_inspect(Integer num) {
        this.is_inspect = num;
    }

}
