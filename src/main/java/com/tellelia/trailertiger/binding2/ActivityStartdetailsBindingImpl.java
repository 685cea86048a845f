/*
 * Binds the trip-start details screen to a StartDetailsVModel. The order LiveData supplies the
 * consignor address and a vehicle type label, the user LiveData a prefixed user name, and the
 * distance LiveData a prefixed kilometre label. Five click listeners, each a PositionClickListener
 * with its own id, all call onItemClick, which dispatches on that id to a view model method.
 * Changes set bits in mDirtyFlags: 0x1 order, 0x2 user, 0x4 view model, 0x8 distance and 0x10 full
 * rebind. executeBindings snapshots and clears them, reloads only the affected values,
 * re-registers the LiveData it read and updates the matching views.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.databinding.ActivityStartdetailsBinding;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.model.User;
import com.tellelia.trailertiger.viewmodel.StartDetailsVModel;

public class ActivityStartdetailsBindingImpl extends ActivityStartdetailsBinding implements PositionClickListener.PositionClickCallback {

    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-rebind bit and the only one that attaches click listeners. Each of
            // the masks 0x15, 0x16 and 0x1c includes it, so every text view is refreshed too.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variableValue) {
        // Only id 35, the viewModel variable, is accepted. A value of another type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        // 35: id of the viewModel variable
        if (35 == variableId) {
            setViewModel((StartDetailsVModel) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    public void setViewModel(@Nullable final StartDetailsVModel viewModel) {
        // Observing the view model as local field 2 routes its whole-object notifications through
        // onChangeViewModel to bit 0x4, which invalidates all three text groups.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots 0, 1 and 3 are the order, user and distance LiveData registered in
        // executeBindings, and slot 2 is the view model. A true result asks the framework for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeUser((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModel((StartDetailsVModel) object, fieldId);
            case 3 :
                return onChangeDistance((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(MutableLiveData<OrderList> OrderObservable, int fieldId) {
        // Only field id 0 sets the order bit; other ids return false and schedule no rebind. The
        // same holds for the user, view model and distance handlers below.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUser(MutableLiveData<User> UserObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(StartDetailsVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDistance(MutableLiveData<String> DistanceObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StartDetailsVModel viewModel = this.viewModel;
        String consignorAddress;
        String distanceLabel;
        String carTypeLabel;
        String userLabel;
        // 0x1f spans every bit, so all labels stay null when nothing is dirty. The later masks
        // keep those null values off the views.
        if ((0x1fL & dirtyFlags) != 0L) {
            // order data: address and vehicle type
            if ((dirtyFlags & 0x15L) != 0L) {
                LiveData orderData;
                if (viewModel != null) {
                    orderData = viewModel.getOrder();
                } else {
                    orderData = null;
                }
                // Registering as slot 0 keeps the binding listening to the LiveData of the current
                // view model rather than any earlier one.
                updateLiveDataRegistration(0, orderData);
                OrderList order;
                if (orderData != null) {
                    order = (OrderList) orderData.getValue();
                } else {
                    order = null;
                }
                String carType;
                String typeName;
                if (order != null) {
                    carType = order.getCar_type();
                    typeName = order.getType_name();
                    consignorAddress = order.getConsignor_address();
                } else {
                    // A missing order empties all three parts, and the address text then becomes
                    // null.
                    consignorAddress = null;
                    carType = null;
                    typeName = null;
                }
                // For type name "A" and car type "B" the label is "A B". Java string concatenation
                // writes a null part as the word null.
                String typeNameWithSpace = typeName + " ";
                carTypeLabel = typeNameWithSpace + carType;
            } else {
                consignorAddress = null;
                carTypeLabel = null;
            }
            // user data
            if ((dirtyFlags & 0x16L) != 0L) {
                LiveData userData;
                if (viewModel != null) {
                    userData = viewModel.getUser();
                } else {
                    userData = null;
                }
                updateLiveDataRegistration(1, userData);
                User user;
                if (userData != null) {
                    user = (User) userData.getValue();
                } else {
                    user = null;
                }
                // The label is a fixed prefix followed by user.name. A null user or name is
                // appended as null by string concatenation.
                userLabel = "\u62d6\u8f66\u864e\u7528\u6237" + (user != null ? user.name : null);
            } else {
                userLabel = null;
            }
            // remaining distance
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData distanceData;
                if (viewModel != null) {
                    distanceData = viewModel.getDistance();
                } else {
                    distanceData = null;
                }
                updateLiveDataRegistration(3, distanceData);
                // A value of 12.5 produces the fixed prefix followed by 12.5km. A missing LiveData
                // or value gives the prefix followed by nullkm.
                String remainingLabel = "\u5269\u4f59" + (distanceData != null ? (String) distanceData.getValue() : null);
                distanceLabel = remainingLabel + "km";
            } else {
                distanceLabel = null;
            }
        } else {
            carTypeLabel = null;
            consignorAddress = null;
            distanceLabel = null;
            userLabel = null;
        }
        // Each view write uses the same mask that computed its value, so a view is touched only
        // when its source may have changed.
        if ((dirtyFlags & 0x16L) != 0L) {
            TextViewBindingAdapter.setText(userNameText, userLabel);
        }
        // The listeners are final, so they are attached once, on a full rebind: address text gets
        // id 1, phone icon id 2, map icon id 3, cancel button id 4 and confirm button id 5.
        if ((0x10L & dirtyFlags) != 0L) {
            addressText.setOnClickListener(onRouteClick);
            phoneIcon.setOnClickListener(onPhoneClick);
            mapIcon.setOnClickListener(onCallClick);
            cancelButton.setOnClickListener(onCancelClick);
            confirmButton.setOnClickListener(onSubmitClick);
        }
        if ((0x15L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(addressText, consignorAddress);
            // priceText receives the type-and-car label built from the order.
            TextViewBindingAdapter.setText(priceText, carTypeLabel);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(distanceText, distanceLabel);
        }
    }

    public ActivityStartdetailsBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings covers eleven views. The root and the eight bound views take indices 0 to 8,
        // then sViewsWithIds places the map view at 9 and the container at 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStartdetailsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 4 reserves slots 0 to 3 for onFieldChange. The container and map view
        // go to the superclass fields.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[10]
            , (MapView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameText = (TextView) bindings[1];
        this.userNameText.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.distanceText = (TextView) bindings[3];
        this.distanceText.setTag(null);
        this.phoneIcon = (ImageView) bindings[4];
        this.phoneIcon.setTag(null);
        this.mapIcon = (ImageView) bindings[5];
        this.mapIcon.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.cancelButton = (QMUIRoundButton) bindings[7];
        this.cancelButton.setTag(null);
        this.confirmButton = (QMUIRoundButton) bindings[8];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        this.onSubmitClick = new PositionClickListener(this, 5);
        this.onCallClick = new PositionClickListener(this, 3);
        this.onRouteClick = new PositionClickListener(this, 1);
        this.onCancelClick = new PositionClickListener(this, 4);
        this.onPhoneClick = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * -1 reads as every bit dirty until invalidateAll in the constructor reduces it to 0x10.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView userNameText;
    private final TextView addressText;
    private final TextView distanceText;
    private final ImageView phoneIcon;
    private final ImageView mapIcon;
    private final TextView priceText;
    private final QMUIRoundButton cancelButton;
    private final QMUIRoundButton confirmButton;
    private final View.OnClickListener onSubmitClick;
    private final View.OnClickListener onCallClick;
    private final View.OnClickListener onRouteClick;
    private final View.OnClickListener onCancelClick;
    private final View.OnClickListener onPhoneClick;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 9);
        sViewsWithIds.put(R.id.ll, 10);
    }

    @Override
    public final void onItemClick(int position_, View item_) {
        // Each branch reads the view model at click time and does nothing if none is set. Ids 1, 3
        // and 4 call showRoute, 2 calls callConsignor and 5 calls openCarCondition; any other id
        // is ignored.
        switch(position_)  {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StartDetailsVModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showRoute();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StartDetailsVModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCarCondition();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StartDetailsVModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.callConsignor();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StartDetailsVModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showRoute();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StartDetailsVModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showRoute();
                }
                break;
            }
        }
    }
}
