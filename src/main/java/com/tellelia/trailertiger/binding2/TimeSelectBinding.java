/*
 * Abstract binding that exposes two WheelTimeView fields, start and end. The subclass constructor
 * supplies them and they are final afterwards; no variables are declared, so this binding only
 * hands out these views.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.view.timeview.WheelTimeView;

public abstract class TimeSelectBinding extends ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final WheelTimeView startTimeView;
  @androidx.annotation.NonNull
  public final WheelTimeView endTimeView;

  protected TimeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , WheelTimeView startTimeView, WheelTimeView endTimeView) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.startTimeView = startTimeView;
    this.endTimeView = endTimeView;
  }
}
