/*
 * Declares the binding type for activity_pay. It exposes a LinearLayout named container and a
 * PayVModel field, and inflates the layout through the data binding runtime with the default
 * component.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.PayVModel;

/**
 * Base type for activity_pay: the root that payment popups attach to. A subclass assigns viewModel.
 */
public abstract class PayBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass does.
     */
    protected PayVModel viewModel;

    protected PayBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static PayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the returned root view
        // where it is needed.
        return (PayBinding) inflateInternal(inflater, R.layout.activity_pay, null, false, DataBindingUtil.getDefaultComponent());
    }
}
