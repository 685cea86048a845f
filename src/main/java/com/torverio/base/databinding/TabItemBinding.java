/*
 * Abstract binding for a tab item layout: it holds the icon and title views and leaves setItem,
 * which stores and observes a TabItem, to the subclass.
 */
package com.torverio.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torverio.base.widget.tablayout.TabItem;

public abstract class TabItemBinding extends ViewDataBinding {

    protected TabItem item;
    public final ImageView icon;
    public final TextView title;

    protected TabItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setItem(TabItem item);
}
