/*
 * Gives typed access to the inflated activity_add_vehicle layout. inflate() passes the layout id
 * to ViewDataBinding.inflateInternal and casts the concrete binding it returns to this type. The
 * one-argument inflate uses the app-wide default component from DataBindingUtil.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;

/**
 * Base type for activity_add_vehicle, exposing only recyclerCar. A subclass assigns the
 * AddVehicleVModel viewModel field.
 */
public abstract class ActivityAddVehicleBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerCar;
    protected com.tellelia.trailertiger.viewmodel.AddVehicleVModel viewModel;

    protected ActivityAddVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerCar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerCar = recyclerCar;
    }

    public static ActivityAddVehicleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddVehicleBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attach is false, so the root joins no view group here; the caller
        // must attach it itself, for example with setContentView(binding.getRoot()).
        return (ActivityAddVehicleBinding)inflateInternal(inflater, R.layout.activity_add_vehicle, null, false, bindingComponent);
    }
}
