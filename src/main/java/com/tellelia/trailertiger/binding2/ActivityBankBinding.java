/*
 * Abstract binding for the bank screen that holds a BankVModel variable. inflate loads
 * R.layout.activity_bank through the default binding component and returns the concrete binding,
 * cast to this type, for callers to use.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.BankVModel;

public abstract class ActivityBankBinding extends ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected BankVModel mViewModel;

  protected ActivityBankBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  @androidx.annotation.NonNull
  public static ActivityBankBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, passing the app-wide default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityBankBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
    // Inflates with no parent and attachToParent false, so the caller must attach the returned
    // root view itself.
    return ((ActivityBankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bank, null, false, bindingComponent));
  }
}
