/*
 * Binds a layout whose root is a LinearLayout holding one QMUIWebView to ActivityWebviewBinding,
 * with no variables and no observed fields. The constructor maps the root's views into an array,
 * passes the web view at slot 1 to the superclass and marks everything dirty. executeBindings then
 * only clears the dirty flag, so hasPendingBindings is true from construction until the first
 * execution and again after each invalidateAll.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.databinding.ActivityWebviewBinding;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding  {

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts as -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll; only zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        // Maps the web view's id to slot 1 of the bindings array; slot 0 is the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }

    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
    public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (QMUIWebView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapping; setRootTag then tags the
        // root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled but stores nothing, so no value ever reaches a
        // view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so a change notice never schedules a rebind.
        return false;
    }



}
