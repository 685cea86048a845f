/*
 * Shows messages and handles taps. Each row is bound to its MsgList and the MsgViewModel, and an
 * interval-limited click on the row layout runs MsgClickAction. That action marks the item read
 * locally and hides the row's tvMsg view. It then either reports the read to the view model and
 * opens the item's Android URL, or, when no URL is set, opens ArticleDetailActivity with the
 * item's id.
 */
package com.tellelia.trailertiger.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.activity.ArticleDetailActivity;
import com.tellelia.trailertiger.binding2.MsgItemBinding;
import com.tellelia.trailertiger.model.MsgList;
import com.tellelia.trailertiger.utils.UrlNavigator;
import com.tellelia.trailertiger.viewmodel.MsgViewModel;
import com.torverio.base.base.BAdapter;
import com.torverio.base.navigation.ActivityNavigator;

import org.jetbrains.annotations.NotNull;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MsgAdapter extends BAdapter<MsgList, BaseDataBindingHolder<MsgItemBinding>> {

    private MsgViewModel viewModel;

    public final MsgViewModel getViewModel() {
        return this.viewModel;
    }

    public MsgAdapter(@NotNull MsgViewModel vm) {
        super(R.layout.item_msg);
        this.viewModel = vm;
    }

    /**
     * This handler holds the row's own item and holder, so the read flag and the hidden view
     * belong to the row that was tapped.
     */
    private final class MsgClickAction extends Lambda implements Function1 {
        final BaseDataBindingHolder<MsgItemBinding> holder;
        final MsgList item;

        @Override
        public Object invoke(Object o) {
            invoke((View) o);
            return Unit.INSTANCE;
        }

        /**
         * The local flag and the hidden view change first, before either navigation path, so the
         * row shows as read by the time the next screen appears.
         */
        public final void invoke(@NotNull View it) {
            this.item.set_read(1);
            MsgItemBinding dataBinding0 = this.holder.getDataBinding();
            TextView tvMsg = dataBinding0 != null ? dataBinding0.tvMsg : null;
            Intrinsics.checkNotNull(tvMsg);
            tvMsg.setVisibility(View.GONE);
            // TextUtils.isEmpty treats null and empty alike, so either one sends the tap to the
            // article screen instead.
            if (!TextUtils.isEmpty(this.item.getAndroid_url())) {
                // The view model is told of the read only on this URL path. The article path below
                // sets only the local flag.
                MsgAdapter.this.getViewModel().isRead(this.item.getData_id());
                UrlNavigator.INSTANCE.openUrl(this.item.getAndroid_url(), MsgAdapter.this.getContext(), false);
                return;
            }
            Bundle bundle = new Bundle();
            // The article screen receives type "-1" and the message's data id as string extras.
            bundle.putString("type", "-1");
            bundle.putString("id", this.item.getData_id());
            ActivityNavigator.startActivityWithExtras(MsgAdapter.this.getContext(), ArticleDetailActivity.class, bundle);
        }

        MsgClickAction(MsgList msgList, BaseDataBindingHolder<MsgItemBinding> baseDataBindingHolder) {
            super(1);
            this.item = msgList;
            this.holder = baseDataBindingHolder;
        }
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<MsgItemBinding> baseDataBindingHolder, @NotNull MsgList msgList) {
        MsgItemBinding dataBinding0 = baseDataBindingHolder.getDataBinding();
        if (dataBinding0 != null) {
            dataBinding0.setMsgHandler(viewModel);
        }
        MsgItemBinding dataBinding1 = baseDataBindingHolder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setMsgList(msgList);
        }
        // Reads the layout from dataBinding1. If that binding was null, the check below throws, so
        // a row without a binding never gets a click handler.
        LinearLayout ll2 = dataBinding1 != null ? dataBinding1.ll : null;
        Intrinsics.checkNotNull(ll2);
        // mask 1 keeps the default interval; the 0L is only a placeholder
        ViewKtKt.onClick(ll2, 200L, new MsgClickAction(msgList, baseDataBindingHolder));
    }
}
