/*
 * Abstract data-binding base for the route-inspect screen. It exposes one LinearLayout, ll, keeps
 * the bound RouteInspectVModel in mViewModel for the concrete subclass, and inflates
 * activity_route_inspect.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.RouteInspectVModel;

public abstract class ActivityRouteInspectBinding extends ViewDataBinding {

    protected RouteInspectVModel mViewModel;
    public final LinearLayout ll;

    protected ActivityRouteInspectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ll) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes in the mapped view; the field is final, so it always points at that
        // one instance.
        this.ll = ll;
    }

    public static ActivityRouteInspectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRouteInspectBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast expects the binding built for activity_route_inspect to be a subclass of this
        // type; the root comes back with no parent and not attached.
        return (ActivityRouteInspectBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.activity_route_inspect, null, false, bindingComponent);
    }
}
