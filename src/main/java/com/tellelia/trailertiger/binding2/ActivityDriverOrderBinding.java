package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.CustomerOrderVModel;
import com.torverio.base.widget.DelEditText;

/**
 * Abstract holder for the views of activity_driver_order. A subclass sets mViewModel and performs
 * the binding.
 */
public abstract class ActivityDriverOrderBinding extends ViewDataBinding {
  public final QMUIRoundButton btnSearch;

  public final QMUIRoundButton btnCancel;

  public final Button btnOrder;

  public final QMUIRoundButton btnConfirm;

  public final QMUIRoundButton btnAccept;

  public final QMUIRoundButton btnReject;

  public final QMUIRoundButton btnFinish;

  public final Button btnMore;

  public final DrawerLayout drawerLayout;

  public final DelEditText searchInput;

  public final TextView tvTitle;

  public final TextView tvDate;

  public final ImageView imgBack;

  public final LinearLayout layoutOrderInfo;

  public final TextView tvStartTime;

  public final TextView tvEndTime;

  public final TextView tvStatus;

  public final ViewPager viewPager;

  protected CustomerOrderVModel mViewModel;

  /**
   * A subclass passes views in this parameter order. Swapping two parameters of the same type
   * still compiles but attaches the wrong views to these fields.
   */
  protected ActivityDriverOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnSearch, QMUIRoundButton btnCancel, Button btnOrder,
      QMUIRoundButton btnConfirm, QMUIRoundButton btnAccept, QMUIRoundButton btnReject,
      QMUIRoundButton btnFinish, Button btnMore, DrawerLayout drawerLayout,
      DelEditText searchInput, TextView tvTitle, TextView tvDate, ImageView imgBack,
      LinearLayout layoutOrderInfo, TextView tvStartTime, TextView tvEndTime, TextView tvStatus,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.btnCancel = btnCancel;
    this.btnOrder = btnOrder;
    this.btnConfirm = btnConfirm;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.btnFinish = btnFinish;
    this.btnMore = btnMore;
    this.drawerLayout = drawerLayout;
    this.searchInput = searchInput;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.imgBack = imgBack;
    this.layoutOrderInfo = layoutOrderInfo;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.tvStatus = tvStatus;
    this.viewPager = viewPager;
  }

  public static ActivityDriverOrderBinding inflate(LayoutInflater inflater) {
    // Uses the component currently set as default in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverOrderBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and not attached, so the caller must place the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_driver_order, null, false, component);
  }
}
