/*
 * Recharge screen: the "type" extra becomes the pay mode, and a grid of six fixed amounts from
 * ￥3000 down to ￥100 is shown. Tapping an amount marks it alone as chosen and passes its plain
 * numeric string to the view model as the amount. When the pay mode is 2, the account balance is
 * also loaded. A PAY_COMPLETE bus event closes the screen, and GET_ORDER records incoming order
 * ids in App-wide state.
 */
package com.tellelia.trailertiger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.adapter.RechargeAdapter;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.ActivityRechargeBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.model.bean.MoneyItems;
import com.tellelia.trailertiger.utils.SpaceItemDecoration;
import com.tellelia.trailertiger.viewmodel.RechargeViewModel;
import com.torverio.base.navigation.DimenUtils;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Ref;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * 充值
 */
public final class RechargeActivity extends BaseActivity<RechargeViewModel, ActivityRechargeBinding> {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getVm().setPopupParent(getBinding().container);
        getBinding().recyclerMoney.addItemDecoration(new SpaceItemDecoration(3, DimenUtils.dpToPx(this, 15.0F), DimenUtils.dpToPx(this, 10.0F)));
        initMoneyList();
        // This reads the pay mode that __before stores; if it is null or anything but 2, no
        // balance is requested.
        Integer value = getVm().getPayModeLive().getValue();
        if (value != null && value == 2) {
            getVm().loadAccountBalance();
        }
    }

    @Override
    public void __before() {
        super.__before();
        MutableLiveData<Integer> payModeLive = getVm().getPayModeLive();
        String type = null;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                type = bundle.getString("type");
            }
        }
        // An absent type leaves the pay mode null, and a present but non-numeric one makes
        // Integer.parseInt throw NumberFormatException.
        payModeLive.setValue((type != null) ? Integer.parseInt(type) : null);
    }

    private void initMoneyList() {
        // The holder lets the click listener below reach the same item objects the adapter shows,
        // so flag changes made there appear after notifyDataSetChanged.
        Ref.ObjectRef<ArrayList<MoneyItems>> itemsRef = new Ref.ObjectRef<>();
        itemsRef.element = new ArrayList<>();
        // Each item carries a display label, the plain amount string later sent as the amount, and
        // a chosen flag that starts false.
        MoneyItems item1 = new MoneyItems("￥3000", "3000", false);
        MoneyItems item2 = new MoneyItems("￥2000", "2000", false);
        MoneyItems item3 = new MoneyItems("￥1000", "1000", false);
        MoneyItems item4 = new MoneyItems("￥500", "500", false);
        MoneyItems item5 = new MoneyItems("￥300", "300", false);
        MoneyItems item6 = new MoneyItems("￥100", "100", false);
        itemsRef.element.add(item1);
        itemsRef.element.add(item2);
        itemsRef.element.add(item3);
        itemsRef.element.add(item4);
        itemsRef.element.add(item5);
        itemsRef.element.add(item6);
        BaseQuickAdapter mOrderAdapter = new RechargeAdapter(getVm());
        RecyclerView recyclerView = getBinding().recyclerMoney;
        recyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setList(itemsRef.element);
        mOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Object o = itemsRef.element.get(position);
                MoneyItems from_data = (MoneyItems) o;
                // mark only the tapped amount as chosen
                for (MoneyItems to_data : itemsRef.element) {
                    // Items are matched by their labels, which all differ from one another;
                    // tapping position 2 flags only the ￥1000 item and sets the amount to "1000",
                    // clearing any earlier choice.
                    to_data.setChose(Objects.equals(to_data.getMoney(), from_data.getMoney()));
                    if (to_data.getChose()) {
                        getVm().setAmount(to_data.getMoney_data());
                    }
                }
                // A full refresh is used because both the newly chosen row and the previously
                // chosen row change.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Subscribe(tags = @Tag("PAY_COMPLETE"))
    public final void setPayComplete(String money) {
        // The paid amount is not inspected; any PAY_COMPLETE event ends the screen.
        finish();
    }

    @Subscribe(tags = @Tag("GET_ORDER"))
    public final void getOrder(String order_id) {
        if (context() == null)
            return;
        Log.e("-shy-", "flag=: " + getFlag());
        // As in the other screens, the order count is taken from the collection's size after the
        // add, and nothing happens when getFlag() is false.
        if (getFlag()) {
            App.Companion.setBadge(1);
            App.Companion.getOrders().add(order_id);
            App.Companion.setOrderCount(App.Companion.getOrders().size());
            FloatWindowManager.attach(this);
        }
    }

    @Override
    protected Class<RechargeViewModel> vmClass() {
        return RechargeViewModel.class;
    }

    @Override
    protected ActivityRechargeBinding binding() {
        ActivityRechargeBinding inflate = ActivityRechargeBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    public String title() {
        return "充值";
    }
}
