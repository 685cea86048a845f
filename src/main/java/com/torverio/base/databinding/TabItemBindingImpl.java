/*
 * Binds a TabItem to a tab layout made of a root container, an icon and a title. Setters and
 * property callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views whose bits are set.
 * Bit 1 (item replaced or selection changed) and bit 8 (invalidateAll) refresh everything, bit 2
 * refreshes the icon and title color, and bit 4 refreshes the title text.
 */
package com.torverio.base.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torverio.base.BR;
import com.torverio.base.ui.ImageBindingKt;
import com.torverio.base.widget.tablayout.TabItem;

public class TabItemBindingImpl extends TabItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    /**
     * Bits 1, 2, 4 and 8 stand for selected, icon, title and full invalidation; it is read and
     * written only inside synchronized (this) blocks.
     */
    private long mDirtyFlags;

    public TabItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Maps a property id of the observed item to a dirty bit, returning true only for selected,
     * icon and title, so any other property change causes no rebind.
     */
    private boolean onChangeItem(final TabItem tabItem, final int i) {
        if (i == BR.selected) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }

        if (i == BR.icon) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }

        if (i == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private TabItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Indexes follow the three views counted by mapBindings: 0 is the root LinearLayout, 1 the
        // icon, 2 the title. The 1 passed here is the single observed local field, the item.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.icon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int mDirtyFlags) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeItem((TabItem) object, mDirtyFlags);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.setItem((TabItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(final TabItem item) {
        // Moves the change listener for local field 0 to the new item, so property changes from a
        // replaced item stop reaching onChangeItem.
        this.updateRegistration(0, item);

        this.item = item;
        synchronized (this) {
            // Bit 1 alone is enough: both the icon mask 0xB and the title mask 0xD include it, so
            // a new item refreshes all three bindings.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change that lands while the
            // views are being updated sets fresh bits for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TabItem item = this.item;
        Drawable drawable = null;
        int color = 0;
        boolean selected;
        CharSequence titleText;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            if ((dirtyFlags & 0xBL) != 0x0L) {
                if (item != null) {
                    selected = item.isSelected();
                } else {
                    selected = false;
                }
                if ((dirtyFlags & 0xBL) != 0x0L) {
                    // Adds internal bits that choose which getters run below: 0x20 selected icon
                    // and 0x80 selected color, or 0x10 and 0x40 for the normal ones. Example:
                    // flags 1 with a selected item become 0xA1, so only getSelectedIcon and
                    // getSelectedColor are called.
                    if (selected) {
                        dirtyFlags |= 0x20L | 0x80L;
                    } else {
                        dirtyFlags |= 0x10L | 0x40L;
                    }
                }
            } else {
                selected = false;
            }
            titleText = (dirtyFlags & 0xDL) != 0x0L && item != null ? item.getTitle() : null;
        } else {
            titleText = null;
            selected = false;
        }
        int selectedColor = (dirtyFlags & 0x80L) != 0x0L && item != null ? item.getSelectedColor() : 0;
        int normalColor = (dirtyFlags & 0x40L) != 0x0L && item != null ? item.getNormalColor() : 0;
        Drawable normalIcon = (dirtyFlags & 0x10L) != 0x0L && item != null ? item.getNormalIcon() : null;
        Drawable selectedIcon = (dirtyFlags & 0x20L) != 0x0L && item != null ? item.getSelectedIcon() : null;
        if ((dirtyFlags & 0xBL) != 0x0L) {
            drawable = selected ? selectedIcon : normalIcon;
            color = selected ? selectedColor : normalColor;
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            ImageBindingKt.setImage(this.icon, drawable);
            this.title.setTextColor(color);
        }
        // Guarded by the same 0xD mask that produced titleText, so the null default never
        // overwrites the title.
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
