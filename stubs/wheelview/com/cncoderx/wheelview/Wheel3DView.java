/*
 * Replacement for cncoderx WheelView's Wheel3DView (not served): the wheel the layouts use; drawn flat, as a
 * plain WheelView.
 */
package com.cncoderx.wheelview;

import android.content.Context;
import android.util.AttributeSet;

public class Wheel3DView extends WheelView {
    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
