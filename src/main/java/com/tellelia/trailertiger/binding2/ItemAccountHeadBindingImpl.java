/*
 * Binds a wallet header to a WalletVModel: the view model's amount LiveData fills five texts, and
 * four click areas forward to view-model actions. setViewModel and change notices set bits in
 * mDirtyFlags and request a rebind; executeBindings reads and clears those bits under the lock,
 * recomputes all five texts whenever any bit is set, and attaches the click listeners only on the
 * bit set by invalidateAll. onItemClick looks up the view model at click time, so replacing the
 * view model needs no listener re-attaching.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.model.AmountCount;
import com.tellelia.trailertiger.viewmodel.WalletVModel;

public class ItemAccountHeadBindingImpl extends ItemAccountHeadBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are found by resource id at slots 10 to 13 of the 14-slot bindings array; they
     * carry no bound values, so unlike the views at slots 0 to 9 their tags are not cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.available_balance_name, 10);
        sViewsWithIds.put(R.id.all_balance_name, 11);
        sViewsWithIds.put(R.id.freeze_balance_name, 12);
        sViewsWithIds.put(R.id.tv_income, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView moneyView;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout withdrawLayout;
    private final android.widget.LinearLayout incomeLayout;
    private final android.widget.TextView moneyOutView;
    private final android.widget.TextView moneyInView;
    // listeners
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback21;

    public ItemAccountHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemAccountHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for the view model and 1 for its amount
        // LiveData. The eight views passed up are kept as fields of the base class; titleText,
        // statusLayout, timeText and detailView, whose tags are cleared next, are among them.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        this.titleText.setTag(null);
        this.statusLayout.setTag(null);
        this.timeText.setTag(null);
        this.detailView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyView = (android.widget.TextView) bindings[1];
        this.moneyView.setTag(null);
        this.withdrawLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2];
        this.withdrawLayout.setTag(null);
        this.incomeLayout = (android.widget.LinearLayout) bindings[5];
        this.incomeLayout.setTag(null);
        this.moneyOutView = (android.widget.TextView) bindings[8];
        this.moneyOutView.setTag(null);
        this.moneyInView = (android.widget.TextView) bindings[9];
        this.moneyInView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new PositionClickListener(this, 3);
        mCallback19 = new PositionClickListener(this, 1);
        mCallback20 = new PositionClickListener(this, 4);
        mCallback21 = new PositionClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the mask 0x7 as well, so this one assignment makes the next
                // pass fill every text and attach the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 35 is the id of the viewModel variable
        if (35 == variableId) {
            setViewModel((com.tellelia.trailertiger.viewmodel.WalletVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.tellelia.trailertiger.viewmodel.WalletVModel ViewModel) {
        // Registering under local id 0 routes property notices from the view model to
        // onChangeViewModel, which sets the same bit 0x1 as this method.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.trailertiger.viewmodel.WalletVModel) object, fieldId);
            case 1 :
                return onChangeCount((androidx.lifecycle.MutableLiveData<com.tellelia.trailertiger.model.AmountCount>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.trailertiger.viewmodel.WalletVModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.lifecycle.MutableLiveData<com.tellelia.trailertiger.model.AmountCount> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock; a change arriving while the views are
        // written sets its bit again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<AmountCount> count = null;
        WalletVModel viewModel = this.viewModel;
        AmountCount countValue = null;
        java.lang.String countValueGetPayDeposit = null;
        java.lang.String countValueGetMoneyIn = null;
        java.lang.String countValueGetOrderIn = null;
        java.lang.String countValueGetMoney = null;
        java.lang.String countValueGetMoneyOut = null;
        java.lang.String viewModelAmountLiveDataGetValueOrderInConcatTimeTextResourcesGetStringTotalImg = null;
        java.lang.String timeTextResourcesGetStringTotalImgConcatViewModelAmountLiveDataGetValuePayDeposit = null;

        // Mask 0x7 holds all three bits, so a new view model, a new amount value or invalidateAll
        // each recompute all five texts together.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAmountLiveData()
                    count = viewModel.getAmountLiveData();
                }
            // Runs even when count is null, so local id 1 always follows the LiveData of the
            // current view model; a later new amount value then reaches onChangeCount and sets bit
            // 0x2.
            updateLiveDataRegistration(1, count);

                if (count != null) {
                    // read viewModel.getAmountLiveData().getValue()
                    countValue = count.getValue();
                }

                // If the view model, LiveData or value is missing, the five amount strings stay
                // null, and the two lines below then give the total_img text followed by null.
                if (countValue != null) {
                    countValueGetMoneyOut = countValue.getMoney_out();
                    countValueGetPayDeposit = countValue.getPay_deposit();
                    countValueGetMoneyIn = countValue.getMoney_in();
                    countValueGetOrderIn = countValue.getOrder_in();
                    countValueGetMoney = countValue.getMoney();
                }

                // read (timeText.getResources().getString(R.string.total_img))+(viewModel.getAmountLiveData().getValue().getPay_deposit())
                timeTextResourcesGetStringTotalImgConcatViewModelAmountLiveDataGetValuePayDeposit = (timeText.getResources().getString(R.string.total_img)) + (countValueGetPayDeposit);

                // read (titleText.getResources().getString(R.string.total_img))+(viewModel.getAmountLiveData().getValue().getOrder_in())
                viewModelAmountLiveDataGetValueOrderInConcatTimeTextResourcesGetStringTotalImg = (titleText.getResources().getString(R.string.total_img)) + (countValueGetOrderIn);
        }
        // Attached only after invalidateAll; onItemClick reads the current view model, so a new
        // one needs no re-attaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.incomeLayout.setOnClickListener(mCallback18);
            this.statusLayout.setOnClickListener(mCallback21);
            this.withdrawLayout.setOnClickListener(mCallback19);
            this.detailView.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelAmountLiveDataGetValueOrderInConcatTimeTextResourcesGetStringTotalImg);
            TextViewBindingAdapter.setText(this.timeText, timeTextResourcesGetStringTotalImgConcatViewModelAmountLiveDataGetValuePayDeposit);
            TextViewBindingAdapter.setText(this.moneyView, countValueGetMoney);
            TextViewBindingAdapter.setText(this.moneyOutView, countValueGetMoneyOut);
            TextViewBindingAdapter.setText(this.moneyInView, countValueGetMoneyIn);
        }
    }
    @Override
    public final void onItemClick(int viewId, View v){
        switch(viewId) {
            case 1:
                {
                    WalletVModel viewModel = this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull) {

                        viewModel.openWithdrawal();
                    }
                }
                break;
            case 2:
                {
                    WalletVModel viewModel = this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull) {

                        viewModel.openRecharge();
                    }
                }
                break;
            case 3:
                {
                    WalletVModel viewModel = this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull) {

                        viewModel.openBond();
                    }
                }
                break;
            case 4:
                {
                    WalletVModel viewModel = this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull) {

                        viewModel.openPayWord();
                    }
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.amountLiveData
        flag 2 (0x4L): null
    flag mapping end*/
}
