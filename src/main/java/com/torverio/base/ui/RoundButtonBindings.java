/*
 * Static setters that recolor a QMUIRoundButton's round background, one for the fill and one for
 * the stroke, using a single color for every state.
 */
package com.torverio.base.ui;

import android.content.res.ColorStateList;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class RoundButtonBindings {

    public static void setFillColor(QMUIRoundButton target, int color) {
        // The cast fails unless the button's background is still a QMUIRoundButtonDrawable.
        QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) target.getBackground();
        drawable.setBgData(ColorStateList.valueOf(color));
        target.setBackground(drawable);
    }

    public static void setStrokeColor(QMUIRoundButton target, int color) {
        QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) target.getBackground();
        drawable.setStrokeColors(ColorStateList.valueOf(color));
        target.setBackground(drawable);
    }

}
