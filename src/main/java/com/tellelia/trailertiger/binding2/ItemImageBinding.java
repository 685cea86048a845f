/*
 * Holds one image item: a rounded image view and an image URL string, which subclasses must apply
 * in setImageUrl.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemImageBinding extends ViewDataBinding {
    public final QMUIRadiusImageView ivImage;
    protected String imageUrl;

    protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRadiusImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    public abstract void setImageUrl(String imageUrl);
}
