/*
 * Copies a deposit record's creation time, data and money into three text views of a row.
 * setDepositList stores the record and invalidateAll forces a full pass, and both only set bits
 * and request a rebind. executeBindings then takes and clears the bits under the object's lock.
 * When either bit is set, it reads the three getters and writes the texts.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.DepositList;

/**
 * Shows one DepositList row. Bit 0x1 means the item changed and 0x2 is set by invalidateAll, and
 * either one rebinds all three texts.
 */
public class ItemDepositBindingImpl extends ItemDepositBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView createTimeText;
    @NonNull
    private final android.widget.TextView dataText;
    @NonNull
    private final android.widget.TextView moneyText;
    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 0x2, so the first pass fills
     * all three texts.
     */
    private long mDirtyFlags = -1L;

    public ItemDepositBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of views mapped, at indexes 0 to 3, and the constructor below casts each
        // index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: the item is read once per bind and is not watched for later changes.
        super(bindingComponent, root, 0
        );
        this.createTimeText = (android.widget.TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.dataText = (android.widget.TextView) bindings[1];
        this.dataText.setTag(null);
        this.moneyText = (android.widget.TextView) bindings[2];
        this.moneyText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only id 13 is known and returns true. A value of another type throws ClassCastException from
     * the cast, while null is stored as it is.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setDepositList((com.tellelia.trailertiger.model.DepositList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDepositList(@Nullable DepositList depositList) {
        // Only the reference is stored. Later edits to the same DepositList are not picked up
        // unless this setter or invalidateAll runs again.
        this.mDepositList = depositList;
        // This is the same lock executeBindings uses, so the bit is not lost while a pass copies
        // and clears the flags.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than adding to them. 0x2 still falls inside the 0x3
            // mask, so no text is skipped.
            mDirtyFlags = 0x2L;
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
        // The switch has no cases because the constructor declares zero local fields, so this
        // always returns false.
        switch(localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing while locked means a setter call during this pass sets new bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellelia.trailertiger.model.DepositList depositList = mDepositList;
        java.lang.String depositListCreate_time = null;
        java.lang.String depositListData = null;
        java.lang.String depositListMoney = null;

        // Example: after setDepositList alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the texts
        // are read. With flags of 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all three texts null, which clears the row.
                if (depositList != null) {
                    // read depositList.create_time
                    depositListCreate_time = depositList.getCreate_time();
                    // read depositList.data
                    depositListData = depositList.getData();
                    // read depositList.money
                    depositListMoney = depositList.getMoney();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, depositListCreate_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataText, depositListData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, depositListMoney);
        }
    }
}
