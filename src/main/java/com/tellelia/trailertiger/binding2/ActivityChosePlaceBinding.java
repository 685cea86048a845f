/*
 * Abstract data-binding class for the place-selection layout. It keeps six of the views passed to
 * its constructor in public final fields, and its inflate entry points build it from
 * R.layout.activity_chose_place with no parent view.
 */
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

public abstract class ActivityChosePlaceBinding extends ViewDataBinding {

    public final DelEditText delEdit;
    public final LinearLayout llChoseCity;
    public final MapView mapView;
    public final RecyclerView recyclerContent;
    public final RecyclerView recyclerView;
    public final QMUIRoundButton tvSure;

    /**
     * View model that the layout's expressions read. It starts null and is protected so that a
     * subclass can assign it.
     */
    protected ChosePlaceVModel mViewModel;

    protected ActivityChosePlaceBinding(Object bindingComponent, View root, int localFieldCount
        , DelEditText delEdit
        , LinearLayout linearLayout
        , QMUILinearLayout llHistory
        , LinearLayout llChoseCity
        , MapView mapView
        , RecyclerView recyclerContent
        , RecyclerView recyclerView
        , QMUIRoundButton tvSure
    ) {
        // The superclass gets the root view and the count of observed fields first, because a Java
        // constructor must call super before any other statement; only then are the views stored.
        super(bindingComponent, root, localFieldCount);
        this.delEdit = delEdit;
        this.llChoseCity = llChoseCity;
        this.mapView = mapView;
        this.recyclerContent = recyclerContent;
        this.recyclerView = recyclerView;
        this.tvSure = tvSure;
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
        // The cast holds only if inflating this layout produces an instance of this class; the
        // returned root has no parent.
        return (ActivityChosePlaceBinding)inflateInternal(inflater, R.layout.activity_chose_place, null, false, bindingComponent);
    }
}
