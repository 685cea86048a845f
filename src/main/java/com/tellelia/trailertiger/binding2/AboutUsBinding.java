/*
 * Abstract binding for the activity_about_us layout. It exposes two layouts and the version text
 * view, and holds the AboutUsViewModel slot that a concrete subclass fills. inflate uses the
 * default binding component and inflates without a parent, so the caller attaches the root view.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.AboutUsViewModel;

public abstract class AboutUsBinding extends ViewDataBinding {
  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final TextView versionText;

  /**
   * Stays null until a subclass's setViewModel stores a value; bindings read it when they run.
   */
  protected AboutUsViewModel viewModel;

  protected AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.versionText = versionText;
  }

  public static AboutUsBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutUsBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // The cast holds only when the layout's binding class is an AboutUsBinding; otherwise it
    // throws ClassCastException.
    return (AboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, null, false, bindingComponent);
  }
}
