/*
 * Abstract data-binding base for the change-mobile screen. It holds the bound
 * ChangeMobileViewModel and inflates the activity_change_mobile layout. The concrete binding
 * subclass does the view wiring.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.ChangeMobileViewModel;

public abstract class ActivityChangeMobileBinding extends ViewDataBinding {

    protected ChangeMobileViewModel viewModel;

    protected ActivityChangeMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityChangeMobileBinding inflate(LayoutInflater inflater) {
        // Uses the process-wide default binding component, so callers need not supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeMobileBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and attachToParent false, so the caller must add the returned root
        // to a window or container itself.
        return (ActivityChangeMobileBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.activity_change_mobile, null, false, bindingComponent);
    }
}
