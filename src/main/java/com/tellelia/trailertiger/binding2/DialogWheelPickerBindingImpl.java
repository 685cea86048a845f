/*
 * Binds the wheel picker dialog layout, exposing four Wheel3DView pickers and a root LinearLayout
 * with no variables, observables or expressions, so each pass only clears its dirty flag.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cncoderx.wheelview.Wheel3DView;
import com.tellelia.trailertiger.R;

public class DialogWheelPickerBindingImpl extends DialogWheelPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // All four wheels are found by resource id at slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(R.id.wheel3d, 1);
        sViewsWithIds.put(R.id.wheel3d_two, 2);
        sViewsWithIds.put(R.id.wheel3d_three, 3);
        sViewsWithIds.put(R.id.wheel3d_four, 4);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public DialogWheelPickerBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private DialogWheelPickerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 0 means nothing is observed; the wheels are passed in slot order 1, 4,
        // 3, 2.
        super(component, view, 0, (Wheel3DView) bindings[1], (Wheel3DView) bindings[4], (Wheel3DView) bindings[3], (Wheel3DView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set even though none is stored.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag so that hasPendingBindings turns false; no view changes.
        synchronized (this) {
            this.dirtyFlags = 0;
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
