/*
 * Shows one order's details, found by the "order_id" intent extra that init reads. init sets up
 * the title bar, with a customer-service button on the left and share on the right, hands the
 * action button to the view model and observes the order data to fill the voucher image grid.
 * onResume and two RxBus events reload the order through loadOrder. listeners sends share taps to
 * the view model and left-button taps to a phone call to the order's customer-service number.
 * init, onResume and the event handlers all use order_id, so init must run first.
 */
package com.tellelia.trailertiger.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.lookimg.launcher.ImagePagerLauncher;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.adapter.DriverOrderAdapter;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.binding2.OrderDetailsBinding;
import com.tellelia.trailertiger.binding2.OtherImgBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.utils.SpaceItemDecoration;
import com.tellelia.trailertiger.viewmodel.OrderDetailsVModel;
import com.torverio.base.navigation.DimenUtils;
import com.torverio.base.navigation.PhoneCaller;
import com.torverio.base.view.PageView;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 * 订单详情
 */
public final class OrderDetailsActivity extends BaseActivity<OrderDetailsVModel, OrderDetailsBinding> {


    /**
     * Filled in init from the intent, where a missing extra makes requireNonNull throw; onResume
     * and the refresh handlers reuse it.
     */
    private String order_id;
    /**
     * Same GET_ORDER handling as the other screens: when getFlag is true, it sets the badge to 1,
     * adds the id to App's orders, sets the count to their size and attaches the floating window.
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


    /**
     * 初始化view
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Each title-bar step fetches the view again and null-checks it, so a screen without a
        // title bar or left text view skips that setup and does not fail.
        if (null != titleBar()) {
            TextView tvLeft = titleBar().getTvLeft();
            if (null != tvLeft)
                tvLeft.setText("客服");
        }
        if (null != titleBar()) {
            TextView tvLeft = titleBar().getTvLeft();
            if (null != tvLeft)
                tvLeft.setVisibility(View.VISIBLE);
        }
        if (null != titleBar()) {
            TextView tvLeft = titleBar().getTvLeft();
            if (null != tvLeft)
                tvLeft.setTextColor(Color.parseColor("#2B2C2D"));
        }


        // Gives the round button to the view model before any order data is loaded.
        getVm().setActionButton(((OrderDetailsBinding) getBinding()).roundButton);
        ((OrderDetailsBinding) getBinding()).recyclerVoucher.addItemDecoration(new SpaceItemDecoration(3, DimenUtils.dpToPx(this, 10f), DimenUtils.dpToPx(this, 10f)));
        if (null != titleBar()) {
            // The share icon goes on the view returned by getImgRightLeft, and the share label on
            // the right text view below.
            ImageView imgRight = titleBar().getImgRightLeft();
            if (null != imgRight)
                imgRight.setImageResource(R.drawable.ic_tr_share);
        }
        if (null != titleBar()) {
            TextView tvRight = titleBar().getTvRight();
            if (null != tvRight)
                tvRight.setText(getString(R.string.share));
        }
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // A missing intent or extras gives null here, and requireNonNull on the next line then
        // throws NullPointerException, so this screen has to be opened with an "order_id" extra.
        order_id = extras != null ? extras.getString("order_id") : null;
        getVm().setOrderId(Objects.requireNonNull(order_id));

        // Runs on each loaded order but touches the voucher list only when other_img is non-empty,
        // so an order without images leaves any earlier adapter and list in place.
        getVm().getOrderData().observe(this, new Observer<OrderList>() {
            @Override
            public void onChanged(final OrderList orderList) {
                if (orderList.getOther_img() != null && !orderList.getOther_img().isEmpty()) {

                    // A new adapter is built and attached on every update instead of reusing the
                    // old one.
                    BaseQuickAdapter<OrderList.OtherImg, BaseDataBindingHolder<OtherImgBinding>> adapter = new DriverOrderAdapter();
                    RecyclerView recyclerView = ((OrderDetailsBinding) getBinding()).recyclerVoucher;
                    recyclerView.setAdapter(adapter);
                    adapter.setList(orderList.getOther_img());
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            ArrayList<String> mUrlList = new ArrayList<>();
                            // On each tap, the URL list is rebuilt from the order this update
                            // captured, and the tapped position is passed along, so the image
                            // pager opens on the tapped image.
                            for (OrderList.OtherImg voucher : orderList.getOther_img()) {
                                mUrlList.add(voucher.getPhoto_img());
                            }
                            ImagePagerLauncher.instance.start(OrderDetailsActivity.this, mUrlList, position);
                        }
                    });
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e("-shy-", "--执行了-- ");
        // Reloads every time the screen comes to the front, including the first time right after
        // init, so changes made elsewhere appear on return.
        getVm().loadOrder(Objects.requireNonNull(order_id));
    }



    @Override
    public void listeners() {
        super.listeners();

        if (null != titleBar()) {
            TextView tvRight = titleBar().getTvRight();
            if (null != tvRight)
                ViewKtKt.onClick(tvRight, 200L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        // Sharing is left entirely to the view model.
                        getVm().shareOrder();
                        return Unit.INSTANCE;
                    }
                });
        }

        if (null != titleBar()) {
            TextView tvLeft = titleBar().getTvLeft();
            if (null != tvLeft)
                ViewKtKt.onClick(tvLeft, 200L, new OrderDetailsActivity.ServiceCallClickHandler());
        }

    }

    /**
     * 客服电话点击事件
     */
    private final class ServiceCallClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        @Override
        public Unit invoke(View it) {
            // Reads kf_mobile from the latest order data; if no order has loaded yet or the number
            // is null or empty, it shows a toast instead of dialing.
            if (TextUtils.isEmpty(getVm().getOrderData().getValue() != null ? getVm().getOrderData().getValue().getKf_mobile() : null)) {
                toast("未添加客服电话！！");
            } else {
                // The context comes from view() and is null when the page view is null; it is
                // passed to callPhone unchanged.
                PageView pageView = view();
                Context context = pageView != null ? pageView.context() : null;
                // Reads the same number again; the isEmpty check above has already ruled out null.
                PhoneCaller.instance.callPhone(context, Objects.requireNonNull(getVm().getOrderData().getValue() != null ? getVm().getOrderData().getValue().getKf_mobile() : null));
            }
            return Unit.INSTANCE;
        }


        ServiceCallClickHandler() {
            // The argument 1 is the Kotlin lambda arity, matching invoke's single View parameter.
            super(1);
        }
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    protected Class<OrderDetailsVModel> vmClass() {
        return (OrderDetailsVModel.class);
    }


    @Override
    protected OrderDetailsBinding binding() {
        OrderDetailsBinding binding = OrderDetailsBinding.inflate(getLayoutInflater());
        return binding;
    }

    public final String getOrder_id() {
        return order_id;
    }

    /**
     * Changing the id does not reload anything; the new id takes effect at the next onResume or
     * refresh event.
     */
    public final void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Any REFRESH_LIST event reloads this order, whatever its type payload.
     */
    @Subscribe(tags = {@Tag("REFRESH_LIST")})
    public final void setRefreshList(String type) {
        getVm().loadOrder(Objects.requireNonNull(order_id));
    }

    @Subscribe(tags = {@Tag("REFRESH_ORDER_STATE")})
    public final void setRefrshOrderState(String order_id) {

        // Reloads only when the event's id equals this screen's id, compared case-sensitively
        // because ignoreCase is false, so events for other orders are ignored.
        if (StringsKt.equals(this.order_id, order_id, false)) {
            getVm().loadOrder(order_id);
        }

    }

    @Override
    public String title() {
        return getString(R.string.order_details);
    }
}
