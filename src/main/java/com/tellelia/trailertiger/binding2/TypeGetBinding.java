/*
 * Abstract binding base holding one ImageView and a TypeGet item. Subclasses must implement
 * setTypeGet and setViewModel, which take the item's TypeGet and an AddVehicleVModel.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TypeGetBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    protected com.tellelia.trailertiger.model.TypeGet typeGet;

    protected TypeGetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setTypeGet(com.tellelia.trailertiger.model.TypeGet typeGet);

    public abstract void setViewModel(com.tellelia.trailertiger.viewmodel.AddVehicleVModel viewModel);
}
