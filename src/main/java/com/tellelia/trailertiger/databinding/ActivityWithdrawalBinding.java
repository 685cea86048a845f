/*
 * Abstract binding for the withdrawal screen that holds a WithdrawalViewModel variable, in a field
 * named viewModel rather than mViewModel. inflate inflates R.layout.activity_withdrawal with the
 * default component and returns the concrete binding cast to this type.
 */
package com.tellelia.trailertiger.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.WithdrawalViewModel;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected WithdrawalViewModel viewModel;

  protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  @androidx.annotation.NonNull
  public static ActivityWithdrawalBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, so callers normally use
    // only this method.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityWithdrawalBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
    // No parent and attachToParent false, so the returned root view is not attached anywhere until
    // the caller adds it.
    return ((ActivityWithdrawalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal, null, false, bindingComponent));
  }
}
