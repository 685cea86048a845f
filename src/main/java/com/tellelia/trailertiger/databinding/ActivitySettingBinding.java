/*
 * Abstract binding for activity_setting. It exposes the logout button, two layouts and three text
 * views, plus a SettingViewModel slot for a concrete subclass. inflate goes through the default
 * binding component and leaves the root unattached.
 */
package com.tellelia.trailertiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  public final QMUIRoundButton butLogout;

  public final LinearLayout leftLayout;

  public final LinearLayout llLayCheckupdate;

  public final TextView cacheText;

  public final TextView passwordText;

  public final TextView logoutText;

  /**
   * Null until a subclass stores the bound view model.
   */
  protected SettingViewModel viewModel;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton butLogout, LinearLayout leftLayout, LinearLayout llLayCheckupdate,
      TextView cacheText, TextView passwordText, TextView logoutText) {
    // The count is handed to ViewDataBinding to size its observer slots for the sources a subclass
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.butLogout = butLogout;
    this.leftLayout = leftLayout;
    this.llLayCheckupdate = llLayCheckupdate;
    this.cacheText = cacheText;
    this.passwordText = passwordText;
    this.logoutText = logoutText;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    // getDefaultComponent returns null unless an app-wide component has been set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // There is no parent and no attach, so the caller adds the root view. The result must be a
    // ActivitySettingBinding or the cast throws ClassCastException.
    return (ActivitySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
  }
}
