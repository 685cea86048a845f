/*
 * Declares the binding type for the fragment_my_receive layout. It exposes the tab segment view
 * and inflates the layout through the data binding runtime with the default component.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.trailertiger.R;

/**
 * Base type for fragment_my_receive: the order tabs.
 */
public abstract class OrderListBinding extends ViewDataBinding {

    @NonNull
    public final QMUITabSegment tabSegment;

    protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUITabSegment tabSegment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabSegment = tabSegment;
    }

    @NonNull
    public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToParent is false, so the caller must add the returned root
        // view to a container itself.
        return (OrderListBinding) inflateInternal(inflater, R.layout.fragment_my_receive, null, false, DataBindingUtil.getDefaultComponent());
    }
}
