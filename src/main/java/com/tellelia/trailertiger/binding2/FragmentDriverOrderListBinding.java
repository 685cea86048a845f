/*
 * Abstract binding for fragment_driver_order_list. It exposes the empty-state view, the root
 * layout and the RecyclerView. inflate uses the default binding component and does not attach the
 * root to a parent.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.trailertiger.R;
import com.torverio.base.widget.ListEmptyView;

public abstract class FragmentDriverOrderListBinding extends ViewDataBinding {
  public final ListEmptyView listEmpty;

  public final LinearLayout rootLayout;

  public final RecyclerView recyclerView;

  protected FragmentDriverOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListEmptyView listEmpty, LinearLayout rootLayout, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    // _localFieldCount is passed through so ViewDataBinding can size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.listEmpty = listEmpty;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  public static FragmentDriverOrderListBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverOrderListBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // The cast throws ClassCastException if this layout's binding is of another type.
    return (FragmentDriverOrderListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_driver_order_list, null, false, bindingComponent);
  }
}
