package com.tellelia.trailertiger.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.binding2.OrderSendBinding;
import com.tellelia.trailertiger.model.DataInfoBean;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.torverio.base.base.BAdapter;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 * Lists send entries of an order; every row shows the same selected flag and a dial shortcut on
 * the phone number.
 */
public final class OrderInfoadapter extends BAdapter<DataInfoBean.OrderBean.SendBean, BaseDataBindingHolder<OrderSendBinding>> {
    private boolean selected;

    /**
     * Protected, so only subclasses or code in this package can create it.
     */
    protected OrderInfoadapter() {
        super(0);
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void convert(BaseDataBindingHolder<OrderSendBinding> holder, DataInfoBean.OrderBean.SendBean item) {
        OrderSendBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setSend(item);
        }
        OrderSendBinding binding1 = holder.getDataBinding();
        if (binding1 != null) {
            // All rows get the value of selected at their own bind time; changing it does not
            // redraw rows already bound.
            binding1.setFlag(selected);
        }
        OrderSendBinding binding2 = holder.getDataBinding();
        ImageView mapImage = binding2 != null ? binding2.imgMap : null;
        Objects.requireNonNull(mapImage);
        // The map icon click does nothing
        ViewKtKt.onClick(mapImage, 200L, it -> Unit.INSTANCE);
        OrderSendBinding binding3 = holder.getDataBinding();
        TextView phoneText = binding3 != null ? binding3.tvPhone : null;
        // A row without a data binding fails here instead of skipping the phone action.
        Objects.requireNonNull(phoneText);
        // Tapping the phone number asks for the call permission, then opens the dialer
        ViewKtKt.onClick(phoneText, 200L, it -> {
            // The number is read when tapped; null or empty only shows a toast, with no permission
            // request.
            if (TextUtils.isEmpty(item.getMobile())) {
                toast("未添加电话！！");
                return Unit.INSTANCE;
            }
            PermissionRequest request = AndPermission.with(getContext()).runtime()
                    .permission("android.permission.CALL_PHONE");
            // Only the granted path is handled; a denial leaves the screen unchanged.
            request.onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> permissions) {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    // The dialer opens with the number filled in, e.g. "tel:12345"; no call is
                    // placed automatically.
                    intent.setData(Uri.parse("tel:" + item.getMobile()));
                    Context context = getContext();
                    Objects.requireNonNull(context);
                    context.startActivity(intent);
                }
            });
            // The request runs only from here, after the granted callback is attached.
            request.start();
            return Unit.INSTANCE;
        });
    }
}
