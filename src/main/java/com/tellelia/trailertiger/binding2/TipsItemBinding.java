/*
 * Abstract binding for one tips row that exposes a title TextView and holds a TipsItem and a
 * ChosePlaceVModel. It has no inflate methods, so every instance comes from a subclass.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.bean.TipsItem;
import com.tellelia.trailertiger.viewmodel.ChosePlaceVModel;

public abstract class TipsItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleView;
    // variables
    protected TipsItem mTipsItem;
    protected ChosePlaceVModel mViewModel;

    protected TipsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    /**
     * Subclasses decide how the item and presenter are stored and shown.
     */
    public abstract void setTipsItem(@Nullable TipsItem item);

    public abstract void setPresenter(@Nullable ChosePlaceVModel presenter);

}
