/*
 * Abstract binding for R.layout.activity_pay_word that exposes a title TextView and a PasswordView
 * and holds a PayWordVModel for subclasses. inflate supplies the default binding component, and
 * inflateWithComponent inflates without a parent and casts the result.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.view.PasswordView;
import com.tellelia.trailertiger.viewmodel.PayWordVModel;

public abstract class PayWordBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final PasswordView passwordView;
    // variables
    protected PayWordVModel viewModel;

    // Static methods for inflating/binding
    @NonNull
    public static PayWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PayWordBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root is not attached to a parent, so the caller adds it to its window or container.
        return (PayWordBinding) inflateInternal(inflater, R.layout.activity_pay_word, null,
                false, component);
    }

    /**
     * Stores the two views as public final fields so calling code can reach them directly.
     */
    protected PayWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, PasswordView passwordView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.passwordView = passwordView;
    }

}
