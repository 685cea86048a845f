/*
 * Abstract binding for a car-type list item that exposes its icon, container and name views and
 * holds a DataInfoBean.CarTypeBean variable. The subclass constructor supplies the three views and
 * the subclass implements setCarType.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.DataInfoBean;

public abstract class CarTypeItemBinding extends ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final android.widget.ImageView iconImage;
  @androidx.annotation.NonNull
  public final LinearLayout itemLayout;
  @androidx.annotation.NonNull
  public final android.widget.TextView nameText;
  // variables
  @androidx.databinding.Bindable
  protected DataInfoBean.CarTypeBean carType;

  protected CarTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView iconImage, LinearLayout itemLayout, android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind; null is allowed, as the
   * annotation shows.
   */
  public abstract void setCarType(@androidx.annotation.Nullable DataInfoBean.CarTypeBean CarType);
}
