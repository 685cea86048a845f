/*
 * Abstract binding base for activity_confirm_vehicle. It exposes editText and keeps the
 * ConfirmVehicleVModel for its subclass; the llLine argument is received but not stored. inflate
 * builds it through inflateInternal with no parent.
 */
package com.tellelia.trailertiger.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;

public abstract class ActivityConfirmVehicleBinding extends ViewDataBinding {

    public final android.widget.EditText editText;
    protected com.tellelia.trailertiger.viewmodel.ConfirmVehicleVModel viewModel;

    protected ActivityConfirmVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , android.widget.LinearLayout llLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    /**
     * With a null parent and attachToRoot false, the returned root is not attached to any view.
     */
    public static ActivityConfirmVehicleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConfirmVehicleBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityConfirmVehicleBinding)inflateInternal(inflater, R.layout.activity_confirm_vehicle, null, false, bindingComponent);
    }
}
