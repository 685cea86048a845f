/*
 * Abstract binding for the call-service screen: both inflate methods build it from the
 * activity_call_service layout through ViewDataBinding.inflateInternal, and it keeps the
 * CallServiceVModel that a subclass reads when it fills the views.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.viewmodel.CallServiceVModel;

public abstract class ActivityCallServiceBinding extends ViewDataBinding {
  @NonNull
  public static ActivityCallServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false for attaching, so the returned root view is left for the caller to
    // place.
    return (ActivityCallServiceBinding)ViewDataBinding.inflateInternal(inflater, com.tellelia.trailertiger.R.layout.activity_call_service, null, false, component);
  }

  @Nullable
  protected CallServiceVModel viewModel;

  protected ActivityCallServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
