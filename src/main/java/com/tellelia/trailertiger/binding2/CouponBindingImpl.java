/*
 * Binds one coupon entry to a row holding a check image and a title text. setCoupon, or
 * setVariable with id 13, stores the coupon, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty flags under the object lock, reads title and
 * chose from the coupon and writes them to the views. A null coupon leaves the title null and
 * chose false, so the off drawable is shown. The dirty flags are the shared state, and each access
 * to them is synchronized on this.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import androidx.appcompat.content.res.AppCompatResources;

public class CouponBindingImpl extends CouponBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout labelContainer;
    @NonNull
    private final android.widget.ImageView checkIcon;
    @NonNull
    private final android.widget.TextView titleView;
    // bit 0: coupon, bit 1: full rebind
    private long mDirtyFlags = -1;

    public CouponBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the number of views mapped from the layout, and the private constructor reads
        // indexes 0 to 2 from the result.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.labelContainer = (android.widget.LinearLayout) bindings[0];
        this.labelContainer.setTag(null);
        this.checkIcon = (android.widget.ImageView) bindings[1];
        this.checkIcon.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending coupon bit, which is harmless because
            // 0x2 alone makes executeBindings refresh every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setCoupon((com.tellelia.trailertiger.model.PayMoney.CouponBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable com.tellelia.trailertiger.model.PayMoney.CouponBean Coupon) {
        this.coupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setCoupon that runs during
            // this pass sets a fresh bit after the copy and requests its own rebind, so its change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String couponTitle = null;
        com.tellelia.trailertiger.model.PayMoney.CouponBean coupon = this.coupon;
        boolean couponChose = false;
        android.graphics.drawable.Drawable couponChoseDrawable = null;

        // Mask 0x3 covers the coupon bit and the full-rebind bit. For example, after only
        // setCoupon the flags are 0x1, and 0x1 & 0x3 is nonzero, so both views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {


                if (coupon != null) {
                    // read coupon.title
                    couponTitle = coupon.getTitle();
                    // read coupon.chose
                    couponChose = coupon.getChose();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(couponChose) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if (couponChose) {
                couponChoseDrawable = AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.ic_tr_chose_on);
            } else {
                couponChoseDrawable = AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.ic_tr_chose_off);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, couponChoseDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, couponTitle);
        }
    }

}
