/*
 * Abstract binding for the publish-path screen that exposes the vehicle-type LinearLayout and
 * holds a PublishPathViewModel variable. inflate inflates R.layout.activity_publish_path through
 * the default component.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.PublishPathViewModel;

/**
 * Base for the publish-path screen binding. llVehicleType is passed in by the subclass and fixed once
 * the constructor ends.
 */
public abstract class ActivityPublishPathBinding extends ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final LinearLayout llVehicleType;
  // variables
  @androidx.databinding.Bindable
  protected PublishPathViewModel mViewModel;

  protected ActivityPublishPathBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout llVehicleType) {
    super(_bindingComponent, _root, _localFieldCount
        );
    // Assigned after super returns, so code in the base constructor would still see this field as
    // null.
    this.llVehicleType = llVehicleType;
  }

  @androidx.annotation.NonNull
  public static ActivityPublishPathBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component; call inflateWithComponent directly only when a
    // specific component is needed.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityPublishPathBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
    // The cast is to the abstract type; the concrete binding behind it is what inflateInternal
    // created for this layout.
    return ((ActivityPublishPathBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_path, null, false, bindingComponent));
  }
}
