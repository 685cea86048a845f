/*
 * Binds a layout made of a root LinearLayout, a FrameLayout container, a QMUI tab segment and a
 * QMUI view pager. It exposes the three inner views through the superclass and holds no variables
 * or observed fields. The constructor maps the views once, tags the root and calls invalidateAll.
 * After that, executeBindings only resets the dirty flags.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.trailertiger.R;

public class AccountActivityBindingImpl extends AccountActivityBinding  {

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag. Setting it marks a pending rebind, which
            // hasPendingBindings reports until executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variableValue) {
        boolean variableSet = true;
        
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    public AccountActivityBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings scans four views: the untagged root lands at index 0, and the ids in
        // sViewsWithIds fill indices 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountActivityBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // With a local field count of 0 no observable is registered, which is why onFieldChange
        // can just return false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (QMUITabSegment) bindings[2]
            , (QMUIViewPager) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_container, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
}
