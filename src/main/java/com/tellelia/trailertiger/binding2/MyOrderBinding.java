/*
 * Declares the view holder for the my-order layout. The constructor receives the layout's views
 * and keeps thirteen of them in public final fields, and the static inflate methods build an
 * instance from R.layout.activity_my_order. A subclass fills in the views and the protected
 * CustomerOrderVModel.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.CustomerOrderVModel;
import com.torverio.base.widget.DelEditText;

public abstract class MyOrderBinding extends ViewDataBinding {
    public final QMUIRoundButton roundButton1;
    public final QMUIRoundButton butChoseSort;
    public final QMUIRoundButton butOutTimeEnd;
    public final QMUIRoundButton butSearchIn;
    public final QMUIRoundButton butOutTimeStart;
    public final QMUIRoundButton butSearchOut;
    public final DrawerLayout drawerLayout;
    public final DelEditText searchEdit;
    public final TextView flClear;
    public final TextView flToSearch;
    public final LinearLayout containerLayout;
    public final QMUITabSegment tabSegment;
    public final TextView tvSearch;
    /**
     * Protected so subclasses can store and read the bound model.
     */
    protected CustomerOrderVModel viewModel;

    /**
     * The field names do not follow the argument names: flClear takes titleText2, flToSearch takes
     * subtitleText2, tvSearch takes countText2, and the six buttons take roundButton12 to
     * roundButton62 in order.
     */
    protected MyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton roundButton12, QMUIRoundButton roundButton22, QMUIRoundButton roundButton32, QMUIRoundButton roundButton42, QMUIRoundButton roundButton52, QMUIRoundButton roundButton62, DrawerLayout drawerLayout2, DelEditText searchEdit2, TextView titleText2, TextView subtitleText2, FrameLayout lay1, LinearLayout containerLayout2, QMUITabSegment tabSegment2, TextView countText2, QMUIViewPager viewPager22) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundButton1 = roundButton12;
        this.butChoseSort = roundButton22;
        this.butOutTimeEnd = roundButton32;
        this.butSearchIn = roundButton42;
        this.butOutTimeStart = roundButton52;
        this.butSearchOut = roundButton62;
        this.drawerLayout = drawerLayout2;
        this.searchEdit = searchEdit2;
        this.flClear = titleText2;
        this.flToSearch = subtitleText2;
        this.containerLayout = containerLayout2;
        this.tabSegment = tabSegment2;
        this.tvSearch = countText2;
    }

    public static MyOrderBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyOrderBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view
        // itself; the cast needs the layout to be bound to a MyOrderBinding subclass.
        return (MyOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_order, null, false, component);
    }
}
