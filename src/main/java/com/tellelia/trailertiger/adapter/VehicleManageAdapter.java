/*
 * Binds each InfoListBean into an item_vehicle_manage row by passing it to the row's data binding.
 * It adds no click handling of its own.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.InfoListItemBinding;
import com.tellelia.trailertiger.model.InfoListBean;
import com.torverio.base.base.BAdapter;

public final class VehicleManageAdapter extends BAdapter<InfoListBean, BaseDataBindingHolder<InfoListItemBinding>> {
    public VehicleManageAdapter() {
        super(R.layout.item_vehicle_manage);
    }

    @Override
    protected void convert(BaseDataBindingHolder<InfoListItemBinding> holder, InfoListBean item) {
        InfoListItemBinding binding = holder.getDataBinding();
        if (binding != null) {
            // Rows with no binding are left unchanged rather than throwing.
            binding.setInfoList(item);
        }
    }
}
