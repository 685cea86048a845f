/*
 * Abstract binding for a row bound to one CancelItems value. It exposes the row's root
 * LinearLayout, and concrete subclasses implement setItem.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.bean.CancelItems;

public abstract class CancelItemBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  protected CancelItems item;

  protected CancelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract, so each concrete binding decides how a new item is stored and shown in the row.
   */
  public abstract void setItem(CancelItems item);
}
