/*
 * Binding for a layout with more than one root view, holding a round button and an image. It has
 * no variables and no observed fields. It only clears its tags and marks itself dirty, and
 * executeBindings just resets the flags because there is nothing to bind.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RoundButtonImageBindingImpl extends RoundButtonImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // bit flags marking which bindings still have to run
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans all roots into a 2-slot array: slot 1 is the button and slot 0 the image.
     * roots[0] is passed up as the main root.
     */
    public RoundButtonImageBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x1 so hasPendingBindings reports true until the next
                // executeBindings clears them.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing is ever registered and no change can arrive here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    private RoundButtonImageBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1]
            , (android.widget.ImageView) bindings[0]
            );
        this.button.setTag(null);
        this.image.setTag(null);
        // setRootTag(roots) links every root, not only the first, back to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    static {
        // The static block runs at class load, before any constructor, so both values are null by
        // the time mapBindings reads them.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
