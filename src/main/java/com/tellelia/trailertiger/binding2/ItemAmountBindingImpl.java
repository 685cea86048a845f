/*
 * Binds one amount row from an AmountList: an icon and money colour chosen by set, a title built
 * from the yu string and total, a signed money text, the creation time and the data text.
 * setAmount only records the item and requests a rebind. executeBindings then reads the item once
 * and writes all five views in one pass whenever the item or a full rebind is pending.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.model.AmountList;

/**
 * Shows one AmountList row. Bit 0x1 is the item and 0x2 is invalidateAll. Inside executeBindings, set
 * == 1 selects the 0x80 plus text and any other value selects the 0x40 reduce text.
 */
public class ItemAmountBindingImpl extends ItemAmountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Neither includes nor id-only views; all six views come from tagged layout elements, matching
     * the count 6 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemAmountBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Indexes 0 to 5 of the mapped array are cast in the private constructor, with 0 as the
        // root row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are declared, so no registration ever reaches onFieldChange.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Each mapped view's binding tag is cleared once the view has been located.
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalView.setTag(null);
        this.moneyView.setTag(null);
        this.timeView.setTag(null);
        this.infoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the only id accepted; any other id returns false and leaves mAmount untouched.
        if (13 == variableId) {
            setAmount((com.tellelia.trailertiger.model.AmountList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the reference is stored. Edits to the same AmountList need this setter or invalidateAll
     * before they show.
     */
    @Override
    public void setAmount(@Nullable AmountList amount) {
        this.mAmount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, because 0x2 alone triggers the same full pass as any other
            // pending bit.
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
        // The switch is empty because no slot is declared; every call reports no change.
        switch(localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock; the branch bits ORed in below live only
            // in the local copy.
            mDirtyFlags = 0;
        }
        com.tellelia.trailertiger.model.AmountList amount = mAmount;
        int amountSet = 0;
        java.lang.String amountCreate_time = null;
        java.lang.String amountData = null;
        boolean amountSet1Int = false;
        java.lang.String amountTotal = null;
        android.graphics.drawable.Drawable amountSetIcon = null;
        java.lang.String amountReduceText = null;
        java.lang.String amountMoney = null;
        java.lang.String totalViewResourcesGetStringRStringAmountTotal = null;
        int amountSetColor = 0;
        java.lang.String amountPlusText = null;
        java.lang.String moneyViewText = null;

        // A null item leaves set at 0 and total null. The title then reads the yu string followed
        // by the text null, and the money takes the reduce branch.
        if ((dirtyFlags & 0x3L) != 0) {

                if (amount != null) {
                    // read amount.set
                    amountSet = amount.getSet();
                    // read amount.total
                    amountTotal = amount.getTotal();
                    // read amount.create_time
                    amountCreate_time = amount.getCreate_time();
                    // read amount.data
                    amountData = amount.getData();
                }

                // read amount.set == 1
                amountSet1Int = (amountSet) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(amountSet1Int) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // read totalView.getResources().getString(R.string.yu) + amount.total
            totalViewResourcesGetStringRStringAmountTotal = totalView.getResources().getString(R.string.yu) + amountTotal;
            // read amount.set == 1 ? R.color.pay_on : R.color.pay_off
            amountSetColor = androidx.databinding.ViewDataBinding.getColorFromResource(moneyView, amountSet1Int ? R.color.pay_on : R.color.pay_off);
            // read amount.set == 1 ? R.drawable.ic_account_enter : R.drawable.ic_account_out
            amountSetIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(),
                amountSet1Int ? R.drawable.ic_account_enter : R.drawable.ic_account_out
            );
        }

        // 0xc0 covers both text branches, and one of them is set on every full pass, so money is
        // read only then. For example, set 1 with money 20 sets 0x80 and yields the plus string
        // followed by 20.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read amount != null ? amount.money : null
                amountMoney = (amount != null) ? amount.getMoney() : null;

                if ((dirtyFlags & 0x40L) != 0) {
                        // read moneyView.getResources().getString(R.string.reduce) + amount.money
                        amountReduceText = moneyView.getResources().getString(R.string.reduce) + amountMoney;
                }
                if ((dirtyFlags & 0x80L) != 0) {
                        // read moneyView.getResources().getString(R.string.plus) + amount.money
                        amountPlusText = moneyView.getResources().getString(R.string.plus) + amountMoney;
                }
        }

        // Only the branch text built above is non-null, and this choice always picks that built
        // value.
        if ((dirtyFlags & 0x3L) != 0) {

                // read amount.set == 1 ? plus text : reduce text
                moneyViewText = amountSet1Int ? amountPlusText : amountReduceText;
        }
        // All five views are written together. One set == 1 test drives icon, colour and sign, so
        // the three always agree.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, amountSetIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, totalViewResourcesGetStringRStringAmountTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyView, moneyViewText);
            // The colour comes from pay_on for set 1 and pay_off otherwise, resolved through the
            // moneyView context.
            this.moneyView.setTextColor(amountSetColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, amountCreate_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, amountData);
        }
    }
}
