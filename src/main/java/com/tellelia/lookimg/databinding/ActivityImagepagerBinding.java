/*
 * Base binding type for the image pager layout. It exposes the indicator text, the back button and
 * the pager as fields, plus the vm variable that the subclass fills and observes. inflate finds
 * the concrete binding through the data binding runtime, using the layout id.
 */
package com.tellelia.lookimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tellelia.lookimg.LayoutIds;
import com.tellelia.lookimg.viewmodel.ImageTextViewModel;

public abstract class ActivityImagepagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager pager;

  protected ImageTextViewModel vm;

  protected ActivityImagepagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExtra, TextView indicator, ImageView ivBack, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.pager = pager;
  }

  public static ActivityImagepagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagepagerBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null root with false means the view is inflated detached.
    return (ActivityImagepagerBinding)inflateInternal(inflater, LayoutIds.activityImagepager, null, false, component);
  }
}
