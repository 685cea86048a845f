/*
 * Abstract binding base for fragment_home_driver. It exposes the empty view, root layout, list and
 * prediction text as public fields and keeps the HomeDriverVModel for its subclass. The inflate
 * methods pass the parent and attachToRoot straight through to inflateInternal.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;

public abstract class HomeDriverBinding extends ViewDataBinding {

    public final com.torverio.base.widget.ListEmptyView listEmpty;
    public final android.widget.LinearLayout linearLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvPrediction;
    protected com.tellelia.trailertiger.viewmodel.HomeDriverVModel viewModel;

    /**
     * The predictionLayout argument is stored as linearLayout.
     */
    protected HomeDriverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torverio.base.widget.ListEmptyView listEmpty
        , android.widget.LinearLayout predictionLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView tvPrediction
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listEmpty = listEmpty;
        this.linearLayout = predictionLayout;
        this.recyclerView = recyclerView;
        this.tvPrediction = tvPrediction;
    }

    /**
     * Uses the default binding component; the deprecated overload lets the caller pass one
     * explicitly.
     */
    public static HomeDriverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeDriverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeDriverBinding)inflateInternal(inflater, R.layout.fragment_home_driver, root, attachToRoot, bindingComponent);
    }

}
