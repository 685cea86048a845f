/*
 * Binds the driver certification screen to a DriverCertificationVModel. Each pass writes the
 * model's name and id card into the two edit texts, and the text-watcher listeners push edits
 * back. Four LiveData photo sources sit in local field slots 1 to 4 and are loaded into the step
 * images on every pass. Click listeners are attached only on a full rebind, and every click goes
 * through onItemClick with a position from 1 to 5.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.viewmodel.DriverCertificationVModel;
import com.torverio.base.ui.ImageBindingKt;
import com.torverio.base.widget.DelEditText;

/**
 * Binds activity_driver_certification to DriverCertificationVModel: name and id card number flow both
 * ways, the four photos show what was uploaded and pick a new one for steps 1 to 4, and submit sends.
 */
public class DriverCertificationBindingImpl extends DriverCertificationBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_id_card, 2);
        sViewsWithIds.put(R.id.iv_step1, 3);
        sViewsWithIds.put(R.id.iv_step2, 4);
        sViewsWithIds.put(R.id.iv_step3, 5);
        sViewsWithIds.put(R.id.iv_step4, 6);
        sViewsWithIds.put(R.id.but_submit, 7);
    }
    @NonNull
    private final DelEditText etName;
    @NonNull
    private final DelEditText etIdCard;
    @NonNull
    private final ImageView ivStep1;
    @NonNull
    private final ImageView ivStep2;
    @NonNull
    private final ImageView ivStep3;
    @NonNull
    private final ImageView ivStep4;
    @NonNull
    private final TextView butSubmit;
    /**
     * Bits: 0x1 is the view model, 0x2 to 0x10 are LiveData slots 1 to 4, and 0x20 is a full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Pushes edited text back into the model. With no view model the edit is dropped.
     */
    private final InverseBindingListener etNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.setName(TextViewBindingAdapter.getTextString(etName));
            }
        }
    };
    private final InverseBindingListener etIdCardListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.setIdCard(TextViewBindingAdapter.getTextString(etIdCard));
            }
        }
    };

    public DriverCertificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots hold the root plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DriverCertificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots: the view model at 0 and its four LiveData at 1 to 4.
        super(bindingComponent, root, 5);
        ((View) bindings[0]).setTag(null);
        this.etName = (DelEditText) bindings[1];
        this.etIdCard = (DelEditText) bindings[2];
        this.ivStep1 = (ImageView) bindings[3];
        this.ivStep2 = (ImageView) bindings[4];
        this.ivStep3 = (ImageView) bindings[5];
        this.ivStep4 = (ImageView) bindings[6];
        this.butSubmit = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the earlier bits are cleared. 0x20 is the only bit that
            // leads executeBindings to attach the listeners.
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
            setViewModel((DriverCertificationVModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable DriverCertificationVModel viewModel) {
        // Moves the slot-0 observer to the new view model before it is stored.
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
            // The slot number becomes the bit. For example, a change in slot 3 (driverLicenseMain)
            // sets 1 << 3 = 0x8. Every slot returns true, so each notification counts as a change.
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
        DriverCertificationVModel viewModel = this.viewModel;
        // Each LiveData is re-registered on every pass. A null view model passes null, which drops
        // that slot's observer.
        androidx.lifecycle.LiveData<?> idCardFace = viewModel != null ? viewModel.getIdCardFace() : null;
        updateLiveDataRegistration(1, idCardFace);
        androidx.lifecycle.LiveData<?> idCardNational = viewModel != null ? viewModel.getIdCardNational() : null;
        updateLiveDataRegistration(2, idCardNational);
        androidx.lifecycle.LiveData<?> driverLicenseMain = viewModel != null ? viewModel.getDriverLicenseMain() : null;
        updateLiveDataRegistration(3, driverLicenseMain);
        androidx.lifecycle.LiveData<?> driverLicenseSub = viewModel != null ? viewModel.getDriverLicenseSub() : null;
        updateLiveDataRegistration(4, driverLicenseSub);
        // No dirty bit is checked here, so every pass rewrites the texts. A null view model leaves
        // them as they are.
        if (viewModel != null) {
            TextViewBindingAdapter.setText(this.etName, viewModel.getName());
            TextViewBindingAdapter.setText(this.etIdCard, viewModel.getIdCard());
        }
        // A null LiveData or a null value loads null into the image. The value is cast to String.
        ImageBindingKt.loadImage(this.ivStep1, idCardFace != null ? (String) idCardFace.getValue() : null, null);
        ImageBindingKt.loadImage(this.ivStep2, idCardNational != null ? (String) idCardNational.getValue() : null, null);
        ImageBindingKt.loadImage(this.ivStep3, driverLicenseMain != null ? (String) driverLicenseMain.getValue() : null, null);
        ImageBindingKt.loadImage(this.ivStep4, driverLicenseSub != null ? (String) driverLicenseSub.getValue() : null, null);
        // Set only on a full rebind, so the watchers and click listeners are attached once per
        // invalidateAll rather than on every model change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameListener);
            TextViewBindingAdapter.setTextWatcher(this.etIdCard, null, null, null, etIdCardListener);
            this.ivStep1.setOnClickListener(new PositionClickListener(this, 1));
            this.ivStep2.setOnClickListener(new PositionClickListener(this, 2));
            this.ivStep3.setOnClickListener(new PositionClickListener(this, 3));
            this.ivStep4.setOnClickListener(new PositionClickListener(this, 4));
            this.butSubmit.setOnClickListener(new PositionClickListener(this, 5));
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        DriverCertificationVModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // Position 1 to 4 selects that photo step and 5 submits. For example, tapping ivStep3
        // gives position 3, which calls selectStep(3). Any other position does nothing.
        switch (position) {
            case 1:
                viewModel.selectStep(1);
                break;
            case 2:
                viewModel.selectStep(2);
                break;
            case 3:
                viewModel.selectStep(3);
                break;
            case 4:
                viewModel.selectStep(4);
                break;
            case 5:
                viewModel.submit();
                break;
        }
    }
}
