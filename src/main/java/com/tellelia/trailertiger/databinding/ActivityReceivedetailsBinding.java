/*
 * Declares the binding base for the receive-details screen. A subclass passes its mapped root
 * LinearLayout and AMap MapView into the constructor. Callers obtain an instance through inflate,
 * which resolves the default component and delegates to the overload that inflates the layout.
 */
package com.tellelia.trailertiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.ReceiveDetailsVModel;

/**
 * Base binding for R.layout.activity_receivedetails, exposing the root layout and the map view.
 */
public abstract class ActivityReceivedetailsBinding extends ViewDataBinding {
   public final LinearLayout rootLayout;
   public final MapView mapView;
   /**
    * Stays null until a subclass assigns it.
    */
   protected ReceiveDetailsVModel viewModel;

   protected ActivityReceivedetailsBinding(Object bindingComponent, View root, int fieldCount, LinearLayout rootLayout, MapView mapView) {
      super(bindingComponent, root, fieldCount);
      this.rootLayout = rootLayout;
      this.mapView = mapView;
   }

   /**
    * Uses the process-wide default component, which may be null if none was installed.
    */
   public static ActivityReceivedetailsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * The cast requires the layout's binding to be an ActivityReceivedetailsBinding. Otherwise it
    * throws ClassCastException.
    */
   @Deprecated
   public static ActivityReceivedetailsBinding inflate(LayoutInflater inflater, Object component) {
      // The returned root is detached, so the caller adds it to a parent.
      return (ActivityReceivedetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_receivedetails, null, false, component);
   }
}
