/*
 * Keeps the pay-password screen's views in step with a PayWordVModel and sends user actions back.
 * setViewModel stores the model in slot 0. Each executeBindings pass re-registers the button-text
 * and mobile LiveData in slots 1 and 2, then pushes the SMS code and both texts. On full
 * invalidation it also attaches the inverse text listener and the two click listeners. Typing in
 * the code field calls setSmsCode, and clicks reach onItemClick by position.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.view.PasswordView;
import com.tellelia.trailertiger.viewmodel.PayWordVModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binds activity_pay_word to PayWordVModel: the SMS code flows both ways, the code button shows the
 * countdown and asks for a code, and submit sets the new pay password.
 */
public class PayWordBindingImpl extends PayWordBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices into the bindings array of size 7: 0 is the root, 1 and 2 go to the superclass
        // constructor, and 3 to 6 are kept here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.password_view, 2);
        sViewsWithIds.put(R.id.sms_code_input, 3);
        sViewsWithIds.put(R.id.code_button, 4);
        sViewsWithIds.put(R.id.mobile_text, 5);
        sViewsWithIds.put(R.id.but_submit, 6);
    }
    @NonNull
    private final DelEditText smsCodeInput;
    @NonNull
    private final TextView codeButton;
    @NonNull
    private final TextView mobileText;
    @NonNull
    private final TextView butSubmit;
    /**
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final InverseBindingListener smsCodeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the viewModel field at each change, so typing reaches a model set later, and
            // an edit made with no model is dropped.
            if (viewModel != null) {
                viewModel.setSmsCode(TextViewBindingAdapter.getTextString(smsCodeInput));
            }
        }
    };

    public PayWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PayWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 is the view model, 1 the button text and 2 the mobile data.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (PasswordView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.smsCodeInput = (DelEditText) bindings[3];
        this.codeButton = (TextView) bindings[4];
        this.mobileText = (TextView) bindings[5];
        this.butSubmit = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 sits just above the slot bits 0x1 to 0x4 and is the only bit executeBindings
            // tests.
            mDirtyFlags = 0x8L;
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
        if (35 == variableId) {
            setViewModel((PayWordVModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PayWordVModel viewModel) {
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
            // Reads and clears under the lock, so a change raised during binding schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayWordVModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<?> buttonText = viewModel != null ? viewModel.getButtonText() : null;
        updateLiveDataRegistration(1, buttonText);
        androidx.lifecycle.LiveData<?> mobileData = viewModel != null ? viewModel.getMobileData() : null;
        updateLiveDataRegistration(2, mobileData);
        if (viewModel != null) {
            // The code comes from a plain getter with no slot of its own, so it is re-pushed on
            // any pass. setText skips text equal to what is shown, so echoing what the listener
            // just wrote does not loop.
            TextViewBindingAdapter.setText(this.smsCodeInput, viewModel.getSmsCode());
        }
        TextViewBindingAdapter.setText(this.codeButton, (String) (buttonText != null ? buttonText.getValue() : null));
        TextViewBindingAdapter.setText(this.mobileText, (String) (mobileData != null ? mobileData.getValue() : null));
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only once; the text listener and click callbacks read this.viewModel when
            // they fire.
            TextViewBindingAdapter.setTextWatcher(this.smsCodeInput, null, null, null, smsCodeInputListener);
            this.codeButton.setOnClickListener(new PositionClickListener(this, 1));
            this.butSubmit.setOnClickListener(new PositionClickListener(this, 2));
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        PayWordVModel viewModel = this.viewModel;
        // Clicks with no model set are dropped.
        if (viewModel == null) {
            return;
        }
        switch (position) {
            case 1:
                // Calls the long overload of getSmsCode with 0, not the text getter used in
                // executeBindings.
                viewModel.getSmsCode(0L);
                break;
            case 2:
                viewModel.submitNewPassword();
                break;
        }
    }
}
