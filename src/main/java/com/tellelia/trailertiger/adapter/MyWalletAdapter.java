/*
 * Lists wallet amount entries, binding each AmountList into the item_my_wallet row layout. No
 * handler is set, so the rows only display data.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.ItemAmountBinding;
import com.tellelia.trailertiger.model.AmountList;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class MyWalletAdapter extends BAdapter<AmountList, BaseDataBindingHolder<ItemAmountBinding>> {

    public MyWalletAdapter() {
        super(R.layout.item_my_wallet);
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemAmountBinding> baseDataBindingHolder, @NotNull AmountList item) {
        ItemAmountBinding binding = baseDataBindingHolder.getDataBinding();
        // A missing binding leaves the row unset instead of throwing.
        if (binding != null) {
            binding.setAmount(item);
        }
    }

}
