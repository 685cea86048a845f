/*
 * Wraps a layout of two Wheel3DView wheels under a LinearLayout. The constructor finds the wheels
 * by id and passes them to the superclass, and keeps the root layout in its own field. No values
 * are observed or bound, so the dirty flag only records whether the empty binding pass has run
 * since the last invalidateAll.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;

/**
 * Holds two Wheel3DView wheels with no bound expressions. The only flag used is the one set by
 * invalidateAll.
 */
public class TimeLocationBindingImpl extends TimeLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // wheel3d_one goes to slot 1 and wheel3d_two to slot 2, matching the casts below; slot 0
        // is the root layout.
        sViewsWithIds.put(R.id.wheel3d_one, 1);
        sViewsWithIds.put(R.id.wheel3d_two, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TimeLocationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root and the two wheels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TimeLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so onFieldChange never marks anything dirty.
        super(bindingComponent, root, 0
                , (com.cncoderx.wheelview.Wheel3DView) bindings[1]
                , (com.cncoderx.wheelview.Wheel3DView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the flags only ends the pending state that hasPendingBindings
        // reports.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
