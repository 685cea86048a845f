/*
 * Binds each area row to its AreaBean and hands the AreaSelectVModel to the layout as listener, so
 * row events go to that one view model.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.ItemAreaBinding;
import com.tellelia.trailertiger.model.AreaBean;
import com.tellelia.trailertiger.viewmodel.AreaSelectVModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public class AreaSelectAdapter extends BAdapter<AreaBean, BaseDataBindingHolder<ItemAreaBinding>> {

    private AreaSelectVModel viewModel;
    public AreaSelectAdapter(AreaSelectVModel viewModel) {
        super(R.layout.item_areaselect, null);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemAreaBinding> holder, AreaBean item) {
        // The binding is used without a null check, so a holder without one fails here with a
        // NullPointerException.
        ItemAreaBinding binding = holder.getDataBinding();

        binding.setArea(item);
        binding.setListener(viewModel);
    }

}
