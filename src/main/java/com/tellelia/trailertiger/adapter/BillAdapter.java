/*
 * Shows amount summaries. Each row's layout receives its AmountList through data binding, and
 * nothing else is set, so what the row displays comes from the layout's expressions alone.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.AmountSummaryBinding;
import com.tellelia.trailertiger.model.AmountList;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class BillAdapter extends BAdapter<AmountList, BaseDataBindingHolder<AmountSummaryBinding>> {

    public BillAdapter() {
        super(R.layout.item_bill);
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<AmountSummaryBinding> baseDataBindingHolder, @NotNull AmountList item) {
        AmountSummaryBinding binding = baseDataBindingHolder.getDataBinding();
        // A holder without a binding leaves the row unbound rather than failing.
        if (binding != null) {
            binding.setAmountList(item);
        }
    }
}
