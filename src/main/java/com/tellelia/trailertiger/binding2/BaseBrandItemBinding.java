/*
 * Abstract data-binding holder for a brand row: it keeps the root LinearLayout, the first-letter
 * TextView and the current BrandGet. setBrand is left to the generated subclass, which stores the
 * brand, marks it dirty and requests a rebind.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.BrandGet;

/**
 * Base type for item_car_brand: the row and its first-letter header. A subclass assigns brand.
 */
public abstract class BaseBrandItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView firstLetter;
    protected BrandGet brand;

    /**
     * The two views come from the subclass's mapped bindings array. The brand row passes 0
     * observed fields because the brand is not watched for changes.
     */
    protected BaseBrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView firstLetter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstLetter = firstLetter;
    }

    public abstract void setBrand(@Nullable BrandGet brand);

    @Nullable
    public BrandGet getBrand() {
        return brand;
    }
}
