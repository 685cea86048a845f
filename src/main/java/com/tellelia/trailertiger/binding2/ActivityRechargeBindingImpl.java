/*
 * Connects the recharge layout's views to a RechargeViewModel and keeps them in step. setViewModel
 * records the model in slot 0 and schedules a rebind. executeBindings then copies the model's six
 * LiveData values into the pay-mode rows, the agreement mark, the balance text and the balance
 * row's visibility. It registers each LiveData in slots 1 to 6, so a later change reaches
 * onFieldChange and schedules another pass. Edits to the amount field go back through
 * etAmountListener, and taps on six views arrive at onItemClick as positions 1 to 6. Dirty-flag
 * reads and writes happen under the object's lock.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.viewmodel.RechargeViewModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binds activity_recharge to RechargeViewModel: the amount flows both ways, the pay-mode rows and the
 * agreement mark show their selection, and the balance row shows only for a deposit (mode 2).
 */
public class ActivityRechargeBindingImpl extends ActivityRechargeBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its index in the array that mapBindings fills. Index 0 is the view
     * passed up as container.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_money, 1);
        sViewsWithIds.put(R.id.et_amount, 2);
        sViewsWithIds.put(R.id.alipay_layout, 3);
        sViewsWithIds.put(R.id.wechat_layout, 4);
        sViewsWithIds.put(R.id.balance_layout, 5);
        sViewsWithIds.put(R.id.balance_text, 6);
        sViewsWithIds.put(R.id.agree_image, 7);
        sViewsWithIds.put(R.id.agreement_text, 8);
        sViewsWithIds.put(R.id.but_submit, 9);
    }
    @NonNull
    private final DelEditText etAmount;
    @NonNull
    private final LinearLayout alipayLayout;
    @NonNull
    private final LinearLayout wechatLayout;
    @NonNull
    private final LinearLayout balanceLayout;
    @NonNull
    private final TextView balanceText;
    @NonNull
    private final ImageView agreeImage;
    @NonNull
    private final TextView agreementText;
    @NonNull
    private final TextView butSubmit;
    /**
     * Bits 0 to 6 mirror the seven local field slots, and 0x80 marks a full rebind. The value -1
     * keeps hasPendingBindings true until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Runs when the amount text changes and copies it into the view model. With no view model, the
     * edit stays only in the field.
     */
    private final InverseBindingListener etAmountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.setAmount(TextViewBindingAdapter.getTextString(etAmount));
            }
        }
    };

    public ActivityRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 10 covers indices 0 to 9, which matches the highest slot, 9, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields: slot 0 is the view model, and slots 1 to 6 are the LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]);
        this.etAmount = (DelEditText) bindings[2];
        this.alipayLayout = (LinearLayout) bindings[3];
        this.wechatLayout = (LinearLayout) bindings[4];
        this.balanceLayout = (LinearLayout) bindings[5];
        this.balanceText = (TextView) bindings[6];
        this.agreeImage = (ImageView) bindings[7];
        this.agreementText = (TextView) bindings[8];
        this.butSubmit = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned, not OR-ed. 0x80 lies above the seven field bits, so it only
            // comes from here, and it gates listener setup.
            mDirtyFlags = 0x80L;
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
        // Only id 35 is accepted. Any other id returns false, so the caller knows nothing was set.
        if (35 == variableId) {
            setViewModel((RechargeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RechargeViewModel viewModel) {
        // Registering before the assignment moves change tracking for slot 0 to the new model, so
        // its notifications reach onFieldChange.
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
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each pass re-reads and reapplies every value, whatever bits are set. The saved flags are
        // consulted only for 0x80.
        RechargeViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<?> alipaySelected = viewModel != null ? viewModel.getAlipaySelected() : null;
        // Registering on each pass makes observation follow whichever LiveData the current model
        // returns. With no model, null is registered for the slot.
        updateLiveDataRegistration(1, alipaySelected);
        androidx.lifecycle.LiveData<?> wechatSelected = viewModel != null ? viewModel.getWechatSelected() : null;
        updateLiveDataRegistration(2, wechatSelected);
        androidx.lifecycle.LiveData<?> balanceSelected = viewModel != null ? viewModel.getBalanceSelected() : null;
        updateLiveDataRegistration(3, balanceSelected);
        androidx.lifecycle.LiveData<?> agreeChecked = viewModel != null ? viewModel.getAgreeChecked() : null;
        updateLiveDataRegistration(4, agreeChecked);
        androidx.lifecycle.LiveData<?> balance = viewModel != null ? viewModel.getBalance() : null;
        updateLiveDataRegistration(5, balance);
        androidx.lifecycle.LiveData<?> payModeLive = viewModel != null ? viewModel.getPayModeLive() : null;
        updateLiveDataRegistration(6, payModeLive);
        // Without a view model, the amount field keeps whatever the user typed.
        if (viewModel != null) {
            TextViewBindingAdapter.setText(this.etAmount, viewModel.getAmount());
        }
        TextViewBindingAdapter.setText(this.balanceText, (String) (balance != null ? balance.getValue() : null));
        // safeUnbox turns a missing LiveData or a null value into false, so the row shows as
        // unselected.
        this.alipayLayout.setSelected(safeUnbox(alipaySelected != null ? (Boolean) alipaySelected.getValue() : null));
        this.wechatLayout.setSelected(safeUnbox(wechatSelected != null ? (Boolean) wechatSelected.getValue() : null));
        this.balanceLayout.setSelected(safeUnbox(balanceSelected != null ? (Boolean) balanceSelected.getValue() : null));
        this.agreeImage.setSelected(safeUnbox(agreeChecked != null ? (Boolean) agreeChecked.getValue() : null));
        // The row is visible only when the value equals Integer 2. A value of 3, a Long 2 or null
        // all hide it.
        this.balanceLayout.setVisibility(Integer.valueOf(2).equals((payModeLive != null ? payModeLive.getValue() : null)) ? View.VISIBLE : View.GONE);
        // Listeners are attached only on a pass that follows invalidateAll, not on each value
        // change. Each number is the position that onItemClick switches on.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, null, etAmountListener);
            this.alipayLayout.setOnClickListener(new PositionClickListener(this, 1));
            this.wechatLayout.setOnClickListener(new PositionClickListener(this, 2));
            this.balanceLayout.setOnClickListener(new PositionClickListener(this, 3));
            this.agreeImage.setOnClickListener(new PositionClickListener(this, 4));
            this.agreementText.setOnClickListener(new PositionClickListener(this, 5));
            this.butSubmit.setOnClickListener(new PositionClickListener(this, 6));
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        RechargeViewModel viewModel = this.viewModel;
        // With no view model, every click is ignored.
        if (viewModel == null) {
            return;
        }
        // Positions 1 to 3 are the alipay, wechat and balance rows, and each passes its own number
        // as the pay mode. 4 is the agreement image, 5 the agreement text and 6 the submit button.
        // Any other position does nothing.
        switch (position) {
            case 1:
                viewModel.setPayMode(1);
                break;
            case 2:
                viewModel.setPayMode(2);
                break;
            case 3:
                viewModel.setPayMode(3);
                break;
            case 4:
                viewModel.toggleAgreement();
                break;
            case 5:
                viewModel.openAgreement();
                break;
            case 6:
                viewModel.confirmRecharge();
                break;
        }
    }
}
