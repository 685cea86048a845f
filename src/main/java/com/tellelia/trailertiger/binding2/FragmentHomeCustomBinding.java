/*
 * Abstract binding type for fragment_home_custom that adds no fields of its own. It forwards each
 * view reference to HomeCustomBinding, and inflate returns the concrete binding created for this
 * layout.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.tellelia.trailertiger.R;
import com.torverio.base.widget.DelEditText;

/**
 * fragment_home_custom under the name DriverSenBillActivity inflates; HomeCustomFragment inflates
 * the same layout as HomeCustomBinding, which holds the views.
 */
public abstract class FragmentHomeCustomBinding extends HomeCustomBinding {

  protected FragmentHomeCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUILinearLayout topLayout, FrameLayout flEndChose, BGABanner imgBanner, ImageView imgUp,
      ImageView imgDown, LinearLayout tabLayout, LinearLayout extraLayout,
      LinearLayout serviceLayout, LinearLayout bottomLayout, MapView mapView, QMUIViewPager qmViewPager,
      DelEditText searchEdit, TextView tvStartPosition) {
    // Views are forwarded by position, so this order must match the HomeCustomBinding constructor
    // exactly.
    super(_bindingComponent, _root, _localFieldCount, topLayout, flEndChose, imgBanner, imgUp, imgDown,
        tabLayout, extraLayout, serviceLayout, bottomLayout, mapView, qmViewPager, searchEdit, tvStartPosition);
  }

  public static FragmentHomeCustomBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the process-wide default component. The
    // cast throws ClassCastException if the layout binds to another type.
    return (FragmentHomeCustomBinding) inflateInternal(inflater, R.layout.fragment_home_custom, null, false, DataBindingUtil.getDefaultComponent());
  }
}
