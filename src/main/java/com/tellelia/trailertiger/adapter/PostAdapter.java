/*
 * Binds each PayMoney.CouponBean into an item_post row by handing it to the row's data binding.
 * The row layout does all the display.
 */
package com.tellelia.trailertiger.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.CouponBinding;
import com.tellelia.trailertiger.model.PayMoney;
import com.torverio.base.base.BAdapter;

public final class PostAdapter extends BAdapter<PayMoney.CouponBean, BaseDataBindingHolder<CouponBinding>> {
    public PostAdapter() {
        super(R.layout.item_post);
    }

    @Override
    protected void convert(BaseDataBindingHolder<CouponBinding> holder, PayMoney.CouponBean item) {
        CouponBinding binding = holder.getDataBinding();
        if (binding != null) {
            // Skipped when the holder has no binding, which leaves that row's views as they were
            // last set.
            binding.setCoupon(item);
        }
    }
}
