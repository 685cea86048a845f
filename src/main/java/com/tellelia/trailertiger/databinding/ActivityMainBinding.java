/*
 * Abstract binding base for the main activity layout, whose concrete subclass maps the layout's
 * views and hands them to the constructor, which keeps them in public final fields. Callers create
 * it through the inflate overloads; the one-argument form resolves the default binding component
 * and delegates to the two-argument form, which inflates the layout. The view model field starts
 * null and is left for subclasses to bind into the views.
 */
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
    // DataBindingUtil.getDefaultComponent() returns whatever component was installed process-wide,
    // possibly null, and it is passed on unchanged.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of inflateInternal is cast to ActivityMainBinding, so the layout must produce a
   * binding of this type or the cast throws ClassCastException.
   */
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
  public final QMUIRoundButton butChoseSort;

  @NonNull
  public final QMUIRoundButton butOutTimeEnd;

  @NonNull
  public final TextView tv;

  @Nullable
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final LinearLayout mineLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchShow;

  @NonNull
  public final LinearLayout orderLayout;

  /**
   * DelEditText is taken as given here; its clearing behaviour is not defined in this class.
   */
  @Nullable
  public final DelEditText searchInput;

  @NonNull
  public final QMUIRoundButton butSearchIn;

  @NonNull
  public final TextView flToSearch;

  @NonNull
  public final TextView flClear;

  @NonNull
  public final QMUIRoundButton butOutTimeStart;

  @NonNull
  public final QMUIRoundButton butSearchOut;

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
      QMUIRoundButton fifthButton, QMUIRoundButton butChoseSort, QMUIRoundButton butOutTimeEnd,
      QMUIRoundButton butSearchIn, QMUIRoundButton butOutTimeStart, QMUIRoundButton butSearchOut,
      FrameLayout contentLayout, DrawerLayout drawerLayout, DelEditText searchInput, TextView flClear,
      TextView flToSearch, ImageView imgHome, ImageView logoImage, QMUIRadiusImageView avatarImage,
      LinearLayout homeLayout, LinearLayout mineLayout, LinearLayout orderLayout, TextView tv,
      TextView tvSearch, TextView tvSearchShow) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned from the parameter with the same name, not by position. Several
    // parameters share a type, for example six QMUIRoundButtons, so swapping two of them at the
    // call site compiles but wires the wrong view.
    this.fifthButton = fifthButton;
    this.avatarImage = avatarImage;
    this.drawerLayout = drawerLayout;
    this.butChoseSort = butChoseSort;
    this.butOutTimeEnd = butOutTimeEnd;
    this.tv = tv;
    this.homeLayout = homeLayout;
    this.imgHome = imgHome;
    this.mineLayout = mineLayout;
    this.tvSearch = tvSearch;
    this.tvSearchShow = tvSearchShow;
    this.orderLayout = orderLayout;
    this.searchInput = searchInput;
    this.butSearchIn = butSearchIn;
    this.flToSearch = flToSearch;
    this.flClear = flClear;
    this.butOutTimeStart = butOutTimeStart;
    this.butSearchOut = butSearchOut;
  }
}
