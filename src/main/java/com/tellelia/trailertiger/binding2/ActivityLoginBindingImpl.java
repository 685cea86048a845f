/*
 * Keeps the login views and a ForgetPasswordViewModel in step. setViewModel and LiveData callbacks
 * mark dirty bits and request a rebind, and executeBindings then copies view model values into the
 * views. The inverse listeners and PositionClickListener callbacks carry edits and clicks back to
 * the view model. A view model must be set before any edit is stored or any click acts.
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
import androidx.lifecycle.LiveData;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.utils.ActivityNavigator;
import com.tellelia.trailertiger.viewmodel.ForgetPasswordViewModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binds activity_login to ForgetPasswordViewModel. Phone, password and code flow both ways; the
 * code field with its button and the password field follow the mode's visibilities. Clicks: 1 code button, 2 mode switch,
 * 3 forgotten password, 4 login, 5 register. Dirty bits: 0x1 view model, 0x2 to 0x10 its four LiveData, 0x20
 * one-time setup.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings returns; slot 0 is the root, so the ten
        // entries requested in the public constructor cover slots 0 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_account, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.iv_change, 4);
        sViewsWithIds.put(R.id.ll_login, 5);
        sViewsWithIds.put(R.id.ll_register_text, 6);
        sViewsWithIds.put(R.id.ll_register, 7);
        sViewsWithIds.put(R.id.code_button, 8);
        sViewsWithIds.put(R.id.login_type_text, 9);
    }
    @NonNull
    private final ImageView changePasswordText;
    @NonNull
    private final LinearLayout registerText;
    @NonNull
    private final TextView codeButton;
    @NonNull
    private final TextView loginTypeText;
    /**
     * Starts at -1 so every bit reads as pending, but the constructor's invalidateAll replaces it
     * with 0x20 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Runs after each text change in accountInput once executeBindings attaches it; with no view
     * model the typed text is not stored.
     */
    private final InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.setPhone(TextViewBindingAdapter.getTextString(accountInput));
            }
        }
    };
    private final InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.setPassword(TextViewBindingAdapter.getTextString(passwordInput));
            }
        }
    };
    private final InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.setCode(TextViewBindingAdapter.getTextString(codeInput));
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots: 0 for the view model and 1 to 4 for its LiveData, so
        // onFieldChange's shift never goes past bit 0x10.
        super(bindingComponent, root, 5
            , (DelEditText) bindings[1]
            , (DelEditText) bindings[2]
            , (DelEditText) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Slots 4 and 6 also go to the base constructor, which does not keep them, so these fields
        // are the references used for their click listeners.
        this.changePasswordText = (ImageView) bindings[4];
        this.registerText = (LinearLayout) bindings[6];
        this.codeButton = (TextView) bindings[8];
        this.loginTypeText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops any other pending bits; executeBindings still rewrites every value
            // on each pass and tests only 0x20.
            mDirtyFlags = 0x20L;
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
            setViewModel((ForgetPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ForgetPasswordViewModel viewModel) {
        // Slot 0 is re-registered first so property changes from the new view model, and none from
        // the old one, reach onFieldChange; a null argument only removes the old observer.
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
        // Any change of the view model (phone 24, password 22, code 5) or of one of its LiveData
        // re-reads that slot.
        synchronized(this) {
            // Example: slot 3, the login type text, sets 1L << 3 = 0x8. Returning true for every
            // change schedules a rebind each time.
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
        ForgetPasswordViewModel viewModel = this.viewModel;
        LiveData<Integer> codeVisibility = viewModel != null ? viewModel.getCodeVisibility() : null;
        LiveData<Integer> passwordVisibility = viewModel != null ? viewModel.getPasswordVisibility() : null;
        LiveData<String> loginType = viewModel != null ? viewModel.getLoginTypeText() : null;
        LiveData<String> codeText = viewModel != null ? viewModel.getCodeButtonText() : null;
        // Registration is redone on every pass, so slots 1 to 4 follow whatever LiveData the
        // current view model returns; without a view model each slot gets null and stops
        // observing.
        updateLiveDataRegistration(1, codeVisibility);
        updateLiveDataRegistration(2, passwordVisibility);
        updateLiveDataRegistration(3, loginType);
        updateLiveDataRegistration(4, codeText);
        // Without a view model the inputs keep their current text. setText leaves a view alone
        // when the text is unchanged, which stops a write-back from re-firing the inverse
        // listeners in a loop.
        if (viewModel != null) {
            TextViewBindingAdapter.setText(this.accountInput, viewModel.getPhone());
            TextViewBindingAdapter.setText(this.passwordInput, viewModel.getPassword());
            TextViewBindingAdapter.setText(this.codeInput, viewModel.getCode());
        }
        // safeUnbox turns a missing LiveData or null value into 0, View.VISIBLE, so these views
        // show until the view model says otherwise; the code input and its button always share one
        // visibility.
        this.codeInput.setVisibility(safeUnbox(codeVisibility != null ? codeVisibility.getValue() : null));
        this.codeButton.setVisibility(safeUnbox(codeVisibility != null ? codeVisibility.getValue() : null));
        this.passwordInput.setVisibility(safeUnbox(passwordVisibility != null ? passwordVisibility.getValue() : null));
        TextViewBindingAdapter.setText(this.loginTypeText, loginType != null ? loginType.getValue() : null);
        TextViewBindingAdapter.setText(this.codeButton, codeText != null ? codeText.getValue() : null);
        // Only the 0x20 bit from invalidateAll attaches the watchers and click listeners; each
        // such pass makes new PositionClickListener objects that replace the earlier ones.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeListener);
            this.codeButton.setOnClickListener(new PositionClickListener(this, 1));
            this.changePasswordText.setOnClickListener(new PositionClickListener(this, 2));
            this.registerText.setOnClickListener(new PositionClickListener(this, 3));
            this.loginLayout.setOnClickListener(new PositionClickListener(this, 4));
            this.registerLayout.setOnClickListener(new PositionClickListener(this, 5));
        }
    }

    /**
     * With no view model every click is dropped, position 5 included, although opening
     * registration needs only the clicked view's context; positions outside 1 to 5 do nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ForgetPasswordViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        switch (position) {
            case 1:
                viewModel.requestVerificationCode(0L);
                break;
            case 2:
                viewModel.toggleLoginMode();
                break;
            case 3:
                viewModel.openForgetPassword();
                break;
            case 4:
                viewModel.login();
                break;
            case 5:
                ActivityNavigator.INSTANCE.toRegister(view.getContext());
                break;
        }
    }
}
