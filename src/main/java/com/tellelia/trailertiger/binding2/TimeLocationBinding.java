/*
 * Abstract data-binding base for a layout with two Wheel3DView pickers, exposed as the public
 * final fields firstWheel and secondWheel so callers can reach them directly.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cncoderx.wheelview.Wheel3DView;

public abstract class TimeLocationBinding extends ViewDataBinding {

    public final com.cncoderx.wheelview.Wheel3DView firstWheel;
    public final com.cncoderx.wheelview.Wheel3DView secondWheel;

    protected TimeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Wheel3DView firstWheel, Wheel3DView secondWheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
    }
}
