/*
 * Binds each MoneyItems entry into an item_recharge row, giving every row both its own item and
 * the one RechargeViewModel passed in. Because they share that view model, actions from any row go
 * to the same view model.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.BaseMoneyItemBinding;
import com.tellelia.trailertiger.model.bean.MoneyItems;
import com.tellelia.trailertiger.viewmodel.RechargeViewModel;
import com.torverio.base.base.BAdapter;

public class RechargeAdapter extends BAdapter<MoneyItems, BaseDataBindingHolder<BaseMoneyItemBinding>> {
    /**
     * Shared by every row; the adapter never replaces it after construction.
     */
    private RechargeViewModel viewModel;

    public RechargeAdapter(RechargeViewModel viewModel) {
        super(R.layout.item_recharge, null);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseDataBindingHolder<BaseMoneyItemBinding> holder, MoneyItems items) {
        BaseMoneyItemBinding binding = holder.getDataBinding();
        // Unlike the other adapters, there is no null check here, so the layout must produce a
        // data binding or this line throws.
        binding.setItems(items);
        binding.setViewModel(viewModel);
    }
}
