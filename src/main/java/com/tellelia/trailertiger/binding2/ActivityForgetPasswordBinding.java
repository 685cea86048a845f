/*
 * Abstract binding for the forgot-password screen that holds a ForgetPasswordVModel variable.
 * inflate inflates R.layout.activity_forget_password using the default component and returns the
 * concrete binding as this type. It declares no view fields, so views are reached through the root
 * or the subclass.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.ForgetPasswordVModel;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  // variables
  @androidx.databinding.Bindable
  protected ForgetPasswordVModel mViewModel;

  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  @androidx.annotation.NonNull
  public static ActivityForgetPasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityForgetPasswordBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
    // No parent and attachToParent false: the returned root is detached until the caller adds it,
    // for example as the activity's content view.
    return ((ActivityForgetPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_password, null, false, bindingComponent));
  }
}
