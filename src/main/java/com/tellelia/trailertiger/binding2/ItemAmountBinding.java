/*
 * Abstract data-binding base for one amount list row. It exposes the icon and four text views, and
 * holds the AmountList in mAmount, which the concrete subclass fills through setAmount and reads
 * during binding.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.AmountList;

public abstract class ItemAmountBinding extends ViewDataBinding {

    protected AmountList mAmount;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView totalView;
    public final android.widget.TextView moneyView;
    public final android.widget.TextView timeView;
    public final android.widget.TextView infoView;

    protected ItemAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, TextView totalView, TextView moneyView, TextView timeView
        , TextView infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.totalView = totalView;
        this.moneyView = moneyView;
        this.timeView = timeView;
        this.infoView = infoView;
    }

    /**
     * Implementations store the row item and schedule a rebind; the subclass shown accepts a null
     * item.
     */
    public abstract void setAmount(AmountList amount);
}
