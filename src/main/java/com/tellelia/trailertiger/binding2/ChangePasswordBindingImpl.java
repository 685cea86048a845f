/*
 * Two-way binding for the change-password screen. The two DelEditText fields push their text into
 * the view model through inverse listeners and get it back from getOldPassword and getNewPassword.
 * The user's isPwd flag picks the title and decides whether the old-password field and the forgot
 * link are shown. Click source ids send the two buttons to submit or openForgetPassword. Changes
 * arrive as bits in dirtyFlags, and executeBindings clears them under the lock and rewrites only
 * the views whose mask matches.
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
import com.tellelia.trailertiger.model.User;
import com.tellelia.trailertiger.viewmodel.ChangePasswordViewModel;
import com.torverio.base.widget.DelEditText;

public class ChangePasswordBindingImpl extends ChangePasswordBinding implements PositionClickListener.PositionClickCallback  {

    /**
     * Both stay null because the layout has no included layouts and no ids beyond its tagged
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final DelEditText oldPasswordInput;
    private final DelEditText newPasswordInput;
    private final QMUIRoundButton submitButton;
    private final TextView forgotText;
    // listeners
    private final View.OnClickListener forgotListener;
    private final View.OnClickListener submitListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener oldPasswordWatcher = new InverseBindingListener() {
        // Runs whenever the old-password field's text changes and copies the text into the view
        // model, which is the reverse half of the two-way binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword
            //         is viewModel.setOldPassword((java.lang.String) newValue)
            String newValue = TextViewBindingAdapter.getTextString(oldPasswordInput);
            // localize variables for thread safety
            com.tellelia.trailertiger.viewmodel.ChangePasswordViewModel viewModel = ChangePasswordBindingImpl.this.viewModel;

            // Text typed before any view model is set is not stored anywhere.
            if (viewModel != null) {
                viewModel.setOldPassword(newValue);
            }
        }
    };
    /**
     * Same as oldPasswordWatcher, but for the new-password field, through setNewPassword.
     */
    private InverseBindingListener newPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            //         is viewModel.setNewPassword((java.lang.String) newValue)
            String newValue = TextViewBindingAdapter.getTextString(newPasswordInput);
            // localize variables for thread safety
            com.tellelia.trailertiger.viewmodel.ChangePasswordViewModel viewModel = ChangePasswordBindingImpl.this.viewModel;

            if (viewModel != null) {
                viewModel.setNewPassword(newValue);
            }
        }
    };
    // Dirty bits: 0x1 userLiveData, 0x2 viewModel, 0x4 oldPassword, 0x8 newPassword, 0x10 initial bind
    private long dirtyFlags = -1;

    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five tagged views, in the order the constructor below casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the userLiveData and 1 is the view model.
        super(bindingComponent, root, 2);
        // initialize views
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.oldPasswordInput = (DelEditText) bindings[2];
        this.oldPasswordInput.setTag(null);
        this.newPasswordInput = (DelEditText) bindings[3];
        this.newPasswordInput.setTag(null);
        this.submitButton = (QMUIRoundButton) bindings[4];
        this.submitButton.setTag(null);
        this.forgotText = (TextView) bindings[5];
        this.forgotText.setTag(null);
        setRootTag(root);
        // listeners
        this.forgotListener = new PositionClickListener(this, 2);
        this.submitListener = new PositionClickListener(this, 1);
        // Invalidate all flags and callbacks
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the initial-bind bit, and each mask in executeBindings (0x13, 0x16, 0x1a)
            // contains it, so the first pass sets every view and attaches the listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags != 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 35 is the only accepted variable id; any other id returns false.
        if (35 == variableId) {
            setViewModel((com.tellelia.trailertiger.viewmodel.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.tellelia.trailertiger.viewmodel.ChangePasswordViewModel ViewModel) {
        // Registering as field 1 makes the view model's property notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // set the flag for the related bindings
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                // Case numbers match the slots given to updateLiveDataRegistration and
                // updateRegistration.
                return onChangeViewModel((ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ChangePasswordViewModel viewModel, int fieldId) {
        // Field id 0 marks the whole view model changed. Ids 21 and 22 set only 0x4 or 0x8, so
        // just the matching text field is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // oldPassword property changed
        if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        // newPassword property changed
        if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserLiveData(androidx.lifecycle.MutableLiveData<User> userLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int mSourceId , View view) {
        // mSourceId is the id given to the PositionClickListener in the constructor; an unknown id
        // falls through and does nothing.
        switch(mSourceId) {
            case 1: {
                // localize variables for thread safety
                ChangePasswordViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ChangePasswordViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openForgetPassword();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step so changes made during this pass
            // set bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int userMIsPwdViewVISIBLEViewGONE = 0;
        java.lang.Boolean userMIsPwd = null;
        boolean userMIsPwdUnboxed = false;
        java.lang.String userMIsPwdInChangeTextStringORSetPasswordChangePassword = null;
        com.tellelia.trailertiger.viewmodel.ChangePasswordViewModel viewModel = this.viewModel;
        java.lang.String viewModelNewPassword = null;
        LiveData<User> userLiveData = null;
        java.lang.String viewModelOldPassword = null;
        User userLiveDataValue = null;

        // 0x1f is the union of the five bits the class defines.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 means userLiveData, viewModel or initial bind. Example: typing a new password
            // sets 0x8, and 0x8 & 0x13 is 0, so the title and visibility are not recomputed.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userLiveData
                        userLiveData = viewModel.getUserLiveData();
                    }
                    // Registers slot 0 to the current LiveData, or removes the registration when
                    // it is null.
                    updateLiveDataRegistration(0, userLiveData);


                    if (userLiveData != null) {
                        // read viewModel.userLiveData.getValue()
                        userLiveDataValue = userLiveData.getValue();
                    }

                    // With no user value, isPwd stays null and safeUnbox turns it into false. The
                    // screen then shows the second title and hides the old-password field and the
                    // forgot link.
                    if (userLiveDataValue != null) {
                        // read viewModel.userLiveData.getValue().isPwd
                        userMIsPwd = userLiveDataValue.isPwd();
                    }

                    // read ViewDataBinding.safeUnbox(viewModel.userLiveData.getValue().isPwd)
                    userMIsPwdUnboxed = ViewDataBinding.safeUnbox(userMIsPwd);
                if((dirtyFlags & 0x13L) != 0) {
                    if(userMIsPwdUnboxed) {
                            dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.userLiveData.getValue().isPwd) ? View.VISIBLE : View.GONE
                    userMIsPwdViewVISIBLEViewGONE = ((userMIsPwdUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewDataBinding.safeUnbox(viewModel.userLiveData.getValue().isPwd) ? "修改密码" : "设置密码"
                    userMIsPwdInChangeTextStringORSetPasswordChangePassword = ((userMIsPwdUnboxed) ? ("修改密码") : ("设置密码"));
            }

            // 0x16 means viewModel, oldPassword or initial bind, so the old password is read only
            // for those changes.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        viewModelOldPassword = viewModel.getOldPassword();
                    }
            }

            // 0x1a means viewModel, newPassword or initial bind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // The title and both visibilities come from the same isPwd value, so they are written
            // under one mask.
            TextViewBindingAdapter.setText(this.titleText, userMIsPwdInChangeTextStringORSetPasswordChangePassword);
            this.oldPasswordInput.setVisibility(userMIsPwdViewVISIBLEViewGONE);
            this.forgotText.setVisibility(userMIsPwdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text already matches, so
            // writing back the value the watcher just pushed does not reset the field.
            TextViewBindingAdapter.setText(this.oldPasswordInput, viewModelOldPassword);
        }
        // Watchers and click listeners are attached once. They read this.viewModel when an event
        // fires, so swapping the view model later needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, null, null, null, oldPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, newPasswordWatcher);
            this.submitButton.setOnClickListener(this.submitListener);
            this.forgotText.setOnClickListener(this.forgotListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPassword);
        }
    }
}
