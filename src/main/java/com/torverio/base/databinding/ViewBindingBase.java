/*
 * Abstract ViewDataBinding base that adds no behavior; subclasses pass their component, root view
 * and observed-field count straight through.
 */
package com.torverio.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding{

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
