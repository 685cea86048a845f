/*
 * Binds a password-reset form to a ForgetPasswordVModel. Four editable inputs stay in sync both
 * ways, a hint TextView and a send-code TextView are filled from two LiveData values, and two
 * views take clicks. mDirtyFlags holds eight bits: one per source plus one for listeners.
 * onFieldChange sets them from view model property changes (local id 0) or LiveData changes (local
 * ids 1 and 2), and executeBindings consumes them, reading and writing only the views those bits
 * touch. Inverse listeners push typed text into the view model's setters, and onItemClick sends
 * click id 1 to getSmsCode(1) and id 2 to toSubmit(). Nothing reaches the view model while
 * mViewModel is null.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.viewmodel.ForgetPasswordVModel;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding implements com.tellelia.trailertiger.click.PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView hintText;
    private final com.torverio.base.widget.DelEditText phoneInput;
    private final com.torverio.base.widget.DelEditText codeInput;
    private final android.widget.TextView sendCodeText;
    private final com.torverio.base.widget.DelEditText passwordInput;
    private final com.torverio.base.widget.DelEditText confirmInput;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton submitButton;
    // listeners
    private final android.view.View.OnClickListener sendCodeListener;
    private final android.view.View.OnClickListener submitListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setPhone(etPhone.getText())
            String RegisterFormDiaetPhoneGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // phoneInput text goes to setPhone; with a null view model the edit is dropped.
            ForgetPasswordVModel RegisterFormDiaviewModel = mViewModel;
            // viewModel != null
            boolean RegisterFormDiaviewModelJavaLangObjectNull = false;

            RegisterFormDiaviewModelJavaLangObjectNull = (RegisterFormDiaviewModel) != (null);
            if (RegisterFormDiaviewModelJavaLangObjectNull) {

                RegisterFormDiaviewModel.setPhone(((String) (RegisterFormDiaetPhoneGetText)));
            }
        }
    };
    private InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setSmsCode(etValidate.getText())
            String RegisterFormDiaetValidateGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // codeInput feeds setSmsCode, and executeBindings reads the same value back through
            // getSmsCode() under bit 0x10.
            ForgetPasswordVModel RegisterFormDiaviewModel = mViewModel;
            // viewModel != null
            boolean RegisterFormDiaviewModelJavaLangObjectNull = false;

            RegisterFormDiaviewModelJavaLangObjectNull = (RegisterFormDiaviewModel) != (null);
            if (RegisterFormDiaviewModelJavaLangObjectNull) {

                RegisterFormDiaviewModel.setSmsCode(((String) (RegisterFormDiaetValidateGetText)));
            }
        }
    };
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setPassword(etPassword.getText())
            String RegisterFormDiaetPasswordGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // passwordInput feeds setPassword, which comes back as property id 22 and bit 0x20.
            ForgetPasswordVModel RegisterFormDiaviewModel = mViewModel;
            // viewModel != null
            boolean RegisterFormDiaviewModelJavaLangObjectNull = false;

            RegisterFormDiaviewModelJavaLangObjectNull = (RegisterFormDiaviewModel) != (null);
            if (RegisterFormDiaviewModelJavaLangObjectNull) {

                RegisterFormDiaviewModel.setPassword(((String) (RegisterFormDiaetPasswordGetText)));
            }
        }
    };
    private InverseBindingListener confirmWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setConfirmPassword(etConfirm.getText())
            String RegisterFormDiaetConfirmGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmInput);
            // confirmInput feeds setConfirmPassword, which comes back as property id 23 and bit
            // 0x40.
            ForgetPasswordVModel RegisterFormDiaviewModel = mViewModel;
            // viewModel != null
            boolean RegisterFormDiaviewModelJavaLangObjectNull = false;

            RegisterFormDiaviewModelJavaLangObjectNull = (RegisterFormDiaviewModel) != (null);
            if (RegisterFormDiaviewModelJavaLangObjectNull) {

                RegisterFormDiaviewModel.setConfirmPassword(((String) (RegisterFormDiaetConfirmGetText)));
            }
        }
    };
    // End Inverse Binding Event Handlers


    public ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 view slots, indices 0 to 7; the two observed LiveData values need no slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: the view model at 0, the LiveData from getMessageText at 1 and the
        // LiveData from getSmsButtonText at 2. These match the cases in onFieldChange.
        super(bindingComponent, root, 3);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[1];
        this.hintText.setTag(null);
        this.phoneInput = (com.torverio.base.widget.DelEditText) bindings[2];
        this.phoneInput.setTag(null);
        this.codeInput = (com.torverio.base.widget.DelEditText) bindings[3];
        this.codeInput.setTag(null);
        // sendCodeText is both a bound text target (bit 0x4) and the click target with id 1.
        this.sendCodeText = (android.widget.TextView) bindings[4];
        this.sendCodeText.setTag(null);
        this.passwordInput = (com.torverio.base.widget.DelEditText) bindings[5];
        this.passwordInput.setTag(null);
        this.confirmInput = (com.torverio.base.widget.DelEditText) bindings[6];
        this.confirmInput.setTag(null);
        this.submitButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        sendCodeListener = new com.tellelia.trailertiger.click.PositionClickListener(this, 1);
        // The ids 1 and 2 given to the two listeners match cases 1 and 2 of onItemClick: 1 is
        // attached to sendCodeText, 2 to the submit button.
        submitListener = new com.tellelia.trailertiger.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit 0x80 is set, but every read mask (0x83, 0x85, 0x89, 0x91,
                // 0xa1, 0xc1) includes it, so the first pass reads everything and registers both
                // LiveData values.
                mDirtyFlags = 0x80L;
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
        // 35: id of the viewModel variable
        if (35 == variableId) {

                setViewModel((com.tellelia.trailertiger.viewmodel.ForgetPasswordVModel) variable);
        }
        else {
            // Any id other than 35 is ignored and reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.tellelia.trailertiger.viewmodel.ForgetPasswordVModel ViewModel) {
        // Property callbacks for the view model use local id 0; the two LiveData values are
        // registered later, in executeBindings, once they can be fetched from the view model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so switching view models re-reads all six sources and
            // re-registers the LiveData under ids 1 and 2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The LiveData cases cast to the raw type; the handlers below only look at
                // fieldId.
                return onChangeViewModel((com.tellelia.trailertiger.viewmodel.ForgetPasswordVModel) object, fieldId);
            case 1 :
                return onChangePhoneText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeStatusText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.trailertiger.viewmodel.ForgetPasswordVModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed and is handled like a new view model,
        // refreshing every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // phone
        else if (fieldId == 24) {
            synchronized(this) {
                    // Property ids map to single bits. For example, smsCode (5) sets 0x10, which
                    // only the 0x91 masks contain, so only codeInput is re-read and rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // smsCode
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // password
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // confirmPassword
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneText(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneText, int fieldId) {
        // A LiveData change arrives with fieldId 0; bit 0x2 makes the next pass re-read the value
        // and rebuild the hint text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> StatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 limits the next pass to refreshing sendCodeText from the second
                    // LiveData.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during the
            // writes below mark a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSmsCode = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneText = null;
        java.lang.String stringValueOfViewModelPhoneTextGetValue = null;
        java.lang.String stringValueOfViewModelPhoneTextGetValueGetValue = null;
        java.lang.String viewModelPassword = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusText = null;
        java.lang.String viewModelStatusTextGetValue = null;
        com.tellelia.trailertiger.viewmodel.ForgetPasswordVModel viewModel = mViewModel;
        java.lang.String viewModelConfirmPassword = null;
        java.lang.String viewModelPhone = null;

        // 0xff covers all eight bits.
        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0x91L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.smsCode
                            viewModelSmsCode = viewModel.getSmsCode();
                        }
                }
                if ((dirtyFlags & 0x83L) != 0) {

                        // The phoneText slot is filled from getMessageText(), not from the phone
                        // property bound to phoneInput.
                        if (viewModel != null) {
                            // read viewModel.phoneText
                            viewModelPhoneText = viewModel.getMessageText();
                        }


                        // Registration runs even when the view model is null. Passing null drops
                        // the earlier LiveData observer, so a discarded view model's LiveData no
                        // longer triggers rebinds.
                        updateLiveDataRegistration(1, viewModelPhoneText);


                        if (viewModelPhoneText != null) {
                            // read viewModel.phoneText.getValue
                            stringValueOfViewModelPhoneTextGetValue = viewModelPhoneText.getValue();
                        }


                        // Java string concatenation never yields null: a value v gives the fixed
                        // prefix followed by v, and a missing LiveData or null value gives the
                        // prefix followed by the four characters of null.
                        stringValueOfViewModelPhoneTextGetValueGetValue = ("验证码以发送至+86 ") + (stringValueOfViewModelPhoneTextGetValue);
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                }
                if ((dirtyFlags & 0x85L) != 0) {


                        // The send-code label comes from getSmsButtonText(), which is registered
                        // as local id 2 just below.
                        if (viewModel != null) {
                            // read viewModel.statusText
                            viewModelStatusText = viewModel.getSmsButtonText();
                        }


                        updateLiveDataRegistration(2, viewModelStatusText);


                        // A null LiveData or null value leaves the label null, unlike the hint,
                        // which always carries its prefix.
                        if (viewModelStatusText != null) {
                            // read viewModel.statusText.getValue()
                            viewModelStatusTextGetValue = viewModelStatusText.getValue();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.confirmPassword
                            viewModelConfirmPassword = viewModel.getConfirmPassword();
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.getPhone();
                        }
                }
        }
        // Each write uses the same mask as its read. For example, a status change (0x4) only
        // matches the 0x85 test, so sendCodeText alone is written.
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, stringValueOfViewModelPhoneTextGetValueGetValue);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhone);
        }
        // Runs only on a full invalidation (bit 0x80), attaching the four watchers and both click
        // listeners.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeWatcher);
            // sendCodeText is a plain TextView: it gets a click listener but no watcher, so its
            // text only flows from the view model.
            this.sendCodeText.setOnClickListener(sendCodeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmWatcher);
            this.submitButton.setOnClickListener(submitListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelSmsCode);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeText, viewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmInput, viewModelConfirmPassword);
        }
    }

    @Override
    public final void onItemClick(int viewId, View v) {
        // Ids other than 1 and 2 fall through the switch and do nothing.
        switch(viewId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tellelia.trailertiger.viewmodel.ForgetPasswordVModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The click passes 1 as a long to getSmsCode(long), a different overload from
                    // the no-argument getter read in executeBindings.
                    viewModel.getSmsCode(((long) (1)));
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tellelia.trailertiger.viewmodel.ForgetPasswordVModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toSubmit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.phoneText
        0x4L: viewModel.statusText
        0x8L: viewModel.phone
        0x10L: viewModel.smsCode
        0x20L: viewModel.password
        0x40L: viewModel.confirmPassword
        0x80L: listeners
    */
}
