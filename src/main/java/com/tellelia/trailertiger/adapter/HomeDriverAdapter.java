/*
 * Shows orders on the driver home screen, binding the HomeDriverVModel as handler and each row's
 * OrderList. Unlike the order list adapters, no position is passed, so the layout works from the
 * order object itself.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.ItemHomeDriverBinding;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.viewmodel.HomeDriverVModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class HomeDriverAdapter extends BAdapter<OrderList, BaseDataBindingHolder<ItemHomeDriverBinding>> {

    public HomeDriverAdapter(@NotNull HomeDriverVModel vm) {
        super(R.layout.item_home_driver);
        this.viewModel = vm;
    }

    private final HomeDriverVModel viewModel;

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemHomeDriverBinding> baseDataBindingHolder, @NotNull OrderList orderList) {
        // The handler is set before the order. Each step is skipped when the holder has no
        // binding.
        ItemHomeDriverBinding dataBinding0 = baseDataBindingHolder.getDataBinding();
        if (dataBinding0 != null) {
            dataBinding0.setHandler(viewModel);
        }
        ItemHomeDriverBinding dataBinding1 = baseDataBindingHolder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setOrder(orderList);
        }
    }
}
