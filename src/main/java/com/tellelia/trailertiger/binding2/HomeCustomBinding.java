/*
 * Declares the view fields of the home custom fragment layout: top, tab, service and bottom
 * layouts, a banner, two arrow images, a map view, a QMUI view pager, a search edit field and a
 * start-position text. It also holds a HomeCustomViewModel for subclasses. The static inflate
 * methods inflate fragment_home_custom through the data binding framework and cast the result to
 * this type.
 */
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

public abstract class HomeCustomBinding extends ViewDataBinding {
  @NonNull

  public final QMUILinearLayout topLayout;

  @NonNull

  public final FrameLayout flEndChose;

  @NonNull

  public final BGABanner imgBanner;

  @NonNull

  public final ImageView imgUp;

  @NonNull

  public final ImageView imgDown;

  @NonNull

  public final LinearLayout tabLayout;

  @NonNull

  public final LinearLayout serviceLayout;

  @NonNull

  public final LinearLayout bottomLayout;

  @NonNull

  public final MapView mapView;

  @NonNull

  public final QMUIViewPager qmViewPager;

  @NonNull

  public final DelEditText searchEdit;

  @NonNull

  public final TextView tvStartPosition;

  /**
   * Holds the bound view model for subclasses; this class declares no setter for it.
   */
  protected HomeCustomViewModel viewModel;

  /**
   * The view arguments arrive already resolved from the layout. _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  protected HomeCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUILinearLayout topLayout, FrameLayout flEndChose, BGABanner imgBanner, ImageView imgUp,
      ImageView imgDown, LinearLayout tabLayout, LinearLayout extraLayout,
      LinearLayout serviceLayout, LinearLayout bottomLayout, MapView mapView, QMUIViewPager qmViewPager,
      DelEditText searchEdit, TextView tvStartPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.flEndChose = flEndChose;
    this.imgBanner = imgBanner;
    this.imgUp = imgUp;
    this.imgDown = imgDown;
    this.tabLayout = tabLayout;
    this.serviceLayout = serviceLayout;
    this.bottomLayout = bottomLayout;
    this.mapView = mapView;
    this.qmViewPager = qmViewPager;
    this.searchEdit = searchEdit;
    this.tvStartPosition = tvStartPosition;
  }

  @NonNull
  public static HomeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil, which is null unless
    // one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root view unattached, so the caller must
    // add it to a hierarchy.
    return (HomeCustomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_custom, null, false, component);
  }
}
