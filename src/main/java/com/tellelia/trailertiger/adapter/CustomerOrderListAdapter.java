/*
 * Shows a customer's orders. Each row gets its OrderList, the CustomerOrderListVModel, and its
 * adapter position, each set in its own null-checked step, so the layout can pass the row index
 * back to the view model.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.ItemCustomerOrderBinding;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.viewmodel.CustomerOrderListVModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class CustomerOrderListAdapter extends BAdapter<OrderList, BaseDataBindingHolder<ItemCustomerOrderBinding>> {

    public CustomerOrderListAdapter(@NotNull CustomerOrderListVModel vm) {
        super(R.layout.item_customer_order);
        this.viewModel = vm;
    }

    private final CustomerOrderListVModel viewModel;

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemCustomerOrderBinding> baseDataBindingHolder, @NotNull OrderList orderList) {
        ItemCustomerOrderBinding dataBinding0 = baseDataBindingHolder.getDataBinding();
        if (dataBinding0 != null) {
            dataBinding0.setOrderList(orderList);
        }
        ItemCustomerOrderBinding dataBinding1 = baseDataBindingHolder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setViewModel(viewModel);
        }
        ItemCustomerOrderBinding dataBinding2 = baseDataBindingHolder.getDataBinding();
        if (dataBinding2 != null) {
            // This index is fixed when the row binds. An order bound at position 4 still reports 4
            // after an earlier row is removed, until a rebind updates it.
            dataBinding2.setPosition(baseDataBindingHolder.getAdapterPosition());
        }
    }
}
