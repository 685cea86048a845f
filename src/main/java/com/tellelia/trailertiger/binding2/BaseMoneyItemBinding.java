/*
 * Abstract data-binding holder for one recharge amount row that stores only the MoneyItems item.
 * The generated subclass paints its button from item and ignores the view model passed to
 * setViewModel.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.bean.MoneyItems;
import com.tellelia.trailertiger.viewmodel.RechargeViewModel;

/**
 * Base type for item_recharge: one amount button. A subclass assigns item.
 */
public abstract class BaseMoneyItemBinding extends ViewDataBinding {

    protected MoneyItems item;

    protected BaseMoneyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass stores the argument in item, marks it dirty and requests a rebind.
     */
    public abstract void setItems(@Nullable MoneyItems items);

    public abstract void setViewModel(@Nullable RechargeViewModel viewModel);
}
