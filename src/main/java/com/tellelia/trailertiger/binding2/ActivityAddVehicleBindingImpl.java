/*
 * Binds the add-vehicle layout to AddVehicleVModel. The plate number is shown and written back as
 * the user types, the car name is shown, and five image views load URLs from five LiveData fields.
 * Taps call the type picker with 1 to 5 or submit. Dirty bit 0x1 is the view model, 0x2 to 0x20
 * are its LiveData slots 1 to 5, and 0x40 is the initial bind that attaches listeners.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.viewmodel.AddVehicleVModel;
import com.torverio.base.ui.ImageBindingKt;
import com.torverio.base.widget.DelEditText;

/**
 * Binds activity_add_vehicle to AddVehicleVModel: the plate number flows both ways, the car name
 * shows, the five photos show what was uploaded and pick a new one for types 1 to 5, and submit sends.
 */
public class ActivityAddVehicleBindingImpl extends ActivityAddVehicleBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root; these ids fill slots 1 to 9, which the
        // constructor casts in the same order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_car, 1);
        sViewsWithIds.put(R.id.et_car_number, 2);
        sViewsWithIds.put(R.id.car_name_text, 3);
        sViewsWithIds.put(R.id.iv_step1, 4);
        sViewsWithIds.put(R.id.iv_step2, 5);
        sViewsWithIds.put(R.id.iv_step3, 6);
        sViewsWithIds.put(R.id.iv_step4, 7);
        sViewsWithIds.put(R.id.iv_step5, 8);
        sViewsWithIds.put(R.id.but_submit, 9);
    }
    @NonNull
    private final DelEditText etCarNumber;
    @NonNull
    private final TextView carNameText;
    @NonNull
    private final ImageView ivStep1;
    @NonNull
    private final ImageView ivStep2;
    @NonNull
    private final ImageView ivStep3;
    @NonNull
    private final ImageView ivStep4;
    @NonNull
    private final ImageView ivStep5;
    @NonNull
    private final TextView butSubmit;
    /**
     * Starts as all ones, but invalidateAll in the constructor replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * Runs when the edit text changes and writes its text to the view model's plate number; with
     * no view model the edit is not stored.
     */
    private final InverseBindingListener etCarNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.setPlateNumber(TextViewBindingAdapter.getTextString(etCarNumber));
            }
        }
    };

    public ActivityAddVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields: the view model at 0 and its five image LiveData at 1 to 5.
        super(bindingComponent, root, 6
            , (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.etCarNumber = (DelEditText) bindings[2];
        this.carNameText = (TextView) bindings[3];
        this.ivStep1 = (ImageView) bindings[4];
        this.ivStep2 = (ImageView) bindings[5];
        this.ivStep3 = (ImageView) bindings[6];
        this.ivStep4 = (ImageView) bindings[7];
        this.ivStep5 = (ImageView) bindings[8];
        this.butSubmit = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the initial-bind bit is set. executeBindings rebinds every value on each pass
            // whatever the bits are, so this bit only decides whether listeners are attached.
            mDirtyFlags = 0x40L;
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
            setViewModel((AddVehicleVModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AddVehicleVModel viewModel) {
        // Registers the view model in slot 0 so its change notices reach onFieldChange, then marks
        // bit 0x1 and schedules a rebind.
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
            // Example: a change to drivingLicenseCopy in slot 3 sets 1 << 3 = 0x8.
            mDirtyFlags |= 1L << localFieldId;
        }
        // Always true, so every notice schedules a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddVehicleVModel viewModel = this.viewModel;
        // On every pass each LiveData is fetched again and registered in its slot, so a replaced
        // view model's fields stop being observed; a null view model registers null in all five.
        androidx.lifecycle.LiveData<?> carImage = viewModel != null ? viewModel.getCarImage() : null;
        updateLiveDataRegistration(1, carImage);
        androidx.lifecycle.LiveData<?> drivingLicenseMain = viewModel != null ? viewModel.getDrivingLicenseMain() : null;
        updateLiveDataRegistration(2, drivingLicenseMain);
        androidx.lifecycle.LiveData<?> drivingLicenseCopy = viewModel != null ? viewModel.getDrivingLicenseCopy() : null;
        updateLiveDataRegistration(3, drivingLicenseCopy);
        androidx.lifecycle.LiveData<?> commercialInsurance = viewModel != null ? viewModel.getCommercialInsurance() : null;
        updateLiveDataRegistration(4, commercialInsurance);
        androidx.lifecycle.LiveData<?> cargoInsurance = viewModel != null ? viewModel.getCargoInsurance() : null;
        updateLiveDataRegistration(5, cargoInsurance);
        // The plate text is pushed only when a view model exists, so removing the view model
        // leaves the typed text, while the car name is set to null.
        if (viewModel != null) {
            TextViewBindingAdapter.setText(this.etCarNumber, viewModel.getPlateNumber());
        }
        TextViewBindingAdapter.setText(this.carNameText, viewModel != null ? viewModel.getCarName() : null);
        // Each value is cast to String; a missing LiveData or value passes null to loadImage.
        ImageBindingKt.loadImage(this.ivStep1, carImage != null ? (String) carImage.getValue() : null, null);
        ImageBindingKt.loadImage(this.ivStep2, drivingLicenseMain != null ? (String) drivingLicenseMain.getValue() : null, null);
        ImageBindingKt.loadImage(this.ivStep3, drivingLicenseCopy != null ? (String) drivingLicenseCopy.getValue() : null, null);
        ImageBindingKt.loadImage(this.ivStep4, commercialInsurance != null ? (String) commercialInsurance.getValue() : null, null);
        ImageBindingKt.loadImage(this.ivStep5, cargoInsurance != null ? (String) cargoInsurance.getValue() : null, null);
        // Only passes after invalidateAll attach listeners, and data changes never replace them;
        // the text watcher gets only the after-change listener.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etCarNumber, null, null, null, etCarNumberListener);
            // Each listener carries its position, 1 to 6, which onItemClick switches on.
            this.ivStep1.setOnClickListener(new PositionClickListener(this, 1));
            this.ivStep2.setOnClickListener(new PositionClickListener(this, 2));
            this.ivStep3.setOnClickListener(new PositionClickListener(this, 3));
            this.ivStep4.setOnClickListener(new PositionClickListener(this, 4));
            this.ivStep5.setOnClickListener(new PositionClickListener(this, 5));
            this.butSubmit.setOnClickListener(new PositionClickListener(this, 6));
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        AddVehicleVModel viewModel = this.viewModel;
        // A tap with no view model is dropped.
        if (viewModel == null) {
            return;
        }
        // Positions 1 to 5 open the picker for that photo type, so a tap on ivStep3 passes 3;
        // position 6 submits, and any other position does nothing.
        switch (position) {
            case 1:
                viewModel.openTypePicker(1);
                break;
            case 2:
                viewModel.openTypePicker(2);
                break;
            case 3:
                viewModel.openTypePicker(3);
                break;
            case 4:
                viewModel.openTypePicker(4);
                break;
            case 5:
                viewModel.openTypePicker(5);
                break;
            case 6:
                viewModel.submit();
                break;
        }
    }
}
