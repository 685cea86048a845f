/*
 * Keeps a form of four text inputs and a submit button in step with a BankVModel, in both
 * directions. A change in the view model sets a bit in mDirtyFlags through onFieldChange.
 * executeBindings later takes and clears those bits, reads only the properties whose bits are set
 * and writes them into the matching inputs. Text typed into an input goes back through one of four
 * InverseBindingListener fields, each calling one view model setter, and a click on the submit
 * button reaches onItemClick, which calls submit(). Each of these paths first checks mViewModel
 * for null, so edits and clicks made before setViewModel runs are dropped.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.viewmodel.BankVModel;

public class ActivityBankBindingImpl extends ActivityBankBinding implements com.tellelia.trailertiger.click.PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.torverio.base.widget.DelEditText accountInput;
    private final com.torverio.base.widget.DelEditText codeInput;
    private final com.torverio.base.widget.DelEditText passwordInput;
    private final com.torverio.base.widget.DelEditText repeatInput;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton submitButton;
    // listeners
    private final android.view.View.OnClickListener submitClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setBankName()
            String BankvieModelBankName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            // The text is read before the view model is checked, so with a null mViewModel the
            // edit to accountInput is simply not stored anywhere.
            BankVModel BankvieModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (BankvieModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // If the setter notifies bankName (field id 2), onChangeViewModel sets bit 0x2 and
                // the next executeBindings writes that same text back into accountInput.
                BankvieModel.setBankName(((String) (BankvieModelBankName)));
            }
        }
    };
    private InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setCardNumber()
            String BankvieModelCardNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // Same pattern for codeInput, which is tied to cardNumber, property id 20 and bit 0x4
            // on the way back.
            BankVModel BankvieModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (BankvieModel) != (null);
            if (viewModelJavaLangObjectNull) {

                BankvieModel.setCardNumber(((String) (BankvieModelCardNumber)));
            }
        }
    };
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setName()
            String BankvieModelName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // As the setter call shows, passwordInput is tied to the view model's name property,
            // id 19 and bit 0x8 on the way back.
            BankVModel BankvieModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (BankvieModel) != (null);
            if (viewModelJavaLangObjectNull) {

                BankvieModel.setName(((String) (BankvieModelName)));
            }
        }
    };
    private InverseBindingListener confirmWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setBranchName()
            String BankvieModelBranchName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(repeatInput);
            // As the setter call shows, repeatInput is tied to branchName, id 15 and bit 0x10 on
            // the way back.
            BankVModel BankvieModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (BankvieModel) != (null);
            if (viewModelJavaLangObjectNull) {

                BankvieModel.setBranchName(((String) (BankvieModelBranchName)));
            }
        }
    };
    // End Inverse Binding Event Handlers


    public ActivityBankBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of view slots captured into the bindings array, indices 0 to 5, which
        // the private constructor reads; both lookup tables are null, so every slot comes from a
        // tagged view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable is tracked: the view model, registered at
        // local field id 0 by setViewModel.
        super(bindingComponent, root, 1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view is stored by its slot index and then has its tag cleared; if the index order
        // ever disagrees with the layout, the casts here throw.
        this.rootLayout.setTag(null);
        this.accountInput = (com.torverio.base.widget.DelEditText) bindings[1];
        this.accountInput.setTag(null);
        this.codeInput = (com.torverio.base.widget.DelEditText) bindings[2];
        this.codeInput.setTag(null);
        this.passwordInput = (com.torverio.base.widget.DelEditText) bindings[3];
        this.passwordInput.setTag(null);
        this.repeatInput = (com.torverio.base.widget.DelEditText) bindings[4];
        this.repeatInput.setTag(null);
        this.submitButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new com.tellelia.trailertiger.click.PositionClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with just the listener bit, so the
        // first executeBindings attaches the watchers and the click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x20 is enough, because each property test (0x23, 0x25,
                // 0x29, 0x31) includes 0x20, so a full invalidation also re-reads all four
                // properties.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 35: id of the viewModel variable
        if (35 == variableId) {

                setViewModel((com.tellelia.trailertiger.viewmodel.BankVModel) variable);
        }
        else {
            // Any id other than 35 is ignored and reported as not set, so the caller can tell that
            // this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.tellelia.trailertiger.viewmodel.BankVModel ViewModel) {
        // Registers for change callbacks under local field id 0, replacing any earlier
        // registration there; onFieldChange routes id 0 to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new view model rewrites all four inputs;
            // with null, each input is set to null text.
            mDirtyFlags |= 0x1L;
        }
        // Announces that this binding's own variable 35 changed, for anything observing the
        // binding itself.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0 is ever registered in this class, so every other id falls
                // through and returns false.
                return onChangeViewModel((com.tellelia.trailertiger.viewmodel.BankVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.trailertiger.viewmodel.BankVModel ViewModel, int fieldId) {
        // fieldId 0 stands for a change to the whole object and is handled like a new view model:
        // bit 0x1 refreshes every input.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // bankName
        else if (fieldId == 2) {
            synchronized(this) {
                    // Each property id maps to one bit. For example, a bankName change (2) sets
                    // 0x2, and in executeBindings only the 0x23 masks match it, so only
                    // accountInput is read and rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // cardNumber
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // name
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // branchName
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown field ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while the
            // views are being written set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.tellelia.trailertiger.viewmodel.BankVModel viewModel = mViewModel;
        java.lang.String viewModelCardNumber = null;
        java.lang.String viewModelBranchName = null;
        java.lang.String viewModelBankName = null;

        // 0x3f covers all six bits; the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                    // With a null view model the local stays null, and the matching setText below
                    // then writes null into the input.
                    if (viewModel != null) {
                        // read viewModel.branchName
                        viewModelBranchName = viewModel.getBranchName();
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        viewModelCardNumber = viewModel.getCardNumber();
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bankName
                        viewModelBankName = viewModel.getBankName();
                    }
                }
        }
        // Each write uses the same mask as its read above, so a value is only written in a pass
        // that also read it.
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelBankName);
        }
        // The listener bit is set only by invalidateAll, so the watchers and the click listener
        // are attached on a full invalidation, not on every property change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmWatcher);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelCardNumber);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatInput, viewModelBranchName);
        }
    }

    // the only click callback is the submit button, so the id is not checked
    @Override
    public final void onItemClick(int viewId, View v) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.tellelia.trailertiger.viewmodel.BankVModel viewModel = mViewModel;

        // A click made before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.bankName
        0x4L: viewModel.cardNumber
        0x8L: viewModel.name
        0x10L: viewModel.branchName
        0x20L: listeners
    */
}
