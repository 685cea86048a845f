/*
 * Slot 0 observes the BondVModel and slot 1 observes its pay-deposit LiveData, and each change
 * sets the dirty bit for its slot. executeBindings then rereads that LiveData into titleText on
 * every pass. Only the 0x4 bit set by invalidateAll installs the two button listeners. Those
 * listeners send positions 1 and 2 back through onItemClick to the view model.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.viewmodel.BondVModel;

/**
 * Binds activity_bond to BondVModel: the deposit amount shows in the title, and the two buttons pay
 * a deposit or move it to the balance. The list is filled by its adapter.
 */
public class ActivityBondBindingImpl extends ActivityBondBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All five views are found by id at indexes 1 to 5, and index 0 is the root, so
        // mapBindings is asked for 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.recharge_button, 4);
        sViewsWithIds.put(R.id.transfer_button, 5);
    }
    @NonNull
    private final TextView rechargeButton;
    @NonNull
    private final TextView transferButton;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityBondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed slots are 0 for the view model and 1 for the payDeposit LiveData, which
        // match the bits 0x1 and 0x2 that onFieldChange sets.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[3]);
        this.rechargeButton = (TextView) bindings[4];
        this.transferButton = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, and 0x4 is the only bit executeBindings tests, where
            // it gates installing the click listeners.
            mDirtyFlags = 0x4L;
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
        // Any other id returns false and leaves the current view model in place.
        if (35 == variableId) {
            setViewModel((BondVModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable BondVModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model, the others its LiveData; any change re-reads that slot.
        synchronized(this) {
            // fieldId is ignored, so any notice from slot 0 gives 0x1 and any from slot 1 gives
            // 0x2, and each returns true to request a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BondVModel viewModel = this.viewModel;
        // Read on every pass whatever the dirty bits. With no view model a null LiveData is
        // registered, which drops the old one, and the title is set to null. The value is cast to
        // String, so the LiveData must hold a String or null.
        androidx.lifecycle.LiveData<?> payDeposit = viewModel != null ? viewModel.getPayDeposit() : null;
        updateLiveDataRegistration(1, payDeposit);
        TextViewBindingAdapter.setText(this.titleText, (String) (payDeposit != null ? payDeposit.getValue() : null));
        // Fresh listeners are built on each full invalidation, and their positions 1 and 2 match
        // the cases in onItemClick.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rechargeButton.setOnClickListener(new PositionClickListener(this, 1));
            this.transferButton.setOnClickListener(new PositionClickListener(this, 2));
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        BondVModel viewModel = this.viewModel;
        // A click with no view model does nothing, and the switch ignores positions other than 1
        // and 2.
        if (viewModel == null) {
            return;
        }
        switch (position) {
            case 1:
                viewModel.openRecharge();
                break;
            case 2:
                viewModel.confirmTransfer();
                break;
        }
    }
}
