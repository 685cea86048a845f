/*
 * Declares, as abstract setters, the coupon, position and handler variables of a coupon list
 * binding, with protected handler and coupon fields for subclasses; the constructor only forwards
 * to ViewDataBinding.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.CouponList;

public abstract class CouponListBinding extends ViewDataBinding {

  protected com.tellelia.trailertiger.viewmodel.CouponListVModel handler;

  protected CouponList coupon;

  protected CouponListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCoupon(CouponList value);

  public abstract void setPosition(Integer value);

  public abstract void setHandler(com.tellelia.trailertiger.viewmodel.CouponListVModel value);
}
