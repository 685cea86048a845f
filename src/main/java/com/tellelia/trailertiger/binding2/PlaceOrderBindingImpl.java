/*
 * Binds the order-placement layout to a PlaceOrderViewModel in both directions. setViewModel
 * registers the view model under local id 2, and each executeBindings pass registers its LiveData
 * values under ids 0, 1 and 3 to 8. Every change notice sets the bit 1 << id in mDirtyFlags, or a
 * property bit for the view model. executeBindings copies and clears those bits, fetches only the
 * values whose bits are set and writes them to their views. Five inverse listeners push edited
 * text back into view model setters, and four PositionClickListener instances route clicks to
 * onItemClick, which calls the view model by source id.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.BR;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.model.bean.ChoseCityDatas;
import com.tellelia.trailertiger.view.InputTextWatcher;
import com.tellelia.trailertiger.viewmodel.PlaceOrderViewModel;
import com.torverio.base.widget.DelEditText;

public class PlaceOrderBindingImpl extends PlaceOrderBinding implements PositionClickListener.PositionClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView startPositionText;
    @NonNull
    private final EditText addressEdit;
    @NonNull
    private final LinearLayout mapRow;
    @NonNull
    private final TextView vehicleTypeRow;
    @NonNull
    private final TextView distanceText;
    @NonNull
    private final LinearLayout centerLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView totalPriceText;
    @NonNull
    private final TextView startDetailsText;
    @NonNull
    private final DelEditText noteEdit;
    @NonNull
    private final QMUIRoundButton confirmButton;
    @NonNull
    private final TextView endPositionText;
    @NonNull
    private final TextView endDetailsText;
    @NonNull
    private final TextView startKmText;
    @NonNull
    private final TextView endKmText;
    @NonNull
    private final TextView costText;
    @NonNull
    private final TextView carTypeText;
    @NonNull
    private final TextView vehicleTypeText;
    /**
     * Set on mapRow with source id 3, so a click calls openInspectPage(1) on the view model.
     */
    @Nullable
    private final View.OnClickListener mapClickListener;
    /**
     * Inverse binding: whenever nameInput's text changes, the current text is written through
     * setPickupTime; the write is dropped while no view model is set.
     */
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String actual = TextViewBindingAdapter.getTextString(nameInput);
            PlaceOrderViewModel viewModel = PlaceOrderBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPickupTime(actual);
            }
        }
    };
    /**
     * Same pattern: phoneInput's text goes to setExtraFee.
     */
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String actual = TextViewBindingAdapter.getTextString(phoneInput);
            PlaceOrderViewModel viewModel = PlaceOrderBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setExtraFee(actual);
            }
        }
    };
    /**
     * Same pattern: addressInput's text goes to setExtraCost.
     */
    private InverseBindingListener addressInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String actual = TextViewBindingAdapter.getTextString(addressInput);
            PlaceOrderViewModel viewModel = PlaceOrderBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setExtraCost(actual);
            }
        }
    };
    /**
     * Same pattern: addressEdit's text goes to setWaitFee.
     */
    private InverseBindingListener addressEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String actual = TextViewBindingAdapter.getTextString(addressEdit);
            PlaceOrderViewModel viewModel = PlaceOrderBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setWaitFee(actual);
            }
        }
    };
    /**
     * Same pattern: noteEdit's text goes to setServiceFee.
     */
    private InverseBindingListener noteEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String actual = TextViewBindingAdapter.getTextString(noteEdit);
            PlaceOrderViewModel viewModel = PlaceOrderBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setServiceFee(actual);
            }
        }
    };
    /**
     * Set on costText with source id 1, so a click calls showDatePicker(1).
     */
    @Nullable
    private final View.OnClickListener carTypeClickListener;
    /**
     * Set on confirmButton with source id 4, so a click calls toSourceDetails.
     */
    @Nullable
    private final View.OnClickListener confirmClickListener;
    /**
     * Set on carTypeText with source id 2, so a click calls showDatePicker(2).
     */
    @Nullable
    private final View.OnClickListener detailClickListener;
    /**
     * Bits 0x1 to 0x100 are the sources at local ids 0 to 8, with 0x4 the view model itself. Bits
     * 0x200 to 0x2000 are single view model properties, and 0x4000 is set by invalidateAll. The
     * starting value -1 makes the binding report pending work before anything runs.
     */
    private long mDirtyFlags = -1L;
    // the watcher currently attached to the name, phone and address inputs, if any
    private InputTextWatcher boundTextWatcher;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 22 to 26 are found by view id; the other slots of the 27 come from the layout's
        // own markers, with the root at slot 0.
        sViewsWithIds.put(R.id.map_view, 22);
        sViewsWithIds.put(R.id.ll, 23);
        sViewsWithIds.put(R.id.ll_center, 24);
        sViewsWithIds.put(R.id.ll_vehicle_type, 25);
        sViewsWithIds.put(R.id.img_tr_cost, 26);
    }

    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
    public PlaceOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private PlaceOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 tells the base class how many local field ids (0 to 8) it tracks for
        // onFieldChange.
        super(bindingComponent, root, 9
                , (DelEditText) bindings[17]
                , (DelEditText) bindings[13]
                , (DelEditText) bindings[15]
                , (ImageView) bindings[26]
                , (LinearLayout) bindings[23]
                , (QMUILinearLayout) bindings[24]
                , (LinearLayout) bindings[25]
                , (MapView) bindings[22]
        );
        // Clearing each mapped view's tag removes the marker that located it during mapping.
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startPositionText = (TextView) bindings[1];
        this.startPositionText.setTag(null);
        this.addressEdit = (EditText) bindings[10];
        this.addressEdit.setTag(null);
        this.mapRow = (LinearLayout) bindings[11];
        this.mapRow.setTag(null);
        this.vehicleTypeRow = (TextView) bindings[12];
        this.vehicleTypeRow.setTag(null);
        this.distanceText = (TextView) bindings[14];
        this.distanceText.setTag(null);
        this.centerLayout = (LinearLayout) bindings[16];
        this.centerLayout.setTag(null);
        this.divider = (View) bindings[18];
        this.divider.setTag(null);
        this.totalPriceText = (TextView) bindings[19];
        this.totalPriceText.setTag(null);
        this.startDetailsText = (TextView) bindings[2];
        this.startDetailsText.setTag(null);
        this.noteEdit = (DelEditText) bindings[20];
        this.noteEdit.setTag(null);
        this.confirmButton = (QMUIRoundButton) bindings[21];
        this.confirmButton.setTag(null);
        this.endPositionText = (TextView) bindings[3];
        this.endPositionText.setTag(null);
        this.endDetailsText = (TextView) bindings[4];
        this.endDetailsText.setTag(null);
        this.startKmText = (TextView) bindings[5];
        this.startKmText.setTag(null);
        this.endKmText = (TextView) bindings[6];
        this.endKmText.setTag(null);
        this.costText = (TextView) bindings[7];
        this.costText.setTag(null);
        this.carTypeText = (TextView) bindings[8];
        this.carTypeText.setTag(null);
        this.vehicleTypeText = (TextView) bindings[9];
        this.vehicleTypeText.setTag(null);
        setRootTag(root);
        // click listeners dispatch to onItemClick with their source id
        this.mapClickListener = new PositionClickListener(this, 3);
        this.carTypeClickListener = new PositionClickListener(this, 1);
        this.confirmClickListener = new PositionClickListener(this, 4);
        this.detailClickListener = new PositionClickListener(this, 2);
        // invalidateAll sets 0x4000, so the first executeBindings also installs every inverse and
        // click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35 is the variable id forwarded to setViewModel, the same id setViewModel notifies; any
        // other id returns false as unhandled.
        if (35 == variableId) {
            setViewModel((PlaceOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 alone selects every branch of executeBindings, because every mask there
            // includes it, and it is the only bit that installs the listeners.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration, so
        // each cast must match what that slot holds: 2 is the view model and the others are
        // LiveData. Returning true asks the base class to rebind; false ignores the notice.
        switch (localFieldId) {
            case 0 :
                return onChangeStartAddress((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeNoteText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((PlaceOrderViewModel) object, fieldId);
            case 3 :
                return onChangeEndAddress((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeCarTypeId((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeDistanceText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeCarCount((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeCityData((MutableLiveData<ChoseCityDatas>) object, fieldId);
            case 8 :
                return onChangeTotalText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds getTotalPrice's LiveData; its bit 0x1 refreshes the total price text and the
     * confirm button text.
     */
    private boolean onChangeStartAddress(MutableLiveData<String> ObservableField, int fieldId) {
        // Only BR._all counts here; a notice with any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds getCost's LiveData; bit 0x2 refreshes distanceText.
     */
    private boolean onChangeNoteText(MutableLiveData<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PlaceOrderViewModel ViewModel, int fieldId) {
        // Bit 0x4 means the view model changed as a whole and re-reads every value. Each other id
        // refreshes one view: waitFee the address detail, extraFee the phone, extraCost the address,
        // pickupTime the name and serviceFee the note.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.waitFee) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.extraFee) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.extraCost) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.pickupTime) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.serviceFee) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds getDistance's LiveData; bit 0x8 refreshes startKmText and endKmText.
     */
    private boolean onChangeEndAddress(MutableLiveData<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds getInsuranceSelected's LiveData; bit 0x10 refreshes the center section's
     * visibility and the confirm text.
     */
    private boolean onChangeCarTypeId(MutableLiveData<Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds getDateText's LiveData; bit 0x20 refreshes carTypeText.
     */
    private boolean onChangeDistanceText(MutableLiveData<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds getIsInspect's LiveData; bit 0x40 refreshes vehicleTypeRow.
     */
    private boolean onChangeCarCount(MutableLiveData<Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds getCarInfo's LiveData; bit 0x80 refreshes both position texts, both detail
     * texts and the vehicle type label.
     */
    private boolean onChangeCityData(MutableLiveData<ChoseCityDatas> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds getTimeRange's LiveData; bit 0x100 refreshes costText.
     */
    private boolean onChangeTotalText(MutableLiveData<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a notice arriving during the work
        // below sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaceOrderViewModel viewModel = this.viewModel;
        String vehicleTypeLabel;
        String note;
        String startPosition;
        String name;
        String addressDetail;
        String phone;
        String startDetailsPosition;
        String address;
        String feeWithUnit;
        String endDetailsPosition;
        String confirmText;
        String totalPriceWithUnit;
        String endPosition;
        String costValue;
        String vehicleTypeValue;
        String carTypeValue;
        InputTextWatcher textWatcher;
        int centerVisibility;
        String distanceWithUnit;
        // 0x7fff covers every notice bit and 0x4000; when none is set, every value stays null and
        // no view write below runs.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask joins the bits of the sources it reads with 0x4 for a new view model and
            // 0x4000 for invalidateAll; here 0x1 is the total price and 0x10 the selected type.
            if ((dirtyFlags & 0x4015L) != 0) {
                LiveData<String> totalPrice;
                LiveData<Integer> orderType;
                if (viewModel != null) {
                    totalPrice = viewModel.getTotalPrice();
                    orderType = viewModel.getInsuranceSelected();
                } else {
                    totalPrice = null;
                    orderType = null;
                }
                // Registering on every pass moves the observer to whatever LiveData the current
                // view model returns, or drops it when that is null; the slot numbers must match
                // the cases in onFieldChange.
                updateLiveDataRegistration(0, totalPrice);
                updateLiveDataRegistration(4, orderType);
                String totalPriceValue;
                if (totalPrice != null) {
                    totalPriceValue = totalPrice.getValue();
                } else {
                    totalPriceValue = null;
                }
                Integer orderTypeValue = orderType != null ? orderType.getValue() : null;
                if ((dirtyFlags & 0x4005L) != 0) {
                    totalPriceWithUnit = totalPriceValue + "元";
                } else {
                    totalPriceWithUnit = null;
                }
                // safeUnbox turns a missing Integer into 0, so with no value the type is not 1 and
                // the center section is hidden.
                int orderTypeInt = safeUnbox(orderTypeValue);
                long visibilityFlags = dirtyFlags & 0x4014L;
                if (visibilityFlags != 0) {
                    boolean isTypeOne = orderTypeInt == 1;
                    if (visibilityFlags != 0) {
                        dirtyFlags |= isTypeOne ? 0x10000L : 0x8000L;
                    }
                    // center layout and divider only show for type 1
                    centerVisibility = isTypeOne ? View.VISIBLE : View.GONE;
                } else {
                    // This value is never applied: the visibility write needs a 0x4014 bit, and
                    // any such bit takes the branch above.
                    centerVisibility = 0;
                }
                if (viewModel != null) {
                    // buildSubmitText gets the unboxed type (0 when absent) and the raw total, not
                    // the text with its unit.
                    confirmText = viewModel.buildSubmitText(orderTypeInt, totalPriceValue);
                } else {
                    confirmText = null;
                }
            } else {
                confirmText = null;
                centerVisibility = 0;
                totalPriceWithUnit = null;
            }
            // Plain getters are not observed; they are re-read only for a new view model (0x4),
            // for their own property bit (here 0x1000 for pickupTime) or for invalidateAll.
            if ((dirtyFlags & 0x5004L) != 0 && viewModel != null) {
                name = viewModel.getPickupTime();
            } else {
                name = null;
            }
            if ((dirtyFlags & 0x4006L) != 0) {
                LiveData<String> fee;
                if (viewModel != null) {
                    fee = viewModel.getCost();
                } else {
                    fee = null;
                }
                updateLiveDataRegistration(1, fee);
                feeWithUnit = (fee != null ? fee.getValue() : null) + "元";
            } else {
                feeWithUnit = null;
            }
            if ((dirtyFlags & 0x400cL) != 0) {
                LiveData<String> distance;
                if (viewModel != null) {
                    distance = viewModel.getDistance();
                } else {
                    distance = null;
                }
                updateLiveDataRegistration(3, distance);
                distanceWithUnit = (distance != null ? distance.getValue() : null) + "km";
            } else {
                distanceWithUnit = null;
            }
            if ((dirtyFlags & 0x4804L) != 0 && viewModel != null) {
                address = viewModel.getExtraCost();
            } else {
                address = null;
            }
            if ((dirtyFlags & 0x4404L) != 0 && viewModel != null) {
                phone = viewModel.getExtraFee();
            } else {
                phone = null;
            }
            if ((dirtyFlags & 0x4024L) != 0) {
                LiveData<String> carType;
                if (viewModel != null) {
                    carType = viewModel.getDateText();
                } else {
                    carType = null;
                }
                updateLiveDataRegistration(5, carType);
                if (carType != null) {
                    carTypeValue = carType.getValue();
                } else {
                    carTypeValue = null;
                }
            } else {
                carTypeValue = null;
            }
            if ((dirtyFlags & 0x4044L) != 0) {
                LiveData<Integer> selectedIndex;
                if (viewModel != null) {
                    selectedIndex = viewModel.getIsInspect();
                } else {
                    selectedIndex = null;
                }
                updateLiveDataRegistration(6, selectedIndex);
                // With no value, the index unboxes to 0 and buildCouponText still runs with 0.
                int selectedIndexInt = safeUnbox(selectedIndex != null ? selectedIndex.getValue() : null);
                if (viewModel != null) {
                    vehicleTypeValue = viewModel.buildCouponText(selectedIndexInt);
                } else {
                    vehicleTypeValue = null;
                }
            } else {
                vehicleTypeValue = null;
            }
            if ((dirtyFlags & 0x4084L) != 0) {
                LiveData<ChoseCityDatas> cityData;
                if (viewModel != null) {
                    cityData = viewModel.getCarInfo();
                } else {
                    cityData = null;
                }
                updateLiveDataRegistration(7, cityData);
                ChoseCityDatas cityDataValue;
                if (cityData != null) {
                    cityDataValue = cityData.getValue();
                } else {
                    cityDataValue = null;
                }
                String carTypeName;
                // Without city data, the four position values stay null, so the position and
                // detail views are emptied on the write below.
                if (cityDataValue != null) {
                    startDetailsPosition = cityDataValue.getStartDetailsPosition();
                    endPosition = cityDataValue.getEndPosition();
                    startPosition = cityDataValue.getStartPosition();
                    endDetailsPosition = cityDataValue.getEndDetailsPosition();
                    carTypeName = cityDataValue.getCarTypeName();
                } else {
                    carTypeName = null;
                    startDetailsPosition = null;
                    endPosition = null;
                    startPosition = null;
                    endDetailsPosition = null;
                }
                vehicleTypeLabel = "板车类型：" + carTypeName;
            } else {
                vehicleTypeLabel = null;
                startDetailsPosition = null;
                endPosition = null;
                startPosition = null;
                endDetailsPosition = null;
            }
            if ((dirtyFlags & 0x4104L) != 0) {
                LiveData<String> cost;
                if (viewModel != null) {
                    cost = viewModel.getTimeRange();
                } else {
                    cost = null;
                }
                updateLiveDataRegistration(8, cost);
                if (cost != null) {
                    costValue = cost.getValue();
                } else {
                    costValue = null;
                }
            } else {
                costValue = null;
            }
            if ((dirtyFlags & 0x4204L) != 0 && viewModel != null) {
                addressDetail = viewModel.getWaitFee();
            } else {
                addressDetail = null;
            }
            // The watcher comes only from the view model, so it is re-read only for 0x4 or 0x4000.
            if ((dirtyFlags & 0x4004L) != 0 && viewModel != null) {
                textWatcher = viewModel.getTextWatcher();
            } else {
                textWatcher = null;
            }
            if ((dirtyFlags & 0x6004L) != 0 && viewModel != null) {
                note = viewModel.getServiceFee();
            } else {
                note = null;
            }
        } else {
            startPosition = null;
            vehicleTypeLabel = null;
            vehicleTypeValue = null;
            phone = null;
            addressDetail = null;
            endPosition = null;
            centerVisibility = 0;
            endDetailsPosition = null;
            name = null;
            feeWithUnit = null;
            textWatcher = null;
            address = null;
            startDetailsPosition = null;
            carTypeValue = null;
            costValue = null;
            distanceWithUnit = null;
            confirmText = null;
            note = null;
            totalPriceWithUnit = null;
        }
        // Each write below uses the same mask that computed its value, so a value left null by a
        // skipped branch is never written. TextViewBindingAdapter.setText leaves a view alone when
        // its text is unchanged, which keeps an inverse listener from echoing the same value back.
        if ((dirtyFlags & 0x5004L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, name);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // The old watcher is removed from all three inputs before the new one is added, so
            // changing view models never leaves two on one input; boundTextWatcher then records
            // the new one, which may be null.
            if (boundTextWatcher != null) {
                this.nameInput.removeTextChangedListener(boundTextWatcher);
                this.phoneInput.removeTextChangedListener(boundTextWatcher);
                this.addressInput.removeTextChangedListener(boundTextWatcher);
            }
            if (textWatcher != null) {
                this.nameInput.addTextChangedListener(textWatcher);
                this.phoneInput.addTextChangedListener(textWatcher);
                this.addressInput.addTextChangedListener(textWatcher);
            }
            boundTextWatcher = textWatcher;
        }
        // The three nulls install no before, on or after callbacks, only the inverse listener.
        // Since only invalidateAll sets 0x4000, these listeners are set once per full
        // invalidation, not on each value change.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, null, addressEditandroidTextAttrChanged);
            this.mapRow.setOnClickListener(mapClickListener);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, null, null, null, noteEditandroidTextAttrChanged);
            this.confirmButton.setOnClickListener(confirmClickListener);
            // costText sends source 1 and carTypeText source 2; both reach showDatePicker, told
            // apart by that number.
            this.costText.setOnClickListener(carTypeClickListener);
            this.carTypeText.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, address);
        }
        if ((dirtyFlags & 0x4084L) != 0) {
            TextViewBindingAdapter.setText(this.startPositionText, startPosition);
            TextViewBindingAdapter.setText(this.startDetailsText, startDetailsPosition);
            TextViewBindingAdapter.setText(this.endPositionText, endPosition);
            TextViewBindingAdapter.setText(this.endDetailsText, endDetailsPosition);
            TextViewBindingAdapter.setText(this.vehicleTypeText, vehicleTypeLabel);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            TextViewBindingAdapter.setText(this.addressEdit, addressDetail);
        }
        if ((dirtyFlags & 0x4044L) != 0) {
            TextViewBindingAdapter.setText(this.vehicleTypeRow, vehicleTypeValue);
        }
        // distanceText shows getCost's value with its unit, while getDistance's value goes to
        // startKmText and endKmText below.
        if ((dirtyFlags & 0x4006L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, feeWithUnit);
        }
        // The divider follows the center layout, so both show only when the type is 1.
        if ((dirtyFlags & 0x4014L) != 0) {
            this.centerLayout.setVisibility(centerVisibility);
            this.divider.setVisibility(centerVisibility);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            TextViewBindingAdapter.setText(this.totalPriceText, totalPriceWithUnit);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.noteEdit, note);
        }
        // The confirm text depends on both the total (0x1) and the type (0x10), so either change
        // rewrites it.
        if ((dirtyFlags & 0x4015L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, confirmText);
        }
        if ((dirtyFlags & 0x400cL) != 0) {
            TextViewBindingAdapter.setText(this.startKmText, distanceWithUnit);
            TextViewBindingAdapter.setText(this.endKmText, distanceWithUnit);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            TextViewBindingAdapter.setText(this.costText, costValue);
        }
        if ((dirtyFlags & 0x4024L) != 0) {
            TextViewBindingAdapter.setText(this.carTypeText, carTypeValue);
        }
    }

    /**
     * Registering under slot 2 routes the view model's property notices to onChangeViewModel and
     * unregisters the previous one. Bit 0x4 makes the next pass re-read every value from it.
     * Passing null empties the plain-getter texts, drops the LiveData observers on that pass and
     * removes the text watcher from the inputs.
     */
    public void setViewModel(@Nullable PlaceOrderViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Receives the source id given to each PositionClickListener in the constructor. Every case
     * does nothing while no view model is set. Id 1 opens the date picker with 1 and id 2 with 2,
     * id 3 calls openInspectPage(1) and id 4 calls toSourceDetails.
     */
    @Override
    public final void onItemClick(int sourceid, View view) {
        switch (sourceid) {
            case 4: {
                PlaceOrderViewModel viewModel = this.viewModel;
                boolean viewModelisExpandJavaLangObjectNull = (viewModel != null);
                if (viewModelisExpandJavaLangObjectNull) {
                    viewModel.toSourceDetails();
                }
                break;
            }
            case 3: {
                // The initial 0 is never sent; the call happens only after the fixed value for
                // this case is assigned.
                int shopName = 0;
                PlaceOrderViewModel viewModel = this.viewModel;
                boolean viewModelisExpandJavaLangObjectNull = (viewModel != null);
                if (viewModelisExpandJavaLangObjectNull) {
                    shopName = 1;
                    viewModel.openInspectPage(shopName);
                }
                break;
            }
            case 2: {
                int shopName = 0;
                PlaceOrderViewModel viewModel = this.viewModel;
                boolean viewModelisExpandJavaLangObjectNull = (viewModel != null);
                if (viewModelisExpandJavaLangObjectNull) {
                    shopName = 2;
                    viewModel.showDatePicker(shopName);
                }
                break;
            }
            case 1: {
                int shopName = 0;
                PlaceOrderViewModel viewModel = this.viewModel;
                boolean viewModelisExpandJavaLangObjectNull = (viewModel != null);
                if (viewModelisExpandJavaLangObjectNull) {
                    shopName = 1;
                    viewModel.showDatePicker(shopName);
                }
                break;
            }
        }
    }
}
