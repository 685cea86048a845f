/*
 * Shows extra images attached to an order, binding each OrderList.OtherImg into the row layout
 * with no handler or click logic added here.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.OtherImgBinding;
import com.tellelia.trailertiger.model.OrderList;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public class DriverOrderAdapter extends BAdapter<OrderList.OtherImg, BaseDataBindingHolder<OtherImgBinding>> {

    public DriverOrderAdapter() {
        super(R.layout.item_start_add, null);
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<OtherImgBinding> holder, OrderList.OtherImg item) {
        // The binding is not null-checked, so a holder without one throws.
        OtherImgBinding binding = holder.getDataBinding();
        binding.setOtherImg(item);
    }
}
