/*
 * Gives the activity_my_order layout its own binding type on top of MyOrderBinding, which holds
 * the views; the constructor only forwards them, and inflate builds the layout.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.trailertiger.R;
import com.torverio.base.widget.DelEditText;

/**
 * activity_my_order under the name CustomerOrderActivity inflates; MyOrderActivity inflates the
 * same layout as MyOrderBinding, which holds the views.
 */
public abstract class ActivityMyOrderBinding extends MyOrderBinding {

    /**
     * Each view goes to MyOrderBinding unchanged and in the same order; ActivityMyOrderBindingImpl
     * fills these arguments from its bindings array, so a reordering here must be matched there.
     */
    protected ActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton roundButton1, QMUIRoundButton butChoseSort, QMUIRoundButton butOutTimeEnd, QMUIRoundButton butSearchIn, QMUIRoundButton butOutTimeStart, QMUIRoundButton butSearchOut, DrawerLayout drawerLayout, DelEditText searchEdit, TextView flClear, TextView flToSearch, FrameLayout layContainer, LinearLayout containerLayout, QMUITabSegment tabSegment, TextView tvSearch, QMUIViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount, roundButton1, butChoseSort, butOutTimeEnd, butSearchIn, butOutTimeStart, butSearchOut, drawerLayout, searchEdit, flClear, flToSearch, layContainer, containerLayout, tabSegment, tvSearch, viewPager);
    }

    public static ActivityMyOrderBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the caller must attach the returned root
        // view itself; the default DataBindingComponent is used.
        return (ActivityMyOrderBinding) inflateInternal(inflater, R.layout.activity_my_order, null, false, DataBindingUtil.getDefaultComponent());
    }
}
