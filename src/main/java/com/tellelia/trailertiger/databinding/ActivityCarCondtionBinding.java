/*
 * Holds the car-condition layout's confirm button, image and voucher list as public fields, plus a
 * protected CarConditionViewModel, and inflates R.layout.activity_car_condtion through the default
 * binding component.
 */
package com.tellelia.trailertiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.CarConditionViewModel;

public abstract class ActivityCarCondtionBinding extends ViewDataBinding {
    public final QMUIRoundButton butSure;
    public final ImageView imageView;
    public final RecyclerView recyclerVoucher;
    protected CarConditionViewModel viewModel;

    /**
     * The arguments are stored in parameter order: the button, the image, then the RecyclerView.
     */
    protected ActivityCarCondtionBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton roundButton2, ImageView imageView2, RecyclerView recyclerView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.butSure = roundButton2;
        this.imageView = imageView2;
        this.recyclerVoucher = recyclerView2;
    }

    public static ActivityCarCondtionBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarCondtionBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflated without a parent and not attached, so the caller adds the returned root.
        return (ActivityCarCondtionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_condtion, null, false, component);
    }
}
