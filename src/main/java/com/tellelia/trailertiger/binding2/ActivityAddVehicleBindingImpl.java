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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_car, 1);
        sViewsWithIds.put(R.id.plate_number_input, 2);
        sViewsWithIds.put(R.id.car_name_text, 3);
        sViewsWithIds.put(R.id.car_image, 4);
        sViewsWithIds.put(R.id.driving_license_main_image, 5);
        sViewsWithIds.put(R.id.driving_license_copy_image, 6);
        sViewsWithIds.put(R.id.commercial_insurance_image, 7);
        sViewsWithIds.put(R.id.cargo_insurance_image, 8);
        sViewsWithIds.put(R.id.submit_button, 9);
    }
    @NonNull
    private final DelEditText plateNumberInput;
    @NonNull
    private final TextView carNameText;
    @NonNull
    private final ImageView carImage;
    @NonNull
    private final ImageView drivingLicenseMainImage;
    @NonNull
    private final ImageView drivingLicenseCopyImage;
    @NonNull
    private final ImageView commercialInsuranceImage;
    @NonNull
    private final ImageView cargoInsuranceImage;
    @NonNull
    private final TextView submitButton;
    private long mDirtyFlags = -1L;
    private final InverseBindingListener plateNumberInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.setPlateNumber(TextViewBindingAdapter.getTextString(plateNumberInput));
            }
        }
    };

    public ActivityAddVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.plateNumberInput = (DelEditText) bindings[2];
        this.carNameText = (TextView) bindings[3];
        this.carImage = (ImageView) bindings[4];
        this.drivingLicenseMainImage = (ImageView) bindings[5];
        this.drivingLicenseCopyImage = (ImageView) bindings[6];
        this.commercialInsuranceImage = (ImageView) bindings[7];
        this.cargoInsuranceImage = (ImageView) bindings[8];
        this.submitButton = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddVehicleVModel viewModel = this.viewModel;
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
        if (viewModel != null) {
            TextViewBindingAdapter.setText(this.plateNumberInput, viewModel.getPlateNumber());
        }
        TextViewBindingAdapter.setText(this.carNameText, viewModel != null ? viewModel.getCarName() : null);
        ImageBindingKt.loadImage(this.carImage, carImage != null ? (String) carImage.getValue() : null, null);
        ImageBindingKt.loadImage(this.drivingLicenseMainImage, drivingLicenseMain != null ? (String) drivingLicenseMain.getValue() : null, null);
        ImageBindingKt.loadImage(this.drivingLicenseCopyImage, drivingLicenseCopy != null ? (String) drivingLicenseCopy.getValue() : null, null);
        ImageBindingKt.loadImage(this.commercialInsuranceImage, commercialInsurance != null ? (String) commercialInsurance.getValue() : null, null);
        ImageBindingKt.loadImage(this.cargoInsuranceImage, cargoInsurance != null ? (String) cargoInsurance.getValue() : null, null);
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.plateNumberInput, null, null, null, plateNumberInputListener);
            this.carImage.setOnClickListener(new PositionClickListener(this, 1));
            this.drivingLicenseMainImage.setOnClickListener(new PositionClickListener(this, 2));
            this.drivingLicenseCopyImage.setOnClickListener(new PositionClickListener(this, 3));
            this.commercialInsuranceImage.setOnClickListener(new PositionClickListener(this, 4));
            this.cargoInsuranceImage.setOnClickListener(new PositionClickListener(this, 5));
            this.submitButton.setOnClickListener(new PositionClickListener(this, 6));
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        AddVehicleVModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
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
