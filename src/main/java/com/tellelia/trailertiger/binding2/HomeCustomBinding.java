package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.HomeCustomViewModel;
import com.torverio.base.widget.DelEditText;

/**
 * Base binding for the fragment_home_custom layout. Every view field is final and is assigned
 * once, by the constructor.
 */
public abstract class HomeCustomBinding extends ViewDataBinding {
  @NonNull

  public final QMUILinearLayout topLayout;

  @NonNull

  public final FrameLayout bannerFrame;

  @NonNull

  public final BGABanner banner;

  @NonNull

  public final ImageView iconLeft;

  @NonNull

  public final ImageView iconRight;

  @NonNull

  public final LinearLayout tabLayout;

  @NonNull

  public final LinearLayout serviceLayout;

  @NonNull

  public final LinearLayout bottomLayout;

  @NonNull

  public final MapView mapView;

  @NonNull

  public final QMUIViewPager viewPager;

  @NonNull

  public final DelEditText searchEdit;

  @NonNull

  public final TextView titleText;

  protected HomeCustomViewModel viewModel;

  /**
   * Subclasses must pass views in exactly this parameter order. Several parameters share a type,
   * so swapped arguments still compile but bind the wrong views.
   */
  protected HomeCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUILinearLayout topLayout, FrameLayout bannerFrame, BGABanner banner, ImageView iconLeft,
      ImageView iconRight, LinearLayout tabLayout, LinearLayout extraLayout,
      LinearLayout serviceLayout, LinearLayout bottomLayout, MapView mapView, QMUIViewPager viewPager,
      DelEditText searchEdit, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bannerFrame = bannerFrame;
    this.banner = banner;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.tabLayout = tabLayout;
    this.serviceLayout = serviceLayout;
    this.bottomLayout = bottomLayout;
    this.mapView = mapView;
    this.viewPager = viewPager;
    this.searchEdit = searchEdit;
    this.titleText = titleText;
  }

  @NonNull
  public static HomeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which keeps callers off the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller attaches the root.
    return (HomeCustomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_custom, null, false, component);
  }
}
