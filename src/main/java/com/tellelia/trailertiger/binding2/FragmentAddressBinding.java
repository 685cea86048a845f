/*
 * Holds the address fragment layout: an add button, list, search view, side bar and letter view,
 * plus an AddressVModel slot for subclasses. inflate builds it from R.layout.fragment_address
 * without a parent.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.view.CircleTextView;
import com.tellelia.trailertiger.view.SideBar;
import com.tellelia.trailertiger.viewmodel.AddressVModel;
import com.tellelia.trailertiger.widget.SearchView;

public abstract class FragmentAddressBinding extends ViewDataBinding {
    public final QMUIRoundButton btnAdd;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final SideBar sideBar;
    public final CircleTextView tvLetter;
    protected AddressVModel viewModel;

    protected FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton btnAdd, FrameLayout layoutContent, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, SearchView searchView, SideBar sideBar, CircleTextView tvLetter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.sideBar = sideBar;
        this.tvLetter = tvLetter;
    }

    public static FragmentAddressBinding inflate(LayoutInflater inflater) {
        // Uses the default component, so custom binding adapters apply only if one was registered
        // in DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddressBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach false, the root's layout params are not resolved against
        // any parent, and the caller must add the root itself.
        return (FragmentAddressBinding)inflateInternal(inflater, R.layout.fragment_address, null, false, component);
    }
}
