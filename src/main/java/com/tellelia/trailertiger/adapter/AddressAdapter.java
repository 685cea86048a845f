/*
 * Binds each address row through data binding. The row gets its AddressBean and the AddressVModel
 * as handler, so any handler in the layout reaches that one view model. A show flag fixed at
 * construction decides whether the choose icon is hidden on the rows.
 */
package com.tellelia.trailertiger.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.AddressItemBinding;
import com.tellelia.trailertiger.model.AddressBean;
import com.tellelia.trailertiger.viewmodel.AddressVModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AddressAdapter extends BAdapter<AddressBean, BaseDataBindingHolder<AddressItemBinding>> {

    public AddressAdapter(@NotNull AddressVModel vm, @NotNull String isShow) {
        super(R.layout.item_address);
        this.viewModel = vm;
        this.showFlag = isShow;
    }

    /**
     * Only the constructor writes this, so the choice holds for the whole adapter: the value "0"
     * hides the choose icon on every row, and any other value leaves the icon as the layout sets
     * it.
     */
    private String showFlag;
    private final AddressVModel viewModel;

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<AddressItemBinding> baseDataBindingHolder, @NotNull AddressBean addressBean) {
        if (Intrinsics.areEqual(this.showFlag, "0")) {
            AddressItemBinding binding = baseDataBindingHolder.getDataBinding();
            ImageView ivChose = binding != null ? binding.ivChose : null;
            // Throws a NullPointerException if the holder has no binding, rather than skipping the
            // hide step as the later steps do.
            Intrinsics.checkNotNull(ivChose);
            ivChose.setVisibility(View.GONE);
        }
        AddressItemBinding dataBinding0 = baseDataBindingHolder.getDataBinding();
        if (dataBinding0 != null) {
            dataBinding0.setAddress(addressBean);
        }
        AddressItemBinding dataBinding1 = baseDataBindingHolder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setHandler(viewModel);
        }
    }
}
