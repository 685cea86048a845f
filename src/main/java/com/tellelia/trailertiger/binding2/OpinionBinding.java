/*
 * Base binding for the opinion screen layout, activity_opinion. It has no public view fields and
 * keeps a protected OpinionVModel for its subclass. The inflate methods inflate that layout with
 * no parent and return it cast to this type.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.OpinionVModel;

public abstract class OpinionBinding extends ViewDataBinding {
  protected OpinionVModel viewModel;

  protected OpinionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToParent false mean the caller attaches the returned root view.
    return (OpinionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_opinion, null, false, component);
  }
}
