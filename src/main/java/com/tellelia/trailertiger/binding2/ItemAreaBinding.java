/*
 * Holds one area list row: it keeps the row's root layout and an AreaBean. Subclasses must
 * implement setArea and setListener to feed the row and its AreaSelectVModel listener.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.AreaBean;
import com.tellelia.trailertiger.viewmodel.AreaSelectVModel;

public abstract class ItemAreaBinding extends ViewDataBinding {
    public final LinearLayout layoutRoot;
    protected AreaBean area;

    protected ItemAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
    }

    public abstract void setArea(AreaBean area);

    public abstract void setListener(AreaSelectVModel listener);
}
