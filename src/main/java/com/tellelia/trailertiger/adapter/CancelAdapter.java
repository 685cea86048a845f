/*
 * Lists cancel items, giving each row its CancelItems object through data binding. No handler is
 * attached, so rows carry no click logic from here.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.CancelItemBinding;
import com.tellelia.trailertiger.model.bean.CancelItems;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public class CancelAdapter extends BAdapter<CancelItems , BaseDataBindingHolder<CancelItemBinding>> {

    public CancelAdapter() {
        super(R.layout.item_cancle_to, null);
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<CancelItemBinding> holder, CancelItems item) {
        // The binding is used without a null check, so a holder missing its binding throws here.
        CancelItemBinding binding = holder.getDataBinding();
        binding.setItem(item);
    }
}
