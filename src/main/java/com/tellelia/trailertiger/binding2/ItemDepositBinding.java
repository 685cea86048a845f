/*
 * Abstract data-binding base for a deposit row; it holds the bound DepositList in mDepositList,
 * which a concrete subclass sets through setDepositList.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.DepositList;

public abstract class ItemDepositBinding extends ViewDataBinding {

    protected DepositList mDepositList;

    protected ItemDepositBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDepositList(DepositList depositList);
}
