/*
 * Declares the abstract binding for the activity_vehicle_manage layout. It exposes the layout's
 * RecyclerView and offers a factory that inflates the layout into its concrete binding.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.trailertiger.R;

/**
 * Base type for activity_vehicle_manage: the vehicle list.
 */
public abstract class ActivityVehicleManageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityVehicleManageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityVehicleManageBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller places the
        // root. The cast assumes the layout's binding extends this class.
        return (ActivityVehicleManageBinding) inflateInternal(inflater, R.layout.activity_vehicle_manage, null, false, DataBindingUtil.getDefaultComponent());
    }
}
