/*
 * Holds the message list layout and exposes its empty-state view. inflate builds it from
 * R.layout.activity_msg with no parent, so the caller attaches the root itself.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.trailertiger.R;
import com.torverio.base.widget.ListEmptyView;

public abstract class ActivityMsgBinding extends ViewDataBinding {
    public final ListEmptyView listEmpty;

    protected ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, ListEmptyView listEmpty, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listEmpty = listEmpty;
    }

    public static ActivityMsgBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component held by DataBindingUtil, which is null unless one was
        // set there.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMsgBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityMsgBinding)inflateInternal(inflater, R.layout.activity_msg, null, false, component);
    }
}
