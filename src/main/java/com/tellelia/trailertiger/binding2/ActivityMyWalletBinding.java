/*
 * Abstract data-binding base for the my-wallet screen, whose layout holds a SwipeRefreshLayout and
 * a RecyclerView. It offers only the inflate entry points.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.trailertiger.R;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {

    protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityMyWalletBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument form with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyWalletBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Returns a root that is not attached to any parent; the caller adds it.
        return (ActivityMyWalletBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.activity_my_wallet, null, false, bindingComponent);
    }
}
