/*
 * Shows a driver's orders. The row's OrderList, the DriverOrderListVModel as handler, and the
 * adapter position are set on the binding, so actions in the layout can name both the order and
 * its row.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.ItemDriverOrderBinding;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.viewmodel.DriverOrderListVModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class DriverOrderListAdapter extends BAdapter<OrderList, BaseDataBindingHolder<ItemDriverOrderBinding>> {
    public DriverOrderListAdapter(@NotNull DriverOrderListVModel vm) {
        super(R.layout.item_driver_order);
        this.viewModel = vm;
    }

    /**
     * This is shared by all rows and set once in the constructor.
     */
    private final DriverOrderListVModel viewModel;

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemDriverOrderBinding> baseDataBindingHolder, @NotNull OrderList orderList) {
        ItemDriverOrderBinding dataBinding0 = baseDataBindingHolder.getDataBinding();
        if (dataBinding0 != null) {
            dataBinding0.setOrder(orderList);
        }
        ItemDriverOrderBinding dataBinding1 = baseDataBindingHolder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setHandler(viewModel);
        }
        ItemDriverOrderBinding dataBinding2 = baseDataBindingHolder.getDataBinding();
        if (dataBinding2 != null) {
            // The position is read at bind time, not at tap time. If rows shift without a rebind,
            // the stored value can point to a different row.
            dataBinding2.setPosition(baseDataBindingHolder.getAdapterPosition());
        }
    }
}
