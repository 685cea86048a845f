/*
 * Abstract data-binding class for the account screen layout. inflate passes DataBindingUtil's
 * default component to inflateWithComponent, which inflates R.layout.activity_account and casts
 * the result to this type.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.trailertiger.R;

public abstract class AccountActivityBinding extends ViewDataBinding {


    public static AccountActivityBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * For callers that pass their own binding component. inflate passes DataBindingUtil.getDefaultComponent() here.
     */
    @Deprecated
    public static AccountActivityBinding inflateWithComponent(
        LayoutInflater inflater, Object bindingComponent) {
        // The null parent and false attach flag return a root that is not attached anywhere, so
        // the caller must add it to a window or container itself.
        return (AccountActivityBinding)inflateInternal(inflater, R.layout.activity_account, null, false, bindingComponent);
    }

    protected AccountActivityBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout flContent
        , QMUITabSegment tabSegment
        , QMUIViewPager viewpager
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
