/*
 * Abstract binding for a home driver item: it keeps an OrderList in order and a HomeDriverVModel
 * in accountViewModel, and declares setOrder and setHandler for a subclass to implement.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.viewmodel.HomeDriverVModel;

public abstract class ItemHomeDriverBinding extends ViewDataBinding {
  @Nullable
  protected OrderList order;

  @Nullable
  protected HomeDriverVModel accountViewModel;

  protected ItemHomeDriverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOrder(@Nullable OrderList order);

  public abstract void setHandler(@Nullable HomeDriverVModel handler);
}
