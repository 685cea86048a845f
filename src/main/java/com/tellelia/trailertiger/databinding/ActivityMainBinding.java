package com.tellelia.trailertiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.viewmodel.MainViewModel;
import com.torverio.base.widget.DelEditText;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller installs the root itself.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, com.tellelia.trailertiger.R.layout.activity_main, null, false, component);
  }

  @NonNull
  public final QMUIRoundButton fifthButton;

  @Nullable
  public final QMUIRadiusImageView avatarImage;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final QMUIRoundButton firstButton;

  @NonNull
  public final QMUIRoundButton fourthButton;

  @Nullable
  public final TextView homeText;

  @Nullable
  public final LinearLayout homeLayout;

  @Nullable
  public final ImageView iconImage;

  @Nullable
  public final LinearLayout mineLayout;

  @Nullable
  public final TextView mineText;

  @Nullable
  public final TextView orderText;

  @Nullable
  public final LinearLayout orderLayout;

  @Nullable
  public final DelEditText searchInput;

  @NonNull
  public final QMUIRoundButton secondButton;

  @Nullable
  public final TextView subtitleText;

  @Nullable
  public final TextView titleText;

  @NonNull
  public final QMUIRoundButton sixthButton;

  @NonNull
  public final QMUIRoundButton thirdButton;

  /**
   * Kept for subclasses, which bind it into the views.
   */
  @Nullable
  protected MainViewModel viewModel;

  /**
   * The arguments arrive in the order the concrete binding mapped them, which is not the order the
   * fields are declared in. Keep callers aligned with this parameter list.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton fifthButton, QMUIRoundButton firstButton, QMUIRoundButton fourthButton,
      QMUIRoundButton secondButton, QMUIRoundButton sixthButton, QMUIRoundButton thirdButton,
      FrameLayout contentLayout, DrawerLayout drawerLayout, DelEditText searchInput, TextView titleText,
      TextView subtitleText, ImageView iconImage, ImageView logoImage, QMUIRadiusImageView avatarImage,
      LinearLayout homeLayout, LinearLayout mineLayout, LinearLayout orderLayout, TextView homeText,
      TextView mineText, TextView orderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthButton = fifthButton;
    this.avatarImage = avatarImage;
    this.drawerLayout = drawerLayout;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.homeText = homeText;
    this.homeLayout = homeLayout;
    this.iconImage = iconImage;
    this.mineLayout = mineLayout;
    this.mineText = mineText;
    this.orderText = orderText;
    this.orderLayout = orderLayout;
    this.searchInput = searchInput;
    this.secondButton = secondButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.sixthButton = sixthButton;
    this.thirdButton = thirdButton;
  }
}
