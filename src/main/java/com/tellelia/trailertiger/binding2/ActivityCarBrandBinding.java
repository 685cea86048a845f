/*
 * Holds the car-brand screen's views: its recycler view, its side bar, and a CarBrandViewModel
 * slot for subclasses to fill. The inflate methods build it from R.layout.activity_car_brand
 * without attaching it to any parent.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.view.CircleTextView;
import com.tellelia.trailertiger.view.SideBar;
import com.tellelia.trailertiger.viewmodel.CarBrandViewModel;

public abstract class ActivityCarBrandBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SideBar sideBar;
    protected CarBrandViewModel viewModel;

    protected ActivityCarBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SideBar sideBar, CircleTextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
    }

    public static ActivityCarBrandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarBrandBinding inflate(LayoutInflater inflater, Object component) {
        // The parent is null and attach is false, so the caller must add the returned root view to
        // its own hierarchy.
        return (ActivityCarBrandBinding)inflateInternal(inflater, R.layout.activity_car_brand, null, false, component);
    }
}
