/*
 * Concrete binding for a layout with one WheelTimeView found by the hour id. It binds no values
 * and stores no variables. Its work is mapping the view at construction and clearing the dirty
 * flag on each pass.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.view.timeview.WheelTimeView;

public class TimeWheelBindingImpl extends TimeWheelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value 1 is the index in the bindings array where the constructor reads the hour
        // wheel.
        sViewsWithIds.put(R.id.hour, 1);
    }
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public TimeWheelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 bindings: the root LinearLayout at 0 and the hour wheel at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TimeWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WheelTimeView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flag is all a pass does, and it lets hasPendingBindings report
                // false afterwards.
                mDirtyFlags = 0;
        }
    }
}
