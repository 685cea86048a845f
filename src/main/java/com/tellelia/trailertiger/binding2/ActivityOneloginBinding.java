/*
 * Abstract binding for the activity_onelogin layout. It exposes the one-click login button, the
 * constraint layout and the title and subtitle text views. It also keeps a LoginVModel slot for a
 * concrete subclass to set.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.LoginVModel;

public abstract class ActivityOneloginBinding extends ViewDataBinding {
  public final QMUIRoundButton btnOneClickLogin;

  public final ConstraintLayout cl;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Null until a subclass stores the bound view model.
   */
  protected LoginVModel viewModel;

  protected ActivityOneloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnOneClickLogin, ConstraintLayout cl, ImageView imageView,
      TextView titleText, TextView subtitleText) {
    // The count is passed to ViewDataBinding, which sizes its observer slots by it, so subclasses
    // must register sources only within that range.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOneClickLogin = btnOneClickLogin;
    this.cl = cl;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ActivityOneloginBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default binding component from DataBindingUtil, which is null unless one
    // has been set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneloginBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflated without a parent or attaching, so the caller adds the root view. The cast holds
    // only if the layout's binding is a ActivityOneloginBinding.
    return (ActivityOneloginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_onelogin, null, false, bindingComponent);
  }
}
