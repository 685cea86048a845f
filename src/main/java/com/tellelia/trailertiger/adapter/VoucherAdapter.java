/*
 * Binds each VoucherBean into an item_car_add row. Every row also gets the one
 * CarConditionViewModel passed in as its click handler, so taps from any row reach the same view
 * model.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.VoucherBinding;
import com.tellelia.trailertiger.model.bean.VoucherBean;
import com.tellelia.trailertiger.viewmodel.CarConditionViewModel;
import com.torverio.base.base.BAdapter;

public class VoucherAdapter extends BAdapter<VoucherBean, BaseDataBindingHolder<VoucherBinding>> {
    /**
     * Shared across all rows as their click handler; it is not replaced after construction.
     */
    private CarConditionViewModel viewModel;

    public VoucherAdapter(CarConditionViewModel viewModel) {
        super(R.layout.item_car_add, null);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseDataBindingHolder<VoucherBinding> holder, VoucherBean bean) {
        VoucherBinding binding = holder.getDataBinding();
        // There is no null check before use, so the layout must produce a VoucherBinding or
        // binding throws NullPointerException.
        binding.setVoucher(bean);
        binding.setClickHandler(viewModel);
    }
}
