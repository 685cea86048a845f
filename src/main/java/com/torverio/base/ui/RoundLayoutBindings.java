/*
 * Static setter that recolors the fill of a QMUIRoundLinearLayout's round background with one
 * color for every state.
 */
package com.torverio.base.ui;

import android.content.res.ColorStateList;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class RoundLayoutBindings {

    public static void setFillColor(QMUIRoundLinearLayout target, int color) {
        // Throws ClassCastException if the background has been replaced by another drawable type.
        QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) target.getBackground();
        drawable.setBgData(ColorStateList.valueOf(color));
        target.setBackground(drawable);
    }


}
