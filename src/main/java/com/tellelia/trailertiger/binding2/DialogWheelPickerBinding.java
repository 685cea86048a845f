/*
 * Holds a wheel picker dialog's four Wheel3DView columns, named for year, month, day and time. It
 * has no inflate method, so a subclass or caller supplies the root view.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cncoderx.wheelview.Wheel3DView;

public abstract class DialogWheelPickerBinding extends ViewDataBinding {
    public final Wheel3DView wheelYear;
    public final Wheel3DView wheelMonth;
    public final Wheel3DView wheelDay;
    public final Wheel3DView wheelTime;

    protected DialogWheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, Wheel3DView wheelYear, Wheel3DView wheelMonth, Wheel3DView wheelDay, Wheel3DView wheelTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wheelYear = wheelYear;
        this.wheelMonth = wheelMonth;
        this.wheelDay = wheelDay;
        this.wheelTime = wheelTime;
    }
}
