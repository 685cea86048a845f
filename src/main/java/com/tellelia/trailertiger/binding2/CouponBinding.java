/*
 * Abstract binding base that carries one CouponBean variable and keeps no views; subclasses
 * implement setCoupon to take the value.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CouponBinding extends ViewDataBinding {

    protected com.tellelia.trailertiger.model.PayMoney.CouponBean coupon;

    protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCoupon(com.tellelia.trailertiger.model.PayMoney.CouponBean coupon);

}
