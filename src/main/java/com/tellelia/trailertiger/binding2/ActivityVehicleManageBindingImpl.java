/*
 * Binds the activity_vehicle_manage layout, which has no variables or observables. mapBindings
 * finds the root and the RecyclerView. The constructor tags the root and calls invalidateAll,
 * which sets one dirty bit and requests a rebind. executeBindings only clears that bit, and
 * hasPendingBindings reports true while any bit is set.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.trailertiger.R;

/**
 * Binds activity_vehicle_manage: the vehicle list is filled by its adapter, with no variables.
 */
public class ActivityVehicleManageBindingImpl extends ActivityVehicleManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 is read by the private constructor as the RecyclerView. Index 0 is the root,
        // giving the 2 slots passed to mapBindings.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    /**
     * The -1 start is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityVehicleManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, so nothing is ever registered and onFieldChange always reports
        // no change.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding takes no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to bind, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
