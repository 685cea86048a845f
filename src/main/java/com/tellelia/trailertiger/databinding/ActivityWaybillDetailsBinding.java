/*
 * Declares the binding type for the waybill details layout and creates it by inflating
 * R.layout.activity_waybill_details. The constructor forwards the component, root and field count
 * to ViewDataBinding and keeps six of its view arguments as public final fields. Callers reach
 * those views directly, while the view model sits in a protected field.
 */
package com.tellelia.trailertiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.view.CircularProgressView;

public abstract class ActivityWaybillDetailsBinding extends ViewDataBinding {

  /**
   * Protected, with no setter in this class, so only subclasses read or assign it.
   */
  protected com.tellelia.trailertiger.viewmodel.WaybillDetailsVModel viewModel;

  public final ImageView backImage;

  public final LinearLayout leftLayout;

  public final LinearLayout llPay;

  public final CircularProgressView progressBar;

  public final RecyclerView recyclerVoucher;

  public final TextView tvAvgTime;

  protected ActivityWaybillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LinearLayout leftLayout, LinearLayout llPay,
      CircularProgressView progressBar, RecyclerView recyclerVoucher, SwipeRefreshLayout refreshLayout,
      TextView tvAvgTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.leftLayout = leftLayout;
    this.llPay = llPay;
    this.progressBar = progressBar;
    this.recyclerVoucher = recyclerVoucher;
    this.tvAvgTime = tvAvgTime;
  }

  /**
   * Inflates with the default data binding component, with no parent and no attachment, so the
   * caller must add the returned root to a window or view itself.
   */
  public static ActivityWaybillDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaybillDetailsBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates the fixed waybill details layout and casts the generic binding returned by
    // inflateInternal to this type.
    return (ActivityWaybillDetailsBinding) inflateInternal(inflater, R.layout.activity_waybill_details, null, false, component);
  }
}
