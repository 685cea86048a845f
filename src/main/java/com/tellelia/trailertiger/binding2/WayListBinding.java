/*
 * Abstract binding for one route row that has no views of its own and holds a WayList, a
 * ReturnRouteVModel and an Integer position; subclasses implement the three setters.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.WayList;
import com.tellelia.trailertiger.viewmodel.ReturnRouteVModel;

public abstract class WayListBinding extends ViewDataBinding {

    // variables
    protected WayList mWay;
    protected ReturnRouteVModel mViewModel;
    protected Integer mPosition;

    protected WayListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWayList(@Nullable WayList item);

    /**
     * The position is a boxed Integer, so null may be passed.
     */
    public abstract void setPosition(@Nullable Integer position);

    public abstract void setPresenter(@Nullable ReturnRouteVModel presenter);

}
