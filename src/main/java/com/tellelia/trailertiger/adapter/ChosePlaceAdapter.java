/*
 * Shows map address results for picking a place. Each row is bound to its ChoseMapAddress and to a
 * ChosePlaceVModel, the same view model type that ChosePlaceToAdapter hands to its rows.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.MapAddressBinding;
import com.tellelia.trailertiger.model.bean.ChoseMapAddress;
import com.tellelia.trailertiger.viewmodel.ChosePlaceVModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public class ChosePlaceAdapter extends BAdapter<ChoseMapAddress, BaseDataBindingHolder<MapAddressBinding>> {

    private ChosePlaceVModel viewModel;
    public ChosePlaceAdapter(ChosePlaceVModel viewModel) {
        super(R.layout.item_place, null);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<MapAddressBinding> holder, ChoseMapAddress item) {
        // The binding is unchecked, so a missing one throws.
        MapAddressBinding binding = holder.getDataBinding();
        binding.setAddress(item);
        binding.setViewModel(viewModel);
    }
}
