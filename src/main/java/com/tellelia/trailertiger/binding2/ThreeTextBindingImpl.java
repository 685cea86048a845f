/*
 * Fills the policy texts of a layout that has several root views. The constructor passes three
 * mapped text views to the superclass, keeps a fourth as its own field, and clears the tag of each
 * mapped view before it calls invalidateAll. executeBindings then copies and clears the flags
 * under the lock and writes the two texts whenever the copied full-rebind bit is set.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;

/**
 * Layout with several roots and four mapped views. The only dirty bit is full rebind, so the texts
 * are written after invalidateAll and on no other change.
 */
public class ThreeTextBindingImpl extends ThreeTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView titleView;
    // bit 0: full rebind
    private long mDirtyFlags = -1;
    public ThreeTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four is the number of mapped views. Index 2 is kept here, and indexes 3, 0 and 1 go to
        // the superclass in that order.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ThreeTextBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        // Takes the whole root array, while the superclass received only roots[0].
        setRootTag(roots);
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id but stores nothing, because no field here holds a variable that
        // executeBindings would read.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            // Each text wraps a string resource in 《 》 brackets with a leading space. For example,
            // a resource "Privacy" becomes " 《Privacy》". The second text also gets a trailing
            // space.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, " 《" + textOne.getResources().getString(R.string.private_policy)+"》");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, " 《" + textThree.getResources().getString(R.string.user_policy)+"》 ");
        }
    }

}
