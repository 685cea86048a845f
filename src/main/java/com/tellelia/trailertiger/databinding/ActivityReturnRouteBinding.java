/*
 * Holds the return-route layout's empty-list view and body layout as public fields, and inflates
 * R.layout.activity_return_route through the default binding component.
 */
package com.tellelia.trailertiger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.trailertiger.R;
import com.torverio.base.widget.ListEmptyView;

public abstract class ActivityReturnRouteBinding extends ViewDataBinding {
    public final ListEmptyView listEmpty;
    public final LinearLayout contentLayout;

    protected ActivityReturnRouteBinding(Object _bindingComponent, View _root, int _localFieldCount, ListEmptyView listEmpty, LinearLayout layBody, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listEmpty = listEmpty;
        // layBody is kept under the name contentLayout.
        this.contentLayout = layBody;
    }

    public static ActivityReturnRouteBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReturnRouteBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflated without a parent and not attached, so the caller adds the returned root; the
        // cast needs the layout to be bound to this type.
        return (ActivityReturnRouteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_return_route, null, false, component);
    }
}
