/*
 * Abstract binding for the place-order screen. It gives screen code the address, name and phone
 * inputs, the vehicle-type and bottom rows, a cost image and the map view. The static inflate
 * methods build it from R.layout.activity_place_order without a parent.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.PlaceOrderViewModel;
import com.torverio.base.widget.DelEditText;

public abstract class PlaceOrderBinding extends ViewDataBinding {
  public final DelEditText addressInput;

  public final LinearLayout bottomLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout llVehicleType;

  public final ImageView imgTrCost;

  public final MapView mapView;

  public final DelEditText nameInput;

  public final DelEditText phoneInput;

  protected PlaceOrderViewModel viewModel;

  /**
   * Subclasses must pass the views in this parameter order, which differs from the order of the
   * field declarations.
   */
  protected PlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelEditText addressInput, DelEditText nameInput, DelEditText phoneInput, ImageView imgTrCost,
      LinearLayout bottomLayout, QMUILinearLayout bottomView, LinearLayout llVehicleType,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.bottomLayout = bottomLayout;
    // contentLayout is not passed in but is the root view cast to LinearLayout, so the layout's
    // root must be a LinearLayout or construction throws ClassCastException.
    this.contentLayout = (LinearLayout) _root;
    this.llVehicleType = llVehicleType;
    this.imgTrCost = imgTrCost;
    this.mapView = mapView;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
  }

  public static PlaceOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaceOrderBinding inflate(LayoutInflater inflater,
      Object component) {
    // It is inflated with a null parent and not attached, so the caller is responsible for adding
    // the root view to its window.
    return (PlaceOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_place_order, null, false, component);
  }
}
