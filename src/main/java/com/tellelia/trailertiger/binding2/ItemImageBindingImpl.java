/*
 * Binds a single image list item. setImageUrl stores the url and marks bit 1, invalidateAll marks
 * bit 2, and executeBindings loads the url into the rounded image view through
 * ImageBindingKt.loadImage when either bit is set. Nothing is observed, so the image reloads only
 * when the url is set again or the binding is invalidated.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.torverio.base.ui.ImageBindingKt;

public class ItemImageBindingImpl extends ItemImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; mapBindings finds both the root and the image view from
        // layout tags.
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ItemImageBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemImageBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (QMUIRadiusImageView) bindings[1]);
        this.ivImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 is the image url variable; other ids return false.
        if (13 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The url is read on every pass but used only under mask 3, which is 1 for a new url plus
        // 2 for a full refresh.
        String url = this.imageUrl;
        if ((j & 3) != 0) {
            ImageBindingKt.loadImage(this.ivImage, url, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
