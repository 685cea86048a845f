/*
 * Base binding for the coupon layout, which holds the tab strip view and inflates the layout
 * through the data binding library. The subclass passes in the tab segment that it finds in the
 * inflated view.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.trailertiger.R;

/**
 * Base type for activity_coupon: the coupon tabs.
 */
public abstract class ActivityCouponBinding extends ViewDataBinding {

    @NonNull
    public final QMUITabSegment tabLayout;

    protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUITabSegment tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false attach flag return a detached view hierarchy, bound with the
        // default component.
        return (ActivityCouponBinding) inflateInternal(inflater, R.layout.activity_coupon, null, false, DataBindingUtil.getDefaultComponent());
    }
}
