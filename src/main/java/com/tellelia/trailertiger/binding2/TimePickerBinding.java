/*
 * Holds the day, month and year WheelTimeView references of a time picker layout as public final
 * fields, assigned once by the constructor after it forwards the component, root and field count
 * to ViewDataBinding.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.view.timeview.WheelTimeView;

public abstract class TimePickerBinding extends ViewDataBinding {

  public final WheelTimeView dayWheel;

  public final WheelTimeView monthWheel;

  public final WheelTimeView yearWheel;

  protected TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelTimeView dayWheel, WheelTimeView monthWheel, WheelTimeView yearWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }
}
