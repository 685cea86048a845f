/*
 * Base binding for the trip-start details layout, activity_startdetails. It exposes the layout's
 * container and map view and holds the StartDetailsVModel that the subclass binds. The inflate
 * methods inflate that layout with no parent and return it cast to this type.
 */
package com.tellelia.trailertiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.StartDetailsVModel;

public abstract class ActivityStartdetailsBinding extends ViewDataBinding {
  @NonNull

  public final LinearLayout container;

  @NonNull

  public final MapView mapView;

  protected StartDetailsVModel viewModel;

  protected ActivityStartdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mapView = mapView;
  }

  @NonNull
  public static ActivityStartdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the caller must attach the returned root view
    // itself.
    return (ActivityStartdetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_startdetails, null, false, component);
  }
}
