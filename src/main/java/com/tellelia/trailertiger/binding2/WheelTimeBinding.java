/*
 * Abstract binding for a three-wheel time picker that exposes its hour, minute and second
 * WheelTimeView instances as final fields.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.view.timeview.WheelTimeView;

public abstract class WheelTimeBinding extends ViewDataBinding {
  public final WheelTimeView hour;

  public final WheelTimeView mins;

  public final WheelTimeView second;

  protected WheelTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelTimeView hour, WheelTimeView mins, WheelTimeView second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hour = hour;
    this.mins = mins;
    this.second = second;
  }
}
