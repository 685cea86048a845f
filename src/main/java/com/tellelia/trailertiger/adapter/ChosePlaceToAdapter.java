/*
 * Shows tip entries for place search. Each row gets its TipsItem and the ChosePlaceVModel as
 * presenter, so row events in the layout go to that view model.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.TipsItemBinding;
import com.tellelia.trailertiger.model.bean.TipsItem;
import com.tellelia.trailertiger.viewmodel.ChosePlaceVModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public class ChosePlaceToAdapter extends BAdapter<TipsItem, BaseDataBindingHolder<TipsItemBinding>> {

    private ChosePlaceVModel viewModel;
    public ChosePlaceToAdapter(ChosePlaceVModel viewModel) {
        super(R.layout.item_content, null);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<TipsItemBinding> holder, TipsItem item) {
       // The binding is not null-checked, so this fails with an exception if the holder has none.
       TipsItemBinding binding = holder.getDataBinding();
        binding.setTipsItem(item);
        binding.setPresenter(viewModel);
    }
}
