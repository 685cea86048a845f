/*
 * Abstract binding base for activity_track. It exposes the bottom layout, the layFindCar view and
 * the map view, and keeps the CallDriverViewModel for its subclass. inflate builds it through
 * inflateInternal with no parent, so the caller places the returned root.
 */
package com.tellelia.trailertiger.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;

public abstract class ActivityTrackBinding extends ViewDataBinding {

    public final android.widget.LinearLayout linearLayout;
    public final com.qmuiteam.qmui.layout.QMUILinearLayout layFindCar;
    public final com.amap.api.maps.MapView mapView;
    protected com.tellelia.trailertiger.viewmodel.CallDriverViewModel viewModel;

    /**
     * llBottom is stored as linearLayout, the view whose visibility the subclass drives from the
     * loading state.
     */
    protected ActivityTrackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llBottom
        , com.qmuiteam.qmui.layout.QMUILinearLayout layFindCar
        , com.amap.api.maps.MapView mapView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = llBottom;
        this.layFindCar = layFindCar;
        this.mapView = mapView;
    }

    /**
     * Uses the default binding component; the deprecated overload lets the caller pass one
     * explicitly.
     */
    public static ActivityTrackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrackBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityTrackBinding)inflateInternal(inflater, R.layout.activity_track, null, false, bindingComponent);
    }
}
