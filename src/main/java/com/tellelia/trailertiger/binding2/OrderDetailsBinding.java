/*
 * Abstract binding base for activity_order_details. It holds the round button, the frame image,
 * the root layout and the voucher list as public fields, plus a protected view model field for a
 * subclass to fill. The static inflate methods build it through inflateInternal with no parent.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;

/**
 * Base type for activity_order_details. Of the two LinearLayout arguments, only the first (the root,
 * llRoot) is kept.
 */
public abstract class OrderDetailsBinding extends ViewDataBinding {

    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton roundButton;
    public final android.widget.ImageView ivFrameImg;
    public final android.widget.LinearLayout llRoot;
    public final androidx.recyclerview.widget.RecyclerView recyclerVoucher;
    protected com.tellelia.trailertiger.viewmodel.OrderDetailsVModel mViewModel;

    /**
     * imageView is exposed as ivFrameImg and llMapLoadNull as llRoot.
     */
    protected OrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton roundButton
        , android.widget.ImageView imageView
        , android.widget.LinearLayout llMapLoadNull
        , android.widget.LinearLayout llMapLoad
        , androidx.recyclerview.widget.RecyclerView recyclerVoucher
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundButton = roundButton;
        this.ivFrameImg = imageView;
        this.llRoot = llMapLoadNull;
        this.recyclerVoucher = recyclerVoucher;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is not attached to
     * any view and the caller must place it.
     */
    public static OrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderDetailsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (OrderDetailsBinding)inflateInternal(inflater, R.layout.activity_order_details, null, false, bindingComponent);
    }
}
