/*
 * Abstract binding for a driver order row that holds an order, its position and a
 * DriverOrderListVModel. Subclasses implement setOrder, setPosition and setHandler; setHandler
 * takes the same view-model type as the viewModel field.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.viewmodel.DriverOrderListVModel;

public abstract class ItemDriverOrderBinding extends ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected OrderList order;
  @androidx.databinding.Bindable
  protected Integer position;
  @androidx.databinding.Bindable
  protected DriverOrderListVModel viewModel;

  protected ItemDriverOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  public abstract void setOrder(@androidx.annotation.Nullable OrderList Order);

  /**
   * Takes a boxed Integer, so a null position is allowed, as the annotation states.
   */
  public abstract void setPosition(@androidx.annotation.Nullable Integer Position);

  public abstract void setHandler(@androidx.annotation.Nullable DriverOrderListVModel Handler);
}
