/*
 * Abstract binding for the account bill fragment: two inflate methods build it from the
 * fragment_account_bill layout, and unlike the activity bindings they take a parent ViewGroup and
 * an attach flag.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.trailertiger.R;

public abstract class FragmentAccountBillBinding extends ViewDataBinding {
  @NonNull
  public static FragmentAccountBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules: with true the new view is added to
    // root, with false it is returned unattached.
    return (FragmentAccountBillBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_bill, root, attachToRoot, component);
  }

  protected FragmentAccountBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView getRecyclerView, SwipeRefreshLayout srfBill) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
