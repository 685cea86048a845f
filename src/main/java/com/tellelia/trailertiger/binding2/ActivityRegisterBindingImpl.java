/*
 * Binds the registration screen's views to a RegisterVModel. Three edit fields mirror the model's
 * text properties in both directions, the title text shows the model's send-button LiveData, and
 * three icons switch between on and off drawables from the agreement LiveData. Change callbacks
 * only OR bits into dirtyFlags under a lock, and executeBindings later takes and clears those bits
 * and pushes only the affected values into the views. Clicks on six views reach onItemClick
 * through PositionClickListener objects, each carrying a position that picks the view-model
 * action. Until setViewModel supplies a model, every edit and click does nothing, because each
 * path checks the model for null.
 */
package com.tellelia.trailertiger.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.utils.ActivityNavigator;
import com.tellelia.trailertiger.viewmodel.RegisterVModel;
import com.torverio.base.base.BaseViewModel;
import com.torverio.base.view.PageView;
import com.torverio.base.widget.DelEditText;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements PositionClickListener.PositionClickCallback {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only these two views are found by resource id, at slots 13 and 14; mapBindings fills
        // slots 0 to 12 from the layout's own view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar, 13);
        sViewsWithIds.put(R.id.but_register, 14);
    }

    private final LinearLayout rootLayout;
    /**
     * The three agreement icons; executeBindings sets their drawables from the agreeChecked value.
     */
    private final ImageView choseIconA;
    private final LinearLayout layoutFour;
    private final LinearLayout layoutOne;
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener4;

    private final LinearLayout layoutThree;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;
    /**
     * The view that opens the agreement through position 5.
     */
    private final TextView titleText;
    private final View.OnClickListener clickListener2;
    private final ImageView choseIconC;
    private final LinearLayout layoutTwo;
    private final ImageView choseIconB;
    // Inverse bindings that write edited text back into the view model
    private InverseBindingListener etCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String so the model gets each edit as it happens; with a
            // null model the edit is dropped.
            String verifyCode = TextViewBindingAdapter.getTextString(etCode);
            RegisterVModel viewModel = ActivityRegisterBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setVerifyCode(verifyCode);
            }
        }
    };
    private InverseBindingListener etPhoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The phone field writes through setUserName, and executeBindings reads it back
            // through getUserName.
            String str = TextViewBindingAdapter.getTextString(etPhone);
            RegisterVModel viewModel = ActivityRegisterBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setUserName(str);
            }
        }
    };
    private InverseBindingListener etPasswordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The password field writes through setPhone and executeBindings reads it back through
            // getPhone, so both directions use the same property.
            String pwdStr = TextViewBindingAdapter.getTextString(etPassword);
            RegisterVModel viewModel = ActivityRegisterBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPhone(pwdStr);
            }
        }
    };

    /**
     * Starts with every bit set so hasPendingBindings reports true until the first pass. The
     * constructor's invalidateAll replaces this with 64.
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings fills a 15-slot array with the layout's views, root at slot 0, which the private
     * constructor then unpacks by index.
     */
    public ActivityRegisterBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Passes 3 as the local field count: one slot each for the view model, the send-button
        // text LiveData and the agreement LiveData, matching the cases in onFieldChange.
        super(component, view, 3, (TextView) bindings[4], (QMUIRoundButton) bindings[14], (EditText) bindings[3], (DelEditText) bindings[1], (DelEditText) bindings[2], (ImageView) bindings[13]);
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.tvTitle.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.etPassword.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.choseIconA = (ImageView) bindings[10];
        this.choseIconA.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.layoutOne = (LinearLayout) bindings[12];
        this.layoutOne.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[5];
        this.layoutTwo.setTag(null);
        this.choseIconB = (ImageView) bindings[6];
        this.choseIconB.setTag(null);
        this.layoutThree = (LinearLayout) bindings[7];
        this.layoutThree.setTag(null);
        this.choseIconC = (ImageView) bindings[8];
        this.choseIconC.setTag(null);
        this.layoutFour = (LinearLayout) bindings[9];
        this.layoutFour.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(view);
        // Each listener carries the position that onItemClick switches on; executeBindings
        // attaches them to their views on the first pass.
        this.clickListener5 = new PositionClickListener(this, 5);
        this.clickListener3 = new PositionClickListener(this, 3);
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener6 = new PositionClickListener(this, 6);
        this.clickListener4 = new PositionClickListener(this, 4);
        this.clickListener2 = new PositionClickListener(this, 2);
        // Schedules the first pass with every binding marked dirty.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 35 is the view model's variable id; any other id is left unset and returns false, so the
        // caller knows it was not consumed.
        if (35 == variableId) {
            setViewModel((RegisterVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 64 alone instead of OR-ing it in, because every mask tested in
            // executeBindings includes 64, so the next pass rewrites every view and attaches the
            // listeners.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Maps property notifications from the view model to dirty bits: fieldId 0 means the whole
     * object changed and sets bit 1, which every value mask in executeBindings includes, while
     * each other id marks one text field.
     */
    private boolean onChangeViewModel(RegisterVModel registerVModel, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 34) {
            // user name changed
            synchronized (this) {
                // Example: with only bit 8 set, 8 & 73 = 8 refreshes etPhone, while 8 & 97 = 0 and
                // 8 & 81 = 0 leave etCode and etPassword untouched.
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 24) {
            // phone changed
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 5) {
            // verify code changed
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        // Unknown ids return false, telling the framework that no rebind is needed.
        return false;
    }

    /**
     * Handles changes to the LiveData registered in slot 1; fieldId 0 is its only change kind and
     * maps to bit 2.
     */
    private boolean onChangeSendButtonText(MutableLiveData<String> sendButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same for the agreement LiveData in slot 2, which maps to bit 4.
     */
    private boolean onChangeFlagLiveData(MutableLiveData<Boolean> flagLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public void setViewModel(RegisterVModel registerVModel) {
        // Registers the new model in slot 0 so its property notifications reach onFieldChange,
        // replacing the previous model's registration.
        updateRegistration(0, registerVModel);
        this.viewModel = registerVModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 35 changed, then schedules a pass.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Position 1 comes from tvTitle, 5 from titleText, 6 from layoutOne, and 2, 3 and 4 from
     * layoutTwo, layoutThree and layoutFour. Each case reads viewModel into a local once and does
     * nothing when it is null.
     */
    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {
                RegisterVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.requestSmsCode(1L);
                }
                break;
            }
            case 2: {
                RegisterVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleAgreementState();
                }
                break;
            }
            case 3: {
                RegisterVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleAgreementState();
                }
                break;
            }
            case 4: {
                RegisterVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleAgreement();
                }
                break;
            }
            case 5: {
                RegisterVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openAgreement();
                }
                break;
            }
            case 6: {
                // Only the BaseViewModel part is needed here: requireView supplies the page whose
                // context opens the login screen.
                BaseViewModel viewModel = this.viewModel;
                ActivityNavigator navigator = ActivityNavigator.INSTANCE;
                // If the navigator, the model or the page is null, the click ends without
                // navigating.
                if (navigator != null && viewModel != null) {
                    PageView pageView = viewModel.requireView();
                    if (pageView != null) {
                        navigator.toLogin(pageView.context());
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long workField;
        // Takes a copy of the bits and clears them under the lock, so a change that arrives during
        // this pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            workField = dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegisterVModel viewModel = this.viewModel;
        String etCodeVal;
        String tvTitleVal;
        Drawable choseIconBDrawable;
        Drawable choseIconADrawable;
        Drawable choseIconCDrawable;
        String etPasswordVal;
        String etPhoneVal;
        // Bit meanings: 1 model, 2 send-button text, 4 agreement flag, 8 user name, 16 phone, 32
        // verify code, 64 full refresh; 127 covers all seven. Each field mask adds 1 and 64 to its
        // own bit, for example 97 = 64 + 32 + 1 for etCode.
        if ((workField & 127) != 0) {
            // A null model gives null text, and setText still writes that null to the view below.
            if ((workField & 97) == 0 || viewModel == null) {
                etCodeVal = null;
            } else {
                etCodeVal = viewModel.getVerifyCode();
            }
            if ((workField & 81) == 0 || viewModel == null) {
                etPasswordVal = null;
            } else {
                etPasswordVal = viewModel.getPhone();
            }
            if ((workField & 73) == 0 || viewModel == null) {
                etPhoneVal = null;
            } else {
                etPhoneVal = viewModel.getUserName();
            }
            if ((workField & 67) != 0) {
                LiveData<String> sendButtonText = viewModel != null ? viewModel.getSendButtonText() : null;
                // Registering slot 1 again on each pass keeps the observation on the current
                // model's LiveData, so swapping the model moves it to the new object.
                updateLiveDataRegistration(1, sendButtonText);
                if (sendButtonText != null) {
                    tvTitleVal = sendButtonText.getValue();
                } else {
                    tvTitleVal = null;
                }
            } else {
                tvTitleVal = null;
            }
            long agreeDirty = workField & 69;
            if (agreeDirty != 0) {
                LiveData<Boolean> agreeChecked = viewModel != null ? viewModel.getAgreeChecked() : null;
                updateLiveDataRegistration(2, agreeChecked);
                // safeUnbox turns a null LiveData or a null value into false, so the icons then
                // show the unchecked state.
                boolean checked = ViewDataBinding.safeUnbox(agreeChecked != null ? agreeChecked.getValue() : null);
                if (agreeDirty != 0) {
                    if (checked) {
                        workField |= 1024;
                        workField |= 4096;
                    } else {
                        workField |= 512;
                        workField |= 2048;
                    }
                }
                // Icons A and B show chose_on when the flag is true and icon C shows the reverse;
                // each drawable is loaded with its own view's context.
                Context context = this.choseIconB.getContext();
                if (checked) {
                    choseIconBDrawable = AppCompatResources.getDrawable(context, R.drawable.chose_on);
                } else {
                    choseIconBDrawable = AppCompatResources.getDrawable(context, R.drawable.chose_off);
                }
                boolean unchecked = !checked;
                if (checked) {
                    choseIconADrawable = AppCompatResources.getDrawable(this.choseIconA.getContext(), R.drawable.chose_on);
                } else {
                    choseIconADrawable = AppCompatResources.getDrawable(this.choseIconA.getContext(), R.drawable.chose_off);
                }
                if ((workField & 69) != 0) {
                    if (unchecked) {
                        workField |= 256;
                    } else {
                        workField |= 128;
                    }
                }
                if (unchecked) {
                    choseIconCDrawable = AppCompatResources.getDrawable(this.choseIconC.getContext(), R.drawable.chose_on);
                } else {
                    choseIconCDrawable = AppCompatResources.getDrawable(this.choseIconC.getContext(), R.drawable.chose_off);
                }
            } else {
                choseIconADrawable = null;
                choseIconCDrawable = null;
                choseIconBDrawable = null;
            }
        } else {
            choseIconADrawable = null;
            etCodeVal = null;
            choseIconCDrawable = null;
            etPasswordVal = null;
            tvTitleVal = null;
            choseIconBDrawable = null;
            etPhoneVal = null;
        }
        // Bit 64 is set only by invalidateAll, so the listeners and text watchers are attached once
        // and not on every value change.
        if ((workField & 64) != 0) {
            this.tvTitle.setOnClickListener(this.clickListener1);
            TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, this.etCodeTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, this.etPhoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, this.etPasswordTextListener);
            this.titleText.setOnClickListener(this.clickListener5);
            this.layoutOne.setOnClickListener(this.clickListener6);
            this.layoutTwo.setOnClickListener(this.clickListener2);
            this.layoutThree.setOnClickListener(this.clickListener3);
            this.layoutFour.setOnClickListener(this.clickListener4);
        }
        // With only bit 2 set, 2 & 67 = 2 rewrites the title text, while every other mask gives 0
        // and no other view is touched.
        if ((workField & 67) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleVal);
        }
        if ((workField & 97) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so writing back a value the user just typed does not reset the field.
            TextViewBindingAdapter.setText(this.etCode, etCodeVal);
        }
        if ((workField & 73) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, etPhoneVal);
        }
        if ((workField & 81) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, etPasswordVal);
        }
        // All three icons are set together because they share bit 4's mask, 69.
        if ((workField & 69) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.choseIconA, choseIconADrawable);
            ImageViewBindingAdapter.setImageDrawable(this.choseIconB, choseIconBDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.choseIconC, choseIconCDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the change handlers use, so a bit set on another thread is
        // seen.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by registration slot: 0 is the view model, 1 the send-button text
        // LiveData, 2 the agreement LiveData; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RegisterVModel) object, fieldId);
            case 1:
                return onChangeSendButtonText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeFlagLiveData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }
}
