/*
 * Exposes the address form's views as final fields that the constructor sets once, and keeps the
 * current view model for getViewModel to return. inflate builds the layout through the default
 * binding component and returns it typed as this class, so callers reach the fields without casts.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.AddressAddViewModel;
import com.torverio.base.widget.DelEditText;

/**
 * Base type for activity_address_add, the address form. A subclass assigns viewModel.
 */
public abstract class ActivityAddressAddBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRoundButton butSave;
    @NonNull
    public final DelEditText detailAddressInput;
    @NonNull
    public final DelEditText contactNameInput;
    @NonNull
    public final DelEditText phoneInput;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final LinearLayout llChoseMap;
    @NonNull
    public final LinearLayout areaLayout;
    @NonNull
    public final TextView areaNameView;
    /**
     * Null until a subclass's setViewModel runs, so getViewModel can return null.
     */
    protected AddressAddViewModel viewModel;

    /**
     * Each view argument is stored exactly as given, and _localFieldCount goes to the superclass,
     * which sizes its table of observed fields from it.
     */
    protected ActivityAddressAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton butSave, DelEditText detailAddressInput, DelEditText contactNameInput
        , DelEditText phoneInput, ImageView iconView, LinearLayout parentLayout
        , LinearLayout llChoseMap, LinearLayout areaLayout, TextView areaNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.butSave = butSave;
        this.detailAddressInput = detailAddressInput;
        this.contactNameInput = contactNameInput;
        this.phoneInput = phoneInput;
        this.iconView = iconView;
        this.parentLayout = parentLayout;
        this.llChoseMap = llChoseMap;
        this.areaLayout = areaLayout;
        this.areaNameView = areaNameView;
    }

    public abstract void setViewModel(@Nullable AddressAddViewModel viewModel);

    @Nullable
    public AddressAddViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attaching, so the caller must add the returned root to a
        // container. The cast holds only when the layout's binding is this class or a subclass.
        return (ActivityAddressAddBinding) inflateInternal(inflater, R.layout.activity_address_add, null, false, DataBindingUtil.getDefaultComponent());
    }
}
