/*
 * Abstract binding for a layout with three ImageViews, left, centre and right, and no variables.
 * The constructor only stores the views and passes the rest to ViewDataBinding.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageBinding extends ViewDataBinding {
  public final ImageView leftImage;

  public final ImageView centerImage;

  public final ImageView rightImage;

  protected ThreeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView centerImage, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.centerImage = centerImage;
    this.rightImage = rightImage;
  }
}
