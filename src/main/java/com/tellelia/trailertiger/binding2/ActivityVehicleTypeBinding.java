/*
 * Abstract data-binding base for the vehicle type screen, holding a VehicleTypeVModel for its
 * subclass to bind. inflate supplies the default binding component, and inflateWithComponent
 * inflates R.layout.activity_vehicle_type with no parent and casts the result to this type.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.VehicleTypeVModel;

public abstract class ActivityVehicleTypeBinding extends ViewDataBinding {

    // variables
    protected VehicleTypeVModel viewModel;

    // Static methods for inflating/binding
    @NonNull
    public static ActivityVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVehicleTypeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToParent false, the caller must add the returned root to a view
        // hierarchy itself.
        return (ActivityVehicleTypeBinding) inflateInternal(inflater,
                R.layout.activity_vehicle_type, null, false, component);
    }

    protected ActivityVehicleTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
