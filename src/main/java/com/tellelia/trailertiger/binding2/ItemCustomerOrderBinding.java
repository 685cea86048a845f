/*
 * Abstract binding for one customer order list item, holding the order, its list position and the
 * shared list view model. Concrete subclasses fill these protected fields through the three
 * setters.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.viewmodel.CustomerOrderListVModel;

public abstract class ItemCustomerOrderBinding extends ViewDataBinding {
  protected OrderList mOrderList;

  protected Integer mPosition;

  protected CustomerOrderListVModel mViewModel;

  protected ItemCustomerOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOrderList(OrderList orderList);

  /**
   * The position is a boxed Integer, so a null value can reach the subclass.
   */
  public abstract void setPosition(Integer position);

  public abstract void setViewModel(CustomerOrderListVModel viewModel);
}
