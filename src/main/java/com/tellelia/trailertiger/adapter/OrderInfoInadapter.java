/*
 * Binds each ReceiveBean entry into an item_enterinfo row through data binding, giving the row its
 * adapter position and its entry. It also wires the phone text view: a tap with no mobile number
 * shows a toast, otherwise it asks for the CALL_PHONE runtime permission and, once granted, opens
 * the dialer with the number filled in.
 */
package com.tellelia.trailertiger.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.ReceiveItemBinding;
import com.tellelia.trailertiger.model.DataInfoBean;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.torverio.base.base.BAdapter;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

public final class OrderInfoInadapter extends BAdapter<DataInfoBean.OrderBean.ReceiveBean, BaseDataBindingHolder<ReceiveItemBinding>> {
    public OrderInfoInadapter() {
        super(R.layout.item_enterinfo);
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void convert(BaseDataBindingHolder<ReceiveItemBinding> holder, DataInfoBean.OrderBean.ReceiveBean item) {
        ReceiveItemBinding binding = holder.getDataBinding();
        if (binding != null) {
            // The position is read at bind time, so it goes stale if rows move without rebinding;
            // RecyclerView reports NO_POSITION (-1) for a holder that is not attached.
            binding.setPosition(holder.getAdapterPosition());
        }
        ReceiveItemBinding binding1 = holder.getDataBinding();
        if (binding1 != null) {
            binding1.setReceive(item);
        }
        ReceiveItemBinding binding2 = holder.getDataBinding();
        TextView phoneText = binding2 != null ? binding2.tvPhone : null;
        // Throws NullPointerException when the row has no binding, so binding fails loudly instead
        // of leaving the phone text without a click handler.
        Objects.requireNonNull(phoneText);
        // Tapping the phone number asks for the call permission, then opens the dialer
        ViewKtKt.onClick(phoneText, 200L, it -> {
            // isEmpty treats both null and "" as missing, so either one ends at the toast.
            if (TextUtils.isEmpty(item.getMobile())) {
                toast("未添加电话！！");
                return Unit.INSTANCE;
            }
            // A new permission request is built on every tap, so a refusal can be retried by
            // tapping again.
            PermissionRequest request = AndPermission.with(getContext()).runtime()
                    .permission("android.permission.CALL_PHONE");
            request.onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> permissions) {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    // The number is read from the captured item when the grant arrives, not when
                    // the row was bound.
                    intent.setData(Uri.parse("tel:" + item.getMobile()));
                    Context context = getContext();
                    Objects.requireNonNull(context);
                    context.startActivity(intent);
                }
            });
            // Nothing is shown until start; no onDenied action is registered here.
            request.start();
            return Unit.INSTANCE;
        });
    }
}
