/*
 * Binds each WayList entry into an item_return_route row, supplying the entry, the
 * ReturnRouteVModel as the row's presenter, and the row's adapter position. Every row gets the
 * same presenter, so position is what lets it tell rows apart.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.WayListBinding;
import com.tellelia.trailertiger.model.WayList;
import com.tellelia.trailertiger.viewmodel.ReturnRouteVModel;
import com.torverio.base.base.BAdapter;

public final class ReturnRouteAdapter extends BAdapter<WayList, BaseDataBindingHolder<WayListBinding>> {
    /**
     * Set once in the constructor and handed to every row as its presenter.
     */
    private ReturnRouteVModel vm;

    public ReturnRouteAdapter(ReturnRouteVModel vm) {
        super(R.layout.item_return_route);
        this.vm = vm;
    }

    @Override
    protected void convert(BaseDataBindingHolder<WayListBinding> holder, WayList item) {
        WayListBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setWayList(item);
        }
        WayListBinding binding1 = holder.getDataBinding();
        if (binding1 != null) {
            binding1.setPresenter(vm);
        }
        WayListBinding binding2 = holder.getDataBinding();
        if (binding2 != null) {
            // The position is captured at bind time; after rows are inserted or removed without
            // rebinding, this value no longer matches the row.
            binding2.setPosition(holder.getAdapterPosition());
        }
    }
}
