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

/**
 * Base for the customer order list. It exposes the empty view, the content layout and the recycler
 * so the owner can switch between list and empty state.
 */
public abstract class FragmentCustomerOrderListBinding extends ViewDataBinding {

    public final com.torverio.base.widget.ListEmptyView listEmpty;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Each reference is assigned once and is final, so it stays tied to this inflated tree.
     */
    protected FragmentCustomerOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListEmptyView listEmpty, LinearLayout contentLayout, RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listEmpty = listEmpty;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the default binding component. The layout is inflated with no parent and not attached,
     * so the caller places the root.
     */
    public static FragmentCustomerOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCustomerOrderListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentCustomerOrderListBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.fragment_customer_order_list, null, false, bindingComponent);
    }
}
