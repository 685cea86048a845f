package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.ChosePlaceVModel;
import com.torverio.base.widget.DelEditText;

/**
 * Abstract base for the place-choosing layout. It exposes the search field, the container, the
 * map, two lists and the confirm button.
 */
public abstract class ActivityChosePlaceBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and final afterwards.
     */
    public final DelEditText etPlace;
    public final LinearLayout llContainer;
    public final MapView mapView;
    public final RecyclerView rvSearchResult;
    public final RecyclerView rvHistory;
    public final QMUIRoundButton btnConfirm;

    /**
     * Protected so that subclasses can hold the view model.
     */
    protected ChosePlaceVModel mViewModel;

    protected ActivityChosePlaceBinding(Object bindingComponent, View root, int localFieldCount
        , DelEditText etPlace
        , LinearLayout linearLayout
        , QMUILinearLayout llHistory
        , LinearLayout llContainer
        , MapView mapView
        , RecyclerView rvSearchResult
        , RecyclerView rvHistory
        , QMUIRoundButton btnConfirm
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etPlace = etPlace;
        this.llContainer = llContainer;
        this.mapView = mapView;
        this.rvSearchResult = rvSearchResult;
        this.rvHistory = rvHistory;
        this.btnConfirm = btnConfirm;
    }


    /**
     * Uses the same no-parent inflation as inflateWithComponent, with DataBindingUtil.getDefaultComponent() as the component.
     */
    public static ActivityChosePlaceBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityChosePlaceBinding inflateWithComponent(
        LayoutInflater inflater, Object bindingComponent) {
        // The root is not attached to any parent, so the caller must add it.
        return (ActivityChosePlaceBinding)inflateInternal(inflater, R.layout.activity_chose_place, null, false, bindingComponent);
    }
}
