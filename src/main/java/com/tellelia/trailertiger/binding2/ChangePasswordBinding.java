/*
 * Abstract binding for activity_change_password. It exposes no views, only a
 * ChangePasswordViewModel slot. inflate uses the default binding component and leaves the root
 * view unattached.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.ChangePasswordViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  protected ChangePasswordViewModel viewModel;

  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // The cast throws ClassCastException if the layout does not produce a ChangePasswordBinding.
    return (ChangePasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_password, null, false, bindingComponent);
  }
}
