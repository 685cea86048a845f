/*
 * Binds an area's name into the row's text view. setArea and invalidateAll set dirty bits and
 * request a rebind, and executeBindings later takes and clears those bits under the object's lock.
 * The name is rewritten only when bit 2 or bit 4 is set.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.model.AreaBean;
import com.tellelia.trailertiger.viewmodel.AreaSelectVModel;

/**
 * Binds one area row. Dirty bit 1 is the listener field, bit 2 is the area, and bit 4 is a forced
 * rebind.
 */
public class ItemAreaBindingImpl extends ItemAreaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final TextView nameView;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 4 before any pass, so the
     * first executeBindings writes the name.
     */
    private long dirtyFlags = -1;

    public ItemAreaBindingImpl(DataBindingComponent component, View view) {
        // 2 is the number of views mapped: index 0 is the root LinearLayout and index 1 the name
        // text.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemAreaBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 1 is the count of observed local fields, so slot 0 is the only slot onFieldChange
        // accepts.
        super(component, view, 1, (LinearLayout) bindings[0]);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 35 returns true even though setListener keeps nothing and marks no bit.
        if (35 == variableId) {
            setListener((AreaSelectVModel) variable);
        } else if (13 == variableId) {
            setArea((AreaBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(AreaSelectVModel areaSelectVModel) {
    }

    @Override
    public void setArea(AreaBean areaBean) {
        this.area = areaBean;
        // The lock keeps this bit from being lost while executeBindings copies and clears the
        // flags.
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(AreaSelectVModel areaSelectVModel, int localFieldId) {

        // The value checked here is the fieldId passed on from onFieldChange; only 0 sets bit 1
        // and returns true.
        if (localFieldId != 0) {
            return false;

        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long workField;
        synchronized (this) {
            workField = this.dirtyFlags;
            // Clearing under the lock means a setArea that arrives during this pass sets a fresh
            // bit for the next pass instead of being wiped.
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 4, and 4 & 6 = 4, so the name is written;
        // with flags of 1 alone, 1 & 6 = 0 and nothing is written.
        AreaBean workField2 = this.area;
        String areaNameStr = null;
        // 6 is bit 2 or bit 4. A null area still passes the outer check and clears the name text.
        if ((workField & 6) != 0 && workField2 != null) {
            areaNameStr = workField2.name;
        }
        // Bit 1 is not in this mask, so a change reported through onChangeViewModel does not
        // update the name.
        if ((workField & 6) != 0) {
            TextViewBindingAdapter.setText(this.nameView, areaNameStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bit 1, which executeBindings does not act on.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((AreaSelectVModel) object, fieldId);
    }
}
