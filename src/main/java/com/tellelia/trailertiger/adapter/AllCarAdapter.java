/*
 * Shows car types in a list and reports taps to one optional StringCallback. Each row's layout is
 * bound to its CarTypeBean. A click listener is set on every bind and sends the row's adapter
 * position as a decimal string, so the receiver must parse it back and look up the item itself.
 */
package com.tellelia.trailertiger.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.CarTypeItemBinding;
import com.tellelia.trailertiger.callback.StringCallback;
import com.tellelia.trailertiger.model.DataInfoBean;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AllCarAdapter extends BAdapter<DataInfoBean.CarTypeBean, BaseDataBindingHolder<CarTypeItemBinding>> {


    /**
     * This may stay null, and taps are then ignored. Replacing it also affects rows already bound,
     * because the click code reads it at tap time.
     */
    private StringCallback listener;

    @Nullable
    public final StringCallback getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable StringCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NotNull final BaseDataBindingHolder<CarTypeItemBinding> holder, @NotNull DataInfoBean.CarTypeBean item) {
        CarTypeItemBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setCarType(item);
        }

        CarTypeItemBinding binding1 = holder.getDataBinding();
        LinearLayout lay = binding1 != null ? binding1.itemLayout : null;
        Intrinsics.checkNotNull(lay);
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (AllCarAdapter.this.getListener() != null) {

                    holder.getAdapterPosition();
                    // For the third row this sends "2". The position is read when the tap happens,
                    // so it reflects moves made after binding.
                    AllCarAdapter.this.getListener().onResult(String.valueOf(holder.getAdapterPosition()));
                }
            }
        });
    }

    protected AllCarAdapter() {
        super(R.layout.item_type);
    }
}
