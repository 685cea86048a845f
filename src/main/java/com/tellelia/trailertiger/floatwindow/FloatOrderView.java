/*
 * A full-size overlay for the last pending order in App's shared order list, with a countdown
 * button and three outcomes: timeout, close or accept. Accepting first posts that order on RxBus
 * as START_GET_ORDER. Each outcome then removes the last order and resets orderCount from the list
 * size. It sets the badge to 1 while orders remain and 0 otherwise, then hides the panel. The
 * Handler drives the countdown with one message per second and stops once visible is false.
 */
package com.tellelia.trailertiger.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.App;
import com.tellelia.trailertiger.R;

import com.hwangjr.rxbus.RxBus;

public final class FloatOrderView extends LinearLayout {

    private ImageView closeImage;
    private LinearLayout container;
    /**
     * Cleared by hide(); the handler checks it, so a tick still pending after hiding does nothing.
     */
    private boolean visible = true;
    private final Context context;
    private QMUIRoundButton actionButton;
    /**
     * The displayed value runs from 10 down to 0; the tick that sees -1 times out.
     */
    private int countdown = 10;

    public FloatOrderView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0 && FloatOrderView.this.visible) {

                // Example: the button shows 10, 9, …, 0 at one-second steps; the next tick sees
                // -1, so the order expires about 11 seconds after the view appears.
                if (FloatOrderView.this.countdown <= -1) {
                    if (App.Companion.getOrderCount() != 0) {
                        // orderCount - 1 indexes the last order, and the count is then resynced
                        // from the list size rather than decremented.
                        App.Companion.getOrders().remove(App.Companion.getOrderCount() - 1);
                        App.Companion.setOrderCount(App.Companion.getOrders().size());
                        if (App.Companion.getOrderCount() == 0) {
                            App.Companion.setBadge(0);
                        } else {
                            App.Companion.setBadge(1);
                        }
                    } else {
                        App.Companion.setBadge(0);
                    }
                    hide();
                    return;
                }
                actionButton.setText("去抢单(" + countdown + ")");
                countdown--;
                // Re-posting message 0 keeps the loop alive; the loop stops only through the
                // visible check, not by removing messages.
                sendEmptyMessageDelayed(0, 1000);
            }
        }

    };

    public void hide() {
        // Only the inner container is hidden; this overlay stays attached to its parent.
        visible = false;
        container.setVisibility(View.GONE);
    }

    public void initView() {
        inflate(context, R.layout.float_dialog_view, this);

        closeImage = findViewById(R.id.img_close);
        actionButton = findViewById(R.id.but);
        container = findViewById(R.id.linear);
        // Starts the countdown; the first tick runs on a later Looper pass.
        handler.sendEmptyMessage(0);
        if (container != null) {
            // A click listener makes the panel clickable, so taps on it are consumed instead of
            // reaching views beneath.
            container.setOnClickListener(NoOpClickListener.INSTANCE);
        }
        if (closeImage != null) {
            closeImage.setOnClickListener(view -> {
                if (App.Companion.getOrderCount() != 0) {
                    App.Companion.getOrders().remove(App.Companion.getOrderCount() - 1);
                    App.Companion.setOrderCount(App.Companion.getOrders().size());
                    if (App.Companion.getOrderCount() == 0) {
                        App.Companion.setBadge(0);
                    } else {
                        App.Companion.setBadge(1);
                    }
                } else {
                    App.Companion.setBadge(0);
                }
                hide();
            });
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(view -> {
                if (App.Companion.getOrderCount() != 0) {
                    // Posted before the removal below because both use the same orderCount - 1
                    // index.
                    RxBus.get().post("START_GET_ORDER", App.Companion.getOrders().get(App.Companion.getOrderCount() - 1));
                    App.Companion.getOrders().remove(App.Companion.getOrderCount() - 1);
                    App.Companion.setOrderCount(App.Companion.getOrders().size());
                    if (App.Companion.getOrderCount() == 0) {
                        App.Companion.setBadge(0);
                    } else {
                        App.Companion.setBadge(1);
                    }
                } else {
                    App.Companion.setBadge(0);
                }
                hide();
            });
        }
    }

}
