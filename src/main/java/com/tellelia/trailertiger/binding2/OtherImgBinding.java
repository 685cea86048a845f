/*
 * Abstract binding for one extra image of an order: it exposes the item's ImageView and keeps the
 * OrderList.OtherImg that subclasses store via setOtherImg.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.OrderList;

public abstract class OtherImgBinding extends ViewDataBinding {
  /**
   * It is final and assigned once in the constructor, so the view reference never changes for this
   * binding.
   */
  public final ImageView imageView;

  protected OrderList.OtherImg mOtherImg;

  protected OtherImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setOtherImg(OrderList.OtherImg otherImg);
}
