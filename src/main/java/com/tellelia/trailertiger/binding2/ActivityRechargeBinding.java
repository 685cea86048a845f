/*
 * Abstract binding for the recharge screen: inflate builds it from the activity_recharge layout,
 * exposes the root LinearLayout and the recyclerMoney RecyclerView as public fields, and keeps a
 * RechargeViewModel for a subclass to bind.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.RechargeViewModel;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same default path as the call-service binding: no parent and not attached, so the caller
    // places the root view.
    return (ActivityRechargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerMoney;

  @Nullable
  protected RechargeViewModel viewModel;

  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerMoney) {
    // The views arrive already located by the subclass and are kept in final fields, so they stay
    // the same for the whole life of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerMoney = recyclerMoney;
  }
}
