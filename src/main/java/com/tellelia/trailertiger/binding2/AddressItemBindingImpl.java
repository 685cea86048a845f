/*
 * Binds one address row from an AddressBean and routes its two taps to an AddressVModel handler.
 * setAddress marks the row dirty and schedules a pass, and executeBindings then copies the bean's
 * fields into the three texts. The handler is only stored. It is read when a click arrives, so
 * setting it causes no rebind. Click listeners are attached only on passes that follow
 * invalidateAll.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.model.AddressBean;
import com.tellelia.trailertiger.viewmodel.AddressVModel;

/**
 * Binds item_address: the contact's name, phone and full address. Tapping the choose mark returns
 * the address to the caller; tapping the card opens it for editing.
 */
public class AddressItemBindingImpl extends AddressItemBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.card_layout, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_detail, 5);
        sViewsWithIds.put(R.id.iv_chose, 6);
    }
    /**
     * Starts at -1 until invalidateAll runs. Bit 0x1 means a full rebind, which attaches
     * listeners, and bit 0x2 means the address was replaced.
     */
    private long mDirtyFlags = -1L;

    public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 plus the six id-looked-up views at indexes 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (QMUIRoundLinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is set here, and that is the bit that attaches the click listeners.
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
        // 13 is the address id and 35 the handler id. Any other id returns false.
        if (13 == variableId) {
            setAddress((AddressBean) variable);
            return true;
        }
        else if (35 == variableId) {
            setHandler((AddressVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAddress(@Nullable AddressBean address) {
        this.address = address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable AddressVModel handler) {
        // No dirty bit and no rebind, because executeBindings never reads the handler.
        this.handler = handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take and clear the bits under the lock, so a change during the pass schedules another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressBean address = this.address;
        // Texts are rewritten on every pass with a non-null address, whatever the bits. A null
        // address leaves the previous texts showing.
        if (address != null) {
            TextViewBindingAdapter.setText(this.nameText, address.getName());
            TextViewBindingAdapter.setText(this.phoneText, address.getMobile());
            // The detail joins position and address with no separator, and a null part appears as
            // the text null.
            TextViewBindingAdapter.setText(this.detailText, address.getPosition() + address.getAddress());
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Position ids 1 and 2 must match the branches in onItemClick.
            this.ivChose.setOnClickListener(new PositionClickListener(this, 1));
            this.cardLayout.setOnClickListener(new PositionClickListener(this, 2));
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Taps are ignored until both the handler and the address are set.
        if (handler == null || address == null) {
            return;
        }
        if (position == 1) {
            handler.finishWithAddress(address);
        } else {
            handler.startAddressAdd(address.getAddr_id());
        }
    }
}
