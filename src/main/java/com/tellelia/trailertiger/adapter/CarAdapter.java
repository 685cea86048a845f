/*
 * Lists vehicle types while adding a vehicle. Each row is bound to its TypeGet and to the shared
 * AddVehicleVModel, so any handler in the layout reaches that one view model.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.TypeGetBinding;
import com.tellelia.trailertiger.model.TypeGet;
import com.tellelia.trailertiger.viewmodel.AddVehicleVModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public class CarAdapter extends BAdapter<TypeGet, BaseDataBindingHolder<TypeGetBinding>> {

    private AddVehicleVModel viewModel;

    public CarAdapter(AddVehicleVModel viewModel) {
        super(R.layout.item_car, null);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<TypeGetBinding> holder, TypeGet item) {
        // There is no null check on the binding, so a holder without one throws before either
        // value is set.
        TypeGetBinding binding = holder.getDataBinding();
        binding.setTypeGet(item);
        binding.setViewModel(viewModel);

    }
}
