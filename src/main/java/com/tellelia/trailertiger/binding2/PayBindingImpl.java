/*
 * Keeps the pay screen's views in step with a PayVModel and sends its clicks back to it.
 * setViewModel stores the model in slot 0. Each executeBindings pass then re-registers the model's
 * eight LiveData in slots 1 to 8 and rewrites all four texts and all four selected states from
 * their current values. Observed changes only set dirty bits and request a rebind, and
 * executeBindings tests just one bit, 0x200, which a full invalidation sets to attach the six
 * click listeners. Clicks reach onItemClick by position and go to whichever model is set at click
 * time.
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

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.viewmodel.PayVModel;

/**
 * Binds activity_pay to PayVModel: amount, label, balance and coupon texts, the selected pay type
 * and deposit switch, and the clicks that change them or submit the payment.
 */
public class PayBindingImpl extends PayBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Values are indices into the bindings array that mapBindings fills: 0 is the root and 1
        // to 11 are these views, hence the size 12 passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.wallet_layout, 2);
        sViewsWithIds.put(R.id.alipay_layout, 3);
        sViewsWithIds.put(R.id.wechat_layout, 4);
        sViewsWithIds.put(R.id.balance_text, 5);
        sViewsWithIds.put(R.id.amount_text, 6);
        sViewsWithIds.put(R.id.pay_label_text, 7);
        sViewsWithIds.put(R.id.coupon_layout, 8);
        sViewsWithIds.put(R.id.coupon_text, 9);
        sViewsWithIds.put(R.id.deposit_switch, 10);
        sViewsWithIds.put(R.id.but_submit, 11);
    }
    @NonNull
    private final LinearLayout walletLayout;
    @NonNull
    private final LinearLayout alipayLayout;
    @NonNull
    private final LinearLayout wechatLayout;
    @NonNull
    private final TextView balanceText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView payLabelText;
    @NonNull
    private final LinearLayout couponLayout;
    @NonNull
    private final TextView couponText;
    @NonNull
    private final ImageView depositSwitch;
    @NonNull
    private final TextView butSubmit;
    /**
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;

    public PayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots: 0 for the view model and 1 to 8 for its LiveData,
        // matching the ids used in setViewModel and executeBindings.
        super(bindingComponent, root, 9
            , (LinearLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.walletLayout = (LinearLayout) bindings[2];
        this.alipayLayout = (LinearLayout) bindings[3];
        this.wechatLayout = (LinearLayout) bindings[4];
        this.balanceText = (TextView) bindings[5];
        this.amountText = (TextView) bindings[6];
        this.payLabelText = (TextView) bindings[7];
        this.couponLayout = (LinearLayout) bindings[8];
        this.couponText = (TextView) bindings[9];
        this.depositSwitch = (ImageView) bindings[10];
        this.butSubmit = (TextView) bindings[11];
        setRootTag(root);
        // Sets 0x200 so the first pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x200 lies just above the slot bits 0x1 to 0x100
            // and is the only bit executeBindings tests.
            mDirtyFlags = 0x200L;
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
        // 35 is the id setViewModel notifies; any other id returns false so the caller knows it
        // was not taken.
        if (35 == variableId) {
            setViewModel((PayVModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PayVModel viewModel) {
        // Registering slot 0 first lets the model's own notifications reach onFieldChange; a null
        // model just empties the slot.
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
            // Reads and clears under the lock, so a change raised while binding sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayVModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<?> walletSelected = viewModel != null ? viewModel.getWalletSelected() : null;
        // Each registration re-points its slot to the current model's LiveData and drops the old
        // one. With a null model every slot is emptied, and all views get null text and the
        // unselected state.
        updateLiveDataRegistration(1, walletSelected);
        androidx.lifecycle.LiveData<?> alipaySelected = viewModel != null ? viewModel.getAlipaySelected() : null;
        updateLiveDataRegistration(2, alipaySelected);
        androidx.lifecycle.LiveData<?> wechatSelected = viewModel != null ? viewModel.getWechatSelected() : null;
        updateLiveDataRegistration(3, wechatSelected);
        androidx.lifecycle.LiveData<?> depositSwitch = viewModel != null ? viewModel.getDepositSwitch() : null;
        updateLiveDataRegistration(4, depositSwitch);
        androidx.lifecycle.LiveData<?> accountBalance = viewModel != null ? viewModel.getAccountBalance() : null;
        updateLiveDataRegistration(5, accountBalance);
        androidx.lifecycle.LiveData<?> displayAmount = viewModel != null ? viewModel.getDisplayAmount() : null;
        updateLiveDataRegistration(6, displayAmount);
        androidx.lifecycle.LiveData<?> payLabel = viewModel != null ? viewModel.getPayLabel() : null;
        updateLiveDataRegistration(7, payLabel);
        androidx.lifecycle.LiveData<?> couponMoney = viewModel != null ? viewModel.getCouponMoney() : null;
        updateLiveDataRegistration(8, couponMoney);
        // Values are cast to String here and to Boolean below, so a LiveData holding another type
        // throws ClassCastException.
        TextViewBindingAdapter.setText(this.balanceText, (String) (accountBalance != null ? accountBalance.getValue() : null));
        TextViewBindingAdapter.setText(this.amountText, (String) (displayAmount != null ? displayAmount.getValue() : null));
        TextViewBindingAdapter.setText(this.payLabelText, (String) (payLabel != null ? payLabel.getValue() : null));
        TextViewBindingAdapter.setText(this.couponText, (String) (couponMoney != null ? couponMoney.getValue() : null));
        // safeUnbox turns a missing Boolean into false, so an unset choice shows as unselected.
        this.walletLayout.setSelected(safeUnbox(walletSelected != null ? (Boolean) walletSelected.getValue() : null));
        this.alipayLayout.setSelected(safeUnbox(alipaySelected != null ? (Boolean) alipaySelected.getValue() : null));
        this.wechatLayout.setSelected(safeUnbox(wechatSelected != null ? (Boolean) wechatSelected.getValue() : null));
        this.depositSwitch.setSelected(safeUnbox(depositSwitch != null ? (Boolean) depositSwitch.getValue() : null));
        // Only a full invalidation attaches the listeners. They hold this binding, not the model,
        // so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.walletLayout.setOnClickListener(new PositionClickListener(this, 1));
            this.alipayLayout.setOnClickListener(new PositionClickListener(this, 2));
            this.wechatLayout.setOnClickListener(new PositionClickListener(this, 3));
            this.couponLayout.setOnClickListener(new PositionClickListener(this, 4));
            this.depositSwitch.setOnClickListener(new PositionClickListener(this, 5));
            this.butSubmit.setOnClickListener(new PositionClickListener(this, 6));
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        PayVModel viewModel = this.viewModel;
        // A click with no model set is dropped.
        if (viewModel == null) {
            return;
        }
        switch (position) {
            case 1:
                // Positions follow the listener order in executeBindings: the wallet is position 1
                // and passes 3, alipay passes 1, and wechat passes 2.
                viewModel.selectPayType(3);
                break;
            case 2:
                viewModel.selectPayType(1);
                break;
            case 3:
                viewModel.selectPayType(2);
                break;
            case 4:
                viewModel.updateCouponSelection();
                break;
            case 5:
                viewModel.toggleDepositMode();
                break;
            case 6:
                viewModel.submitPayment();
                break;
        }
    }
}
