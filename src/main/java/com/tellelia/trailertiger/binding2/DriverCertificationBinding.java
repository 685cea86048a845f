/*
 * Abstract binding for R.layout.activity_driver_certification that holds a
 * DriverCertificationVModel for subclasses and exposes no views. inflate supplies the default
 * component, and inflateWithComponent inflates the layout with no parent and casts the result to
 * this type.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tellelia.trailertiger.viewmodel.DriverCertificationVModel;

public abstract class DriverCertificationBinding extends ViewDataBinding {

    // variables
    protected DriverCertificationVModel viewModel;

    // Static methods for inflating/binding
    @NonNull
    public static DriverCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DriverCertificationBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast succeeds only if that layout maps to a subclass of this binding.
        return (DriverCertificationBinding) inflateInternal(inflater,
                com.tellelia.trailertiger.R.layout.activity_driver_certification, null, false, component);
    }

    protected DriverCertificationBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
