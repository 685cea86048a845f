package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.view.timeview.WheelTimeView;

/**
 * Holds the day, month and year wheels; with no inflate helper here, instances come from a
 * generated subclass.
 */
public abstract class WheelTimeBinding extends ViewDataBinding {
  public final WheelTimeView dayWheel;

  public final WheelTimeView monthWheel;

  public final WheelTimeView yearWheel;

  protected WheelTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelTimeView dayWheel, WheelTimeView monthWheel, WheelTimeView yearWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }
}
