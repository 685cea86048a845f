/*
 * Binds the change-mobile layout to a ChangeMobileViewModel in both directions. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * those bits and pushes just the affected values into the six views. Typed text flows back through
 * two inverse listeners into setPhone and setCode, and taps on the send-code text and the submit
 * button reach onItemClick through PositionClickListener ids 1 and 2. Three observed slots are
 * tracked: the view model itself (0), its mobile-text LiveData (1) and its button-text LiveData
 * (2).
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.viewmodel.ChangeMobileViewModel;
import com.torverio.base.widget.DelEditText;

public class ActivityChangeMobileBindingImpl extends ActivityChangeMobileBinding implements PositionClickListener.PositionClickCallback {

    /**
     * With neither included layouts nor id-only views, mapBindings fills the array only from the
     * six tagged views of the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView currentPhoneText;
    private final DelEditText phoneInput;
    private final DelEditText codeInput;
    private final TextView sendCodeText;
    private final QMUIRoundButton submitButton;
    // writes the edited phone number back into the view model
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current EditText content; the value is dropped when no view model is bound
            // yet.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            ChangeMobileViewModel viewModel = ActivityChangeMobileBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPhone(callbackArg_0);
            }
        }
    };
    // writes the edited code back into the view model
    private InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            ChangeMobileViewModel viewModel = ActivityChangeMobileBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setCode(callbackArg_0);
            }
        }
    };

    /**
     * Bit map: 0x1 view model replaced or fully changed, 0x2 mobile-text LiveData, 0x4 button-text
     * LiveData, 0x8 phone property, 0x10 code property, 0x20 full rebind. Starts at -1 until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener sendCodeListener;
    private final View.OnClickListener submitListener;
    public ActivityChangeMobileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Expects six tagged views, indexed 0 to 5 in the order the private constructor casts
        // them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangeMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots handled by onFieldChange and by the registration
        // calls.
        super(bindingComponent, root, 3
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings finds views through their layout tags; clearing each tag afterwards leaves
        // it free for other use.
        this.rootLayout.setTag(null);
        this.currentPhoneText = (TextView) bindings[1];
        this.currentPhoneText.setTag(null);
        this.phoneInput = (DelEditText) bindings[2];
        this.phoneInput.setTag(null);
        this.codeInput = (DelEditText) bindings[3];
        this.codeInput.setTag(null);
        this.sendCodeText = (TextView) bindings[4];
        this.sendCodeText.setTag(null);
        this.submitButton = (QMUIRoundButton) bindings[5];
        this.submitButton.setTag(null);
        setRootTag(root);
        // The position ids 1 and 2 are what onItemClick switches on, so the two must stay in step.
        this.sendCodeListener = new PositionClickListener(this, 1);
        this.submitListener = new PositionClickListener(this, 2);
        // Schedules the first full bind; the listeners and all four texts are set in that pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone is enough: every mask tested in
            // executeBindings contains it.
            mDirtyFlags = 0x20L;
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
        // 35 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (35 == variableId) {
            setViewModel((ChangeMobileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChangeMobileViewModel viewModel) {
        // Moves the property-change observation from the old view model to the new one before the
        // field is replaced, so events from the old one stop marking this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is part of every value mask, so a new view model refreshes all four texts, while
            // the listeners, guarded by 0x20 alone, stay as attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on slot numbers matching the registration calls: 0 in
                // setViewModel, and 1 and 2 in executeBindings.
                return onChangeViewModel((ChangeMobileViewModel) object, fieldId);
            case 1 :
                return onChangeCurrentPhoneData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeSendCodeData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ChangeMobileViewModel viewModel, int fieldId) {
        // Field id 0 means every property may have changed, so it is handled like a new view model
        // (0x1).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field ids 24 and 5 mark only the phone (0x8) or code (0x10) text. For example, a phone
        // change gives flags 0x8, which matches the 0x29 mask and rewrites phoneInput alone.
        if (fieldId == 24) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 5) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentPhoneData(androidx.lifecycle.MutableLiveData<String> currentPhoneData, int fieldId) {
        // A LiveData slot reports value changes with field id 0. The bit makes the next pass
        // re-read the mobile text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendCodeData(androidx.lifecycle.MutableLiveData<String> sendCodeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Taking and clearing the flags under the lock means that changes arriving while views
            // are being updated land in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeMobileViewModel viewModel = this.viewModel;
        String currentPhoneTextValue = null;
        String viewModelGetCode = null;
        String viewModelGetPhone = null;
        String sendCodeTextValue = null;

        // 0x3f is the union of all six bits; with none of them set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelGetCode = viewModel.getCode();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelGetPhone = viewModel.getPhone();
                    }
            }

            if ((dirtyFlags & 0x23L) != 0) {
                        LiveData<?> viewModelGetMobileText = (viewModel != null) ? viewModel.getMobileText() : null;
                        // Registering again on each pass follows the current view model's
                        // LiveData, so replacing the view model moves the observation; a null view
                        // model clears slot 1.
                        updateLiveDataRegistration(1, viewModelGetMobileText);
                // The fixed prefix is joined with the LiveData value. With no view model or a null
                // value, Java string concatenation appends the text null.
                currentPhoneTextValue = "\u66f4\u6362\u624b\u673a\u53f7\u540e\uff0c\u4e0b\u6b21\u767b\u5f55\u53ef\u4f7f\u7528\u65b0\u624b\u673a\u53f7\u767b\u5f55\u3002\u5f53\u524d\u624b\u673a \u53f7\uff1a"
                        + (viewModelGetMobileText != null ? (String) viewModelGetMobileText.getValue() : null);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                        LiveData<?> viewModelButtonText = (viewModel != null) ? viewModel.getButtonText() : null;
                        updateLiveDataRegistration(2, viewModelButtonText);
                // A missing view model or LiveData leaves the label null.
                sendCodeTextValue = (viewModelButtonText != null) ? (String) viewModelButtonText.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.currentPhoneText, currentPhoneTextValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelGetPhone);
        }
        // Only a full rebind (0x20) attaches the text watchers and click listeners. They are
        // therefore set once per invalidateAll and not on each value change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputandroidTextAttrChanged);
            this.sendCodeText.setOnClickListener(this.sendCodeListener);
            this.submitButton.setOnClickListener(this.submitListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelGetCode);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeText, sendCodeTextValue);
        }
    }

    // 1 = send code, 2 = submit
    @Override
    public final  void onItemClick(int pos, View view) {
        ChangeMobileViewModel viewModel = this.viewModel;

        // Positions other than 1 and 2 match no case and do nothing.
        switch(pos) {
            case 2: {
                // Clicks that arrive before a view model is bound are dropped.
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.sendCode(1L);
                }
                break;
            }
        }
    }
}
