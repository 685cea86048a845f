/*
 * Holds a QMUIRoundButton and an ImageView resolved from a layout, with no bound variables and no
 * inflate helpers. Subclasses pass the views and the observable slot count to the constructor.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class RoundButtonImageBinding extends ViewDataBinding {
  @NonNull

  public final QMUIRoundButton button;

  @NonNull

  public final ImageView image;

  protected RoundButtonImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton button, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
  }
}
