/*
 * Shows deposit records. Each DepositList is bound into the row layout, and the item's type is
 * written to the log on every bind, including rebinds while scrolling.
 */
package com.tellelia.trailertiger.adapter;

import android.util.Log;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.ItemDepositBinding;
import com.tellelia.trailertiger.model.DepositList;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class BondAdapter extends BAdapter<DepositList, BaseDataBindingHolder<ItemDepositBinding>> {

    public BondAdapter() {
        super(R.layout.item_bond);
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemDepositBinding> baseDataBindingHolder, @NotNull DepositList item) {
        ItemDepositBinding binding = baseDataBindingHolder.getDataBinding();
        // This is skipped when the holder has no binding, but the log line below still runs.
        if (binding != null) {
            binding.setDepositList(item);
        }
        Log.e("--shy-","item=: "+item.getType());
    }
}
