package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.view.timeview.WheelTimeView;

/**
 * Abstract binding that exposes the three wheel views of the time picker. Each is assigned once,
 * in the constructor.
 */
public abstract class TimePickerBinding extends ViewDataBinding {

  public final WheelTimeView wvMonthdays;

  public final WheelTimeView wvOnlyHour;

  public final WheelTimeView wvOnlyMinute;

  protected TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelTimeView wvMonthdays, WheelTimeView wvOnlyHour, WheelTimeView wvOnlyMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvMonthdays = wvMonthdays;
    this.wvOnlyHour = wvOnlyHour;
    this.wvOnlyMinute = wvOnlyMinute;
  }
}
