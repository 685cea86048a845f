/*
 * Shows one order's details and, while the order is in state 10, a circular countdown of how long
 * it has waited. The view model's order LiveData drives the observer set up in init, which styles
 * the average-wait line, seeds startTime and go_time from the wait time and draws through
 * refreshProgress. The handler and refreshProgress each draw once and call scheduleTick, which
 * posts the next message one second later while the view model's loaded flag stays true. onResume,
 * onDestroy and non-waiting states clear that flag and remove the pending message. RxBus events
 * reload the order after payment or a matching state change, and record incoming orders for the
 * floating window.
 */
package com.tellelia.trailertiger.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.lookimg.launcher.ImagePagerLauncher;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.adapter.DriverOrderAdapter;
import com.tellelia.trailertiger.base.BaseActivity;
import com.tellelia.trailertiger.callback.StringCallback;
import com.tellelia.trailertiger.databinding.ActivityWaybillDetailsBinding;
import com.tellelia.trailertiger.binding2.OtherImgBinding;
import com.tellelia.trailertiger.floatwindow.FloatWindowManager;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.utils.PopupDialogs;
import com.tellelia.trailertiger.utils.SpaceItemDecoration;
import com.tellelia.trailertiger.view.CircularProgressView;
import com.tellelia.trailertiger.viewmodel.WaybillDetailsVModel;
import com.torverio.base.navigation.DimenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 * 订单详情
 */
public final class WaybillDetailsActivity extends BaseActivity<WaybillDetailsVModel, ActivityWaybillDetailsBinding> {
    private DecimalFormat decimalFormat;
    private boolean flagTo;
    private int go_time;
    private int startTime;
    /**
     * Length in seconds of one progress cycle. startTime counts up to it, and percent progress is
     * startTime out of it, so it must stay above zero.
     */
    private int sumSecond = 10 * 60;
    /**
     * Pattern "0" turns the integer percent into a whole-number string, which is then parsed back
     * into an int.
     */
    private DecimalFormat df1 = new DecimalFormat("0");
    private String order_id = "";
    /**
     * Uses the looper of the creating thread, which is the UI thread for an activity, so ticks can
     * touch views. msg.what carries the startTime value the tick was posted for.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The math is integer math before formatting: what 150 with sumSecond 600 gives 15000
            // / 600 = 25 percent.
            String pp = df1.format(msg.what * 100 / sumSecond);
            int progress = Integer.parseInt(pp);
            CircularProgressView progressBar = getBinding().progressBar;

            progressBar.setProgress(progress);
            // The label shows the whole wait: the elapsed seconds of this cycle plus the full
            // cycles already counted in go_time.
            progressBar.setText(formatCountdown(startTime + go_time));
            // Each handled tick schedules the next one, which forms the one-second loop.
            scheduleTick();
        }
    };
    /**
     * Once startTime reaches sumSecond, this clears loaded and stops. Otherwise, only while loaded
     * is true, it advances startTime by one and posts a delayed message whose what is the new
     * value. That is the value later removeMessages(startTime) calls match.
     */
    private void scheduleTick() {
        Log.e("-shy-", "isUp=" + getVm().getLoaded());
        if (startTime >= sumSecond) {
            getVm().setLoaded(false);
            return;
        }
        if (getVm().getLoaded()) {
            startTime++;
            handler.sendEmptyMessageDelayed(startTime, 1000);
        }

    }
    /**
     * Splits seconds into zero-padded hours, minutes and seconds: 1300 gives 00:21:40. Hours above
     * 99 print with more digits.
     */
    private String formatCountdown(int time) {
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("00");
        }
        String xf = decimalFormat.format(time / 3600);//小时

        String fz = decimalFormat.format(time % 3600 / 60);//分钟

        String ms = decimalFormat.format(time % 60);//秒
        return xf + ":" + fz + ":" + ms;
    }

    /**
     * Draws the current state at once, with the same math as the handler, before the first delayed
     * tick.
     */
    private void refreshProgress() {
        String pp = df1.format(startTime * 100 / sumSecond);
        int progress = Integer.parseInt(pp);
        getBinding().progressBar.setProgress(progress);
        getBinding().progressBar.setText(formatCountdown(startTime + go_time));
        scheduleTick();
    }

    @Override
    public void __before() {
        super.__before();
        // again_type defaults to 0 when the key is missing. With no intent or no extras, both
        // values become null.
        getVm().setAgainType(getIntent() != null ? getIntent().getExtras() != null ? getIntent().getExtras().getInt("again_type", 0) : null : null);
        order_id = getIntent() != null ? getIntent().getExtras() != null ? getIntent().getExtras().getString("order_id") : null : null;
    }

    @Override
    protected Class<WaybillDetailsVModel> vmClass() {
        return WaybillDetailsVModel.class;
    }

    @Override
    protected ActivityWaybillDetailsBinding binding() {
        return ActivityWaybillDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public String title() {
        return "订单详情";
    }

    @Override
    protected void init(Bundle b) {
        super.init(b);
        // Passes the pay layout and the left layout to the view model as its info and dialog
        // layouts.
        getVm().setInfoLayout(getBinding().llPay);
        getVm().setDialogLayout(getBinding().leftLayout);
        getBinding().recyclerVoucher.addItemDecoration(new SpaceItemDecoration(3, DimenUtils.dpToPx(this, 10.0F), DimenUtils.dpToPx(this, 10.0F)));
        if (titleBar() != null) {
            ImageView imgRightLeft = titleBar().getImgRightLeft();
            if (imgRightLeft != null) {
                imgRightLeft.setImageResource(R.drawable.ic_tr_share_but);
            }
        }
        if (titleBar() != null) {
            TextView tvRight = titleBar().getTvRight();
            if (tvRight != null) {
                tvRight.setText("分享");
            }
        }
        getVm().getOrderLiveData().observe(this, new Observer<OrderList>() {
            @Override
            public void onChanged(OrderList order) {
                if (order == null) return;
                // State 10 is the only case that runs the waiting countdown. Any other state
                // clears loaded and drops the pending tick.
                if (order.getOrder_state() == 10) {
                    String dispatch = "正在为您匹配司机，平均时长" + order.getAvg_time() + "请耐心等候";
                    SpannableStringBuilder builder = new SpannableStringBuilder(dispatch);
                    // The colored span starts at index 13, the length of the text before the
                    // average time, and covers exactly the characters of that time.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F8722C")), 13, 13 + order.getAvg_time().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    getBinding().tvAvgTime.setText(builder);
                    // Drops the tick posted for the old startTime before the value is overwritten,
                    // since later removals only match the new value.
                    handler.removeMessages(startTime);
                    // Wait times beyond one cycle restart the ring: a wait of 1300 with sumSecond
                    // 600 gives startTime 100 and go_time 1200. A wait of exactly 600 is not
                    // reduced, so startTime equals sumSecond and scheduleTick stops at once.
                    startTime = order.getWait_time() > sumSecond ? order.getWait_time() % sumSecond : order.getWait_time();
                    go_time = order.getWait_time() - startTime;
                    refreshProgress();
                } else {
                    getVm().setLoaded(false);
                    handler.removeMessages(startTime);
                }
                // A new adapter is built on every emission that carries voucher images. Orders
                // with none leave the list's current adapter in place.
                if (order.getOther_img() != null && !order.getOther_img().isEmpty()) {
                    BaseQuickAdapter<OrderList.OtherImg, BaseDataBindingHolder<OtherImgBinding>> adapter = new DriverOrderAdapter();
                    RecyclerView recyclerView = getBinding().recyclerVoucher;
                    recyclerView.setAdapter(adapter);
                    adapter.setList(order.getOther_img());
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            ArrayList<String> images = new ArrayList<>();
                            // Builds the URL list from the same list given to the adapter, so the
                            // clicked position indexes the matching image in the pager.
                            for (OrderList.OtherImg pic : order.getOther_img()) {
                                images.add(pic.getPhoto_img());
                            }
                            ImagePagerLauncher.INSTANCE.start(WaybillDetailsActivity.this, images, position);
                        }
                    });
                }
                // Unpaid orders get a confirm popup. Its callback starts payment through openPay
                // without checking the type string it receives.
                if (order.is_pay() == 0) {
                    PopupDialogs.INSTANCE.showConfirmPopup(WaybillDetailsActivity.this, "支付后，司机才可以看到您的订单哦~", getBinding().llPay, "取消", "去支付", new StringCallback() {
                        @Override
                        public void onResult(String type) {
                            getVm().openPay();
                        }
                    });
                }

            }
        });


    }



    /**
     * Runs when the GET_ORDER bus tag is posted. If getFlag is true, it sets the badge, adds the
     * id to the app-wide order collection, copies that collection's size into the order count and
     * attaches the floating window.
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
    public void listeners() {
        super.listeners();
        if (titleBar() != null) {
            TextView tvRight = titleBar().getTvRight();
            if (tvRight != null) {
                // The 200 argument is the click interval passed to the QMUI onClick helper. A
                // click opens the order info through the view model.
                ViewKtKt.onClick(tvRight, 200L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        getVm().showOrderInfo();
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @Override
    public void onReload(View view) {
        // Retry reloads using the order id read in __before.
        getVm().loadOrderDetails(this.order_id);
    }

    public final DecimalFormat getDf1() {
        return this.df1;
    }

    public final String getOrder_id() {
        return this.order_id;
    }


    public final boolean getFlagTo() {
        return this.flagTo;
    }

    public final int getSumSecond() {
        return this.sumSecond;
    }

    public final int getGo_time() {
        return this.go_time;
    }

    public final DecimalFormat getDecimalFormat() {
        return this.decimalFormat;
    }

    public final int getStartTime() {
        return this.startTime;
    }


    public final void setDf1(DecimalFormat df1) {
        this.df1 = df1;
    }


    public final void setOrder_id(String order_id) {
        this.order_id = order_id;
    }



    public final void setFlagTo(boolean flagTo) {
        this.flagTo = flagTo;
    }

    public final void setSumSecond(int sumSecond) {
        this.sumSecond = sumSecond;
    }

    public final void setGo_time(int go_time) {
        this.go_time = go_time;
    }


    public final void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

    public final void setStartTime(int startTime) {
        this.startTime = startTime;
    }
    @Subscribe(tags = {@Tag("REFRESH_ORDER_STATE")})
    public final void setRefrshOrderState(String order_id) {
        // Reloads only when the event's id equals this screen's order id, compared
        // case-sensitively.
        if (StringsKt.equals(this.order_id, order_id, false)) {
            getVm().loadOrderDetails(order_id);
        }
    }

    @Override
    public boolean isRxbus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears loaded and removes the pending tick, so no delayed message redraws the progress
        // bar after the activity is gone.
        getVm().setLoaded(false);
        handler.removeMessages(startTime);
    }

    @Subscribe(tags = {@Tag("PAY_COMPLETE")})
    public final void setPayComplete(String type) {
        // Any posted payment completion reloads this order, whatever type string arrives.
        getVm().loadOrderDetails(order_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming always stops the countdown. It is drawn again only when the observer next
        // receives an order in state 10.
        getVm().setLoaded(false);
        handler.removeMessages(startTime);
        Log.e("-shy-", "--执行了-- ");
        // flagTo is false on the first resume, so only later resumes reload the order. The flag is
        // set afterwards so that the next resume does reload.
        if (flagTo) {
            getVm().loadOrderDetails(order_id);
        }
        flagTo = true;
    }
}
