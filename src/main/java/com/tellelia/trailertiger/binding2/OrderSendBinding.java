/*
 * Abstract binding for an order's send section. It exposes a map image and a phone text view and
 * holds two variables, a Boolean flag and a SendBean, which subclasses set through the abstract
 * setters.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.DataInfoBean;

public abstract class OrderSendBinding extends ViewDataBinding {
  public final ImageView imgMap;

  public final TextView tvPhone;

  /**
   * Boxed Boolean, so it can be null until setFlag stores a value.
   */
  protected Boolean flag;

  /**
   * The send entry nested in DataInfoBean.OrderBean; it is null until setSend runs.
   */
  protected DataInfoBean.OrderBean.SendBean send;

  protected OrderSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMap, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMap = imgMap;
    this.tvPhone = tvPhone;
  }

  public abstract void setFlag(Boolean flag);

  public abstract void setSend(DataInfoBean.OrderBean.SendBean send);
}
