/*
 * Abstract binding for R.layout.activity_address that exposes five views: confirm and cancel
 * buttons, an icon, a title and a ViewPager. The static methods inflate that layout without a
 * parent and cast the result to this type. A subclass passes the views to the constructor, which
 * keeps them as final public fields.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.tellelia.trailertiger.R;

public abstract class AddressBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ViewPager pager;

    // Static methods for inflating/binding
    @NonNull
    public static AddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (AddressBinding) inflateInternal(inflater,
                R.layout.activity_address, null, false, component);
    }

    /**
     * The views are stored in the order given, so a subclass must pass them in exactly this order
     * or fields will hold the wrong views.
     */
    protected AddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button confirmButton, Button cancelButton, ImageView iconView, TextView titleView,
            ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.pager = pager;
    }

}
