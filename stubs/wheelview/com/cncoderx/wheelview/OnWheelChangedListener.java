/*
 * Replacement for cncoderx WheelView's OnWheelChangedListener (not served): told when the chosen entry changes.
 */
package com.cncoderx.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView view, int oldIndex, int newIndex);
}
