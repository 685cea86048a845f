/*
 * Keeps the views of an order-details screen in step with a ReceiveDetailsVModel: setViewModel and
 * the two observed LiveData values (the order and the getDiscountResult string) set bits in
 * mDirtyFlags and request a rebind, and executeBindings later reads and clears those bits so it
 * refreshes only the texts tied to them. Bit 0x8, set by invalidateAll from the constructor,
 * forces every text and also attaches the five click listeners. Those listeners lead into
 * onItemClick, which reads the view model's current order at click time to call showRoute for the
 * consignor or receiver point, or toStartDetails for the order. The dirty bits are only touched
 * under the object's lock, so a bit set while bindings run is kept for the next pass rather than
 * lost.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.databinding.ActivityReceivedetailsBinding;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.viewmodel.ReceiveDetailsVModel;

/**
 * Implements PositionClickCallback itself so that every click listener built in the constructor
 * calls back into this object, which then looks up the view model only when a click happens.
 */
public class ActivityReceivedetailsBindingImpl extends ActivityReceivedetailsBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the map view is found by resource id, at slot 12 of the 13-slot bindings array; the
     * views at slots 0 to 11 are located by mapBindings from their binding tags, which is why
     * those views get setTag(null) below and the map view does not.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.map_view, 12);
    }
    // views
    private final android.widget.TextView startTimeView;
    private final android.widget.TextView driverFeeView;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton confirmButton;
    private final android.widget.TextView consignorPositionView;
    private final android.widget.TextView consignorAddressView;
    private final android.widget.TextView receiverPositionView;
    private final android.widget.TextView receiverAddressView;
    private final android.widget.TextView mileageView;
    private final android.widget.TextView distanceView;
    private final android.widget.TextView typeNameView;
    private final android.widget.TextView consignorRemarkView;
    // listeners
    private final View.OnClickListener mCallback10;
    /**
     * These five listeners are created once in the constructor and attached in executeBindings
     * only when bit 0x8 is set.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;

    public ActivityReceivedetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 13 passed to mapBindings is the size of the bindings array: slots 0 to 11 for tagged
        // views plus slot 12 for the map view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityReceivedetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the local ids 0 to 2 that
        // onFieldChange switches on; the base class receives the root LinearLayout from slot 0 and
        // the map view from slot 12.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (com.amap.api.maps.MapView) bindings[12]
            );
        // Each tag is cleared once its view has been taken out of the bindings array; setRootTag
        // then stores this binding on the root view so it can be found from that view.
        this.rootLayout.setTag(null);
        this.startTimeView = (android.widget.TextView) bindings[1];
        this.startTimeView.setTag(null);
        this.driverFeeView = (android.widget.TextView) bindings[10];
        this.driverFeeView.setTag(null);
        this.confirmButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11];
        this.confirmButton.setTag(null);
        this.consignorPositionView = (android.widget.TextView) bindings[2];
        this.consignorPositionView.setTag(null);
        this.consignorAddressView = (android.widget.TextView) bindings[3];
        this.consignorAddressView.setTag(null);
        this.receiverPositionView = (android.widget.TextView) bindings[4];
        this.receiverPositionView.setTag(null);
        this.receiverAddressView = (android.widget.TextView) bindings[5];
        this.receiverAddressView.setTag(null);
        this.mileageView = (android.widget.TextView) bindings[6];
        this.mileageView.setTag(null);
        this.distanceView = (android.widget.TextView) bindings[7];
        this.distanceView.setTag(null);
        this.typeNameView = (android.widget.TextView) bindings[8];
        this.typeNameView.setTag(null);
        this.consignorRemarkView = (android.widget.TextView) bindings[9];
        this.consignorRemarkView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new PositionClickListener(this, 4);
        mCallback11 = new PositionClickListener(this, 1);
        mCallback12 = new PositionClickListener(this, 5);
        mCallback13 = new PositionClickListener(this, 3);
        mCallback14 = new PositionClickListener(this, 2);
        // Must come after the listeners are built, because the pass it requests attaches them; bit
        // 0x8 makes that first executeBindings fill every text as well.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: bit 0x8 lies inside both masks 0xb
                // and 0xe tested in executeBindings, so it alone triggers every branch that any
                // earlier pending bit could have triggered.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings, including right after
            // construction because of bit 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any other variable id returns false, telling the caller that this layout has no such
        // variable; nothing is changed in that case.
        boolean variableSet = true;
        // 35 is the id of the viewModel variable
        if (35 == variableId) {
            setViewModel((com.tellelia.trailertiger.viewmodel.ReceiveDetailsVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.tellelia.trailertiger.viewmodel.ReceiveDetailsVModel ViewModel) {
        // Registering under local id 1 routes property notices from the view model to
        // onChangeViewModel; the field is assigned and bit 0x2 set under the lock before the
        // rebind is requested, so the next executeBindings reads the new view model and re-reads
        // both of its LiveData values.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its variable 35 changed, then asks for a rebind
        // through the base class.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding as needing a rebind. The local ids match the
        // registration calls: 0 is the order LiveData, 1 the view model, 2 the getDiscountResult
        // LiveData; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((androidx.lifecycle.MutableLiveData<com.tellelia.trailertiger.model.OrderList>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.tellelia.trailertiger.viewmodel.ReceiveDetailsVModel) object, fieldId);
            case 2 :
                return onChangeDistance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(androidx.lifecycle.MutableLiveData<com.tellelia.trailertiger.model.OrderList> Order, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and leaves the flags untouched,
        // so nothing is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.trailertiger.viewmodel.ReceiveDetailsVModel ViewModel, int fieldId) {
        // Uses the same bit 0x2 as setViewModel, so a change notice from the view model makes
        // executeBindings fetch both LiveData objects again and recompute all texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDistance(androidx.lifecycle.MutableLiveData<java.lang.String> Distance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds only the distance branch of executeBindings, so a new distance
                    // value rewrites distanceView alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock makes this pass own exactly the bits set
        // so far; a change that arrives while the views are being written sets its bit again for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<OrderList> OrderGetValue = null;
        ReceiveDetailsVModel viewModel = this.viewModel;
        LiveData<java.lang.String> Distance = null;
        OrderList OrderValue = null;
        java.lang.String OrderMileage = null;
        java.lang.String viewModelDistanceGetValue = null;
        java.lang.String OrderDriver_fee = null;
        java.lang.String OrderValueCarType = null;
        java.lang.String OrderValueReceiver_address = null;
        java.lang.String OrderValueConsignor_address = null;
        java.lang.String OrderValueConsignor_remark = null;
        java.lang.String OrderValueConsignor_position = null;
        java.lang.String OrderStart_date = null;
        java.lang.String viewModelDistanceGetValueConcatKm = null;
        java.lang.String OrderStart_time = null;
        java.lang.String viewModelGetDiscount = null;
        java.lang.String OrderTypeName = null;
        java.lang.String OrderMileageConcatKm = null;
        java.lang.String OrderStart_dateConcatOrderStart_time = null;
        java.lang.String OrderReceiver_position = null;
        java.lang.String OrderDriver_fee_ = null;

        // 0xf covers all four bits. The order branch tests 0xb (order 0x1, view model 0x2, all
        // 0x8) and the distance branch 0xe (view model 0x2, distance 0x4, all 0x8): a lone order
        // change (0x1) recomputes only the order texts, a lone distance change (0x4) only the
        // distance text, and a new view model (0x2) both.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOrderList()
                    OrderGetValue = viewModel.getOrderList();
                }
                // Runs even when OrderGetValue is null, so local id 0 always follows whatever
                // LiveData the current view model returns, or none when there is no view model.
                updateLiveDataRegistration(0, OrderGetValue);

                if (OrderGetValue != null) {
                    // read viewModel.getOrderList().getValue()
                    OrderValue = OrderGetValue.getValue();
                }

                // With no view model, no LiveData or no value, every order string stays null and
                // the concatenations below still run; Java writes a null operand as the text null,
                // so mileage then reads nullkm, the fee ¥null and the start time null null.
                if (OrderValue != null) {
                    OrderValueReceiver_address = OrderValue.getReceiver_address();
                    OrderValueConsignor_remark = OrderValue.getConsignor_remark();
                    OrderValueCarType = OrderValue.getCar_type();
                    OrderTypeName = OrderValue.getType_name();
                    OrderMileage = OrderValue.getMileage();
                    OrderValueConsignor_address = OrderValue.getConsignor_address();
                    OrderStart_time = OrderValue.getStart_time();
                    OrderReceiver_position = OrderValue.getReceiver_position();
                    OrderDriver_fee = OrderValue.getDriver_fee();
                    OrderStart_date = OrderValue.getStart_date();
                    OrderValueConsignor_position = OrderValue.getConsignor_position();
                }

                // The joinWithDash result, not the raw type name, fills typeNameView. Below,
                // mileage "12.5" becomes "12.5km", driver_fee "300" becomes "¥300", and start date
                // and start time are joined with one space.
                if (viewModel != null) {
                    // read viewModel.joinWithDash(type_name, car_type)
                    viewModelGetDiscount = viewModel.joinWithDash(OrderTypeName, OrderValueCarType);
                }

                // read (mileage)+("km")
                OrderMileageConcatKm = (OrderMileage) + ("km");

                // read ("¥")+(driver_fee)
                OrderDriver_fee_ = ("¥") + (OrderDriver_fee);

                // read (start_date)+(" ")
                OrderStart_dateConcatOrderStart_time = (OrderStart_date) + (" ");

                // read ((start_date)+(" "))+(start_time)
                OrderStart_dateConcatOrderStart_time = (OrderStart_dateConcatOrderStart_time) + (OrderStart_time);
            }
            // Mirrors the order branch for the getDiscountResult string registered under local id
            // 2: a value of 3.5 becomes 距您3.5km, and a missing value gives 距您nullkm.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDiscountResult()
                    Distance = viewModel.getDiscountResult();
                }
                updateLiveDataRegistration(2, Distance);

                if (Distance != null) {
                    // read viewModel.getDiscountResult().getValue()
                    viewModelDistanceGetValue = Distance.getValue();
                }

                // read ("距您")+(viewModel.getDiscountResult().getValue())
                viewModelDistanceGetValueConcatKm = ("距您") + (viewModelDistanceGetValue);

                // read (("距您")+(viewModel.getDiscountResult().getValue()))+("km")
                viewModelDistanceGetValueConcatKm = (viewModelDistanceGetValueConcatKm) + ("km");
            }
        }
        // Each setText block repeats the mask of the branch that computed its strings, so a view
        // is never overwritten with the null a skipped branch left behind; with only bit 0x4 set,
        // the order views keep their current text.
        if ((dirtyFlags & 0xeL) != 0) {
                TextViewBindingAdapter.setText(this.distanceView, viewModelDistanceGetValueConcatKm);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                TextViewBindingAdapter.setText(this.driverFeeView, OrderDriver_fee_);
                TextViewBindingAdapter.setText(this.consignorPositionView, OrderValueConsignor_position);
                TextViewBindingAdapter.setText(this.consignorAddressView, OrderValueConsignor_address);
                TextViewBindingAdapter.setText(this.receiverPositionView, OrderReceiver_position);
                TextViewBindingAdapter.setText(this.receiverAddressView, OrderValueReceiver_address);
                TextViewBindingAdapter.setText(this.mileageView, OrderMileageConcatKm);
                TextViewBindingAdapter.setText(this.typeNameView, viewModelGetDiscount);
                TextViewBindingAdapter.setText(this.consignorRemarkView, OrderValueConsignor_remark);
                TextViewBindingAdapter.setText(this.startTimeView, OrderStart_dateConcatOrderStart_time);
        }
        // Attached only on bit 0x8, that is after invalidateAll; they need no re-attaching when
        // the view model changes, because onItemClick reads this.viewModel when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(mCallback12);
            this.consignorAddressView.setOnClickListener(mCallback14);
            this.consignorPositionView.setOnClickListener(mCallback11);
            this.receiverAddressView.setOnClickListener(mCallback10);
            this.receiverPositionView.setOnClickListener(mCallback13);
        }
    }
    @Override
    public final void onItemClick(int viewId, View v){
        switch(viewId) {
            case 1:
                {
                    ReceiveDetailsVModel viewModel = this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        LiveData<OrderList> viewModelOrderList = viewModel.getOrderList();
                        if (viewModelOrderList != null) {
                            OrderList viewModelOrderListValue = viewModelOrderList.getValue();
                            if (viewModelOrderListValue != null) {
                                viewModel.showRoute(viewModelOrderListValue.getConsignor_position(), viewModelOrderListValue.getConsignor_address(), viewModelOrderListValue.getStart_lat(), viewModelOrderListValue.getStart_lng());
                            }
                        }
                    }
                }
                break;
            case 2:
                {
                    ReceiveDetailsVModel viewModel = this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        LiveData<OrderList> viewModelOrderList = viewModel.getOrderList();
                        if (viewModelOrderList != null) {
                            OrderList viewModelOrderListValue = viewModelOrderList.getValue();
                            if (viewModelOrderListValue != null) {
                                viewModel.showRoute(viewModelOrderListValue.getConsignor_position(), viewModelOrderListValue.getConsignor_address(), viewModelOrderListValue.getStart_lat(), viewModelOrderListValue.getStart_lng());
                            }
                        }
                    }
                }
                break;
            // Same null checks as above, but the receiver fields and the end coordinates are read
            // from the order.
            case 3:
                {
                    ReceiveDetailsVModel viewModel = this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        LiveData<OrderList> viewModelOrderList = viewModel.getOrderList();
                        if (viewModelOrderList != null) {
                            OrderList viewModelOrderListValue = viewModelOrderList.getValue();
                            if (viewModelOrderListValue != null) {
                                viewModel.showRoute(viewModelOrderListValue.getReceiver_position(), viewModelOrderListValue.getReceiver_address(), viewModelOrderListValue.getEnd_lat(), viewModelOrderListValue.getEnd_lng());
                            }
                        }
                    }
                }
                break;
            case 4:
                {
                    ReceiveDetailsVModel viewModel = this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        LiveData<OrderList> viewModelOrderList = viewModel.getOrderList();
                        if (viewModelOrderList != null) {
                            OrderList viewModelOrderListValue = viewModelOrderList.getValue();
                            if (viewModelOrderListValue != null) {
                                viewModel.showRoute(viewModelOrderListValue.getReceiver_position(), viewModelOrderListValue.getReceiver_address(), viewModelOrderListValue.getEnd_lat(), viewModelOrderListValue.getEnd_lng());
                            }
                        }
                    }
                }
                break;
            // Only the confirm button uses this id; it needs nothing from the order except its id.
            case 5:
                {
                    ReceiveDetailsVModel viewModel = this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        LiveData<OrderList> viewModelOrderList = viewModel.getOrderList();
                        if (viewModelOrderList != null) {
                            OrderList viewModelOrderListValue = viewModelOrderList.getValue();
                            if (viewModelOrderListValue != null) {
                                viewModel.toStartDetails(viewModelOrderListValue.getOrder_id());
                            }
                        }
                    }
                }
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.distance
        flag 3 (0x8L): null
    flag mapping end*/
}
