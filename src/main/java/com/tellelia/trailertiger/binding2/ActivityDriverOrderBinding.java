/*
 * Declares the typed view holder for the driver order screen layout. It is a ViewDataBinding
 * subclass that keeps final references to eighteen views of that layout, plus a slot for a
 * CustomerOrderVModel. A concrete subclass finds the views in the inflated root and passes them to
 * the protected constructor, which only stores them. The static inflate methods hand the layout
 * resource to ViewDataBinding.inflateInternal, which builds the view tree and returns the matching
 * binding instance. Callers read the view fields directly once inflate has returned.
 */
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

public abstract class ActivityDriverOrderBinding extends ViewDataBinding {
  public final QMUIRoundButton butSearchOut;

  public final QMUIRoundButton butChoseSort;

  public final Button btnOrder;

  public final QMUIRoundButton btnConfirm;

  public final QMUIRoundButton butOutTimeStart;

  public final QMUIRoundButton butOutTimeEnd;

  public final QMUIRoundButton butSearchIn;

  public final Button btnMore;

  public final DrawerLayout drawerLayout;

  public final DelEditText searchInput;

  public final TextView flClear;

  public final TextView flToSearch;

  public final ImageView imgBack;

  public final LinearLayout layoutOrderInfo;

  public final TextView tv;

  public final TextView tvScreen;

  public final TextView tvSearch;

  public final ViewPager viewPager;

  /**
   * Not read or written in this class; only subclasses, which see it as protected, can assign it.
   */
  protected CustomerOrderVModel mViewModel;

  protected ActivityDriverOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton butSearchOut, QMUIRoundButton butChoseSort, Button btnOrder,
      QMUIRoundButton btnConfirm, QMUIRoundButton butOutTimeStart, QMUIRoundButton butOutTimeEnd,
      QMUIRoundButton butSearchIn, Button btnMore, DrawerLayout drawerLayout,
      DelEditText searchInput, TextView flClear, TextView flToSearch, ImageView imgBack,
      LinearLayout layoutOrderInfo, TextView tv, TextView tvScreen, TextView tvSearch,
      ViewPager viewPager) {
    // _localFieldCount is passed on so the base class can size its table of observed objects. The
    // view arguments are stored without checks, so each must already come from the inflated root.
    super(_bindingComponent, _root, _localFieldCount);
    this.butSearchOut = butSearchOut;
    this.butChoseSort = butChoseSort;
    this.btnOrder = btnOrder;
    this.btnConfirm = btnConfirm;
    this.butOutTimeStart = butOutTimeStart;
    this.butOutTimeEnd = butOutTimeEnd;
    this.butSearchIn = butSearchIn;
    this.btnMore = btnMore;
    this.drawerLayout = drawerLayout;
    this.searchInput = searchInput;
    this.flClear = flClear;
    this.flToSearch = flToSearch;
    this.imgBack = imgBack;
    this.layoutOrderInfo = layoutOrderInfo;
    this.tv = tv;
    this.tvScreen = tvScreen;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  public static ActivityDriverOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverOrderBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned
    // binding's root view itself. The one-argument overload supplies the default binding
    // component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_driver_order, null, false, component);
  }
}
