/*
 * Concrete binding for a row that shows a cancel choice: it sets a check image and a title from a
 * CancelItems value. setItem stores the item and marks it dirty, and executeBindings reads the
 * item's chose and title once per pass. The item is not observed, so a change made inside an
 * existing item shows only after setItem or invalidateAll is called again.
 */
package com.tellelia.trailertiger.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.model.bean.CancelItems;
import androidx.appcompat.content.res.AppCompatResources;

public class CancelItemBindingImpl extends CancelItemBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With a null ids map, every view is found through binding tags, filling slots 0 to 2.
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new item and 0x2 a full refresh; executeBindings acts on either one.
     */
    private long mDirtyFlags = -1L;
    private final ImageView ivChecked;
    private final TextView tvTitle;

    public CancelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CancelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        this.ivChecked = (ImageView) bindings[1];
        this.ivChecked.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // invalidate all flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the variable id for item; other ids return false.
        if (13 == variableId) {
            setItem((CancelItems) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(CancelItems item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean itemChose = false;
        CancelItems item = this.item;
        java.lang.String itemTitle = null;
        Drawable itemChoseDrawableIvCheckedAndroidDrawableIcTrCancelOnIvCheckedAndroidDrawableIcTrCancelOff = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, chose stays false and title stays null, so the row shows the
                // off image and a null title.
                if (item != null) {
                    // read item.chose
                    itemChose = item.getChose();
                    // read item.title
                    itemTitle = item.getTitle();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(itemChose) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // For example, chose true loads ic_tr_cancel_on through the image view's context,
                // and false loads ic_tr_cancel_off.
                if (itemChose) {
                    itemChoseDrawableIvCheckedAndroidDrawableIcTrCancelOnIvCheckedAndroidDrawableIcTrCancelOff = AppCompatResources.getDrawable(ivChecked.getContext(), R.drawable.ic_tr_cancel_on);
                } else {
                    itemChoseDrawableIvCheckedAndroidDrawableIcTrCancelOnIvCheckedAndroidDrawableIcTrCancelOff = AppCompatResources.getDrawable(ivChecked.getContext(), R.drawable.ic_tr_cancel_off);
                }
        }
        // Both views are updated together whenever the item changed or a full refresh was asked
        // for.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivChecked, itemChoseDrawableIvCheckedAndroidDrawableIcTrCancelOnIvCheckedAndroidDrawableIcTrCancelOff);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
}
