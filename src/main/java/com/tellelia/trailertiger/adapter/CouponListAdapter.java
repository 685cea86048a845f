/*
 * Shows coupons. Each row is bound to its CouponList, the CouponListVModel as handler, and the
 * row's adapter position, so the layout can tell the view model which row acted.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.CouponListBinding;
import com.tellelia.trailertiger.model.CouponList;
import com.tellelia.trailertiger.viewmodel.CouponListVModel;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class CouponListAdapter extends BAdapter<CouponList, BaseDataBindingHolder<CouponListBinding>> {

    public CouponListAdapter(@NotNull CouponListVModel vm) {
        super(R.layout.item_coupon);
        this.viewModel = vm;
    }

    /**
     * One view model instance is handed to every row.
     */
    private final CouponListVModel viewModel;

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<CouponListBinding> baseDataBindingHolder, @NotNull CouponList couponList) {
        CouponListBinding dataBinding0 = baseDataBindingHolder.getDataBinding();
        if (dataBinding0 != null) {
            dataBinding0.setCoupon(couponList);
        }
        CouponListBinding dataBinding1 = baseDataBindingHolder.getDataBinding();
        if (dataBinding1 != null) {
            dataBinding1.setHandler(viewModel);
        }
        CouponListBinding dataBinding2 = baseDataBindingHolder.getDataBinding();
        if (dataBinding2 != null) {
            // The position is captured at bind time. If rows are inserted or removed without a
            // rebind, the bound index no longer matches the row. For example, a coupon bound at 3
            // keeps 3 after the row above it is removed, until it is rebound.
            dataBinding2.setPosition(baseDataBindingHolder.getAdapterPosition());
        }
    }
}
