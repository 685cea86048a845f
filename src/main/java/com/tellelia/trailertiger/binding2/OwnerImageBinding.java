/*
 * Abstract binding for R.layout.fragment_ownerimg that exposes a single ImageView and holds a
 * VerifyCodeViewModel as mItem for subclasses. The static methods inflate the layout with no
 * parent and cast the result to this type.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.VerifyCodeViewModel;

public abstract class OwnerImageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    // variables
    protected VerifyCodeViewModel mItem;

    // Static methods for inflating/binding
    @NonNull
    public static OwnerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OwnerImageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (OwnerImageBinding) inflateInternal(inflater,
                R.layout.fragment_ownerimg, null, false, component);
    }

    /**
     * Only the image view is stored here; mItem is not set by this constructor.
     */
    protected OwnerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
