/*
 * Binds one customer order row: an OrderList fills the route, time, type, remark, order number,
 * mileage and total texts and decides which status views show. Three click listeners send row,
 * call-icon and action-button taps to the CustomerOrderListVModel. Only the view model is observed
 * (slot 0); orderList and position are plain variables, so edits inside an OrderList show up only
 * after setOrderList or invalidateAll. Click handling reads mViewModel, mOrderList and mPosition
 * at tap time, so the listeners are attached once and never rebound.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.viewmodel.CustomerOrderListVModel;

public class ItemCustomerOrderBindingImpl extends ItemCustomerOrderBinding implements PositionClickListener.PositionClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView startTimeText;
    @androidx.annotation.NonNull
    private final android.widget.TextView carTypeText;
    @androidx.annotation.NonNull
    private final android.widget.TextView remarkText;
    @androidx.annotation.NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton actionButton;
    @androidx.annotation.NonNull
    private final android.widget.ImageView statusIcon;
    @androidx.annotation.NonNull
    private final android.widget.TextView orderNumberText;
    @androidx.annotation.NonNull
    private final android.widget.TextView orderStateText;
    @androidx.annotation.NonNull
    private final android.widget.ImageView callImage;
    @androidx.annotation.NonNull
    private final android.widget.TextView startCityText;
    @androidx.annotation.NonNull
    private final android.widget.TextView startProvinceText;
    @androidx.annotation.NonNull
    private final android.widget.TextView mileageText;
    @androidx.annotation.NonNull
    private final android.widget.TextView endCityText;
    @androidx.annotation.NonNull
    private final android.widget.TextView endProvinceText;
    @androidx.annotation.NonNull
    private final android.widget.TextView totalText;
    // listeners
    private final android.view.View.OnClickListener callClickListener;
    private final android.view.View.OnClickListener actionClickListener;
    private final android.view.View.OnClickListener detailClickListener;

    public ItemCustomerOrderBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 slots, indexes 0 to 14, all filled from tagged views; sViewsWithIds is null because
        // no view is found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemCustomerOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model in setViewModel.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startTimeText = (android.widget.TextView) bindings[1];
        this.startTimeText.setTag(null);
        this.carTypeText = (android.widget.TextView) bindings[10];
        this.carTypeText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[11];
        this.remarkText.setTag(null);
        this.actionButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12];
        this.actionButton.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[13];
        this.statusIcon.setTag(null);
        this.orderNumberText = (android.widget.TextView) bindings[14];
        this.orderNumberText.setTag(null);
        this.orderStateText = (android.widget.TextView) bindings[2];
        this.orderStateText.setTag(null);
        this.callImage = (android.widget.ImageView) bindings[3];
        this.callImage.setTag(null);
        this.startCityText = (android.widget.TextView) bindings[4];
        this.startCityText.setTag(null);
        this.startProvinceText = (android.widget.TextView) bindings[5];
        this.startProvinceText.setTag(null);
        this.mileageText = (android.widget.TextView) bindings[6];
        this.mileageText.setTag(null);
        this.endCityText = (android.widget.TextView) bindings[7];
        this.endCityText.setTag(null);
        this.endProvinceText = (android.widget.TextView) bindings[8];
        this.endProvinceText.setTag(null);
        this.totalText = (android.widget.TextView) bindings[9];
        this.totalText.setTag(null);
        setRootTag(root);
        // listeners
        callClickListener = new PositionClickListener(this, 2);
        actionClickListener = new PositionClickListener(this, 3);
        detailClickListener = new PositionClickListener(this, 1);
        // invalidate all to enable binding
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in mask 0xa and is the only bit that makes executeBindings attach the click
            // listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so every observed change arrives here.
                return onChangeViewModel((CustomerOrderListVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CustomerOrderListVModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 is in neither mask 0xa nor 0x8, so a view model change schedules a pass
                // that updates no views; the view model is used only when a click is handled.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 13, 25 and 35 match the ids that setOrderList, setPosition and setViewModel pass to
        // notifyPropertyChanged.
        if (13 == variableId) {
            setOrderList((OrderList) variable);
        }
        else if (25 == variableId) {
            // The value is cast to Integer; any other type throws ClassCastException.
            setPosition((Integer) variable);
        }
        else if (35 == variableId) {
            setViewModel((CustomerOrderListVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderList(@androidx.annotation.Nullable OrderList OrderList) {
        // Not registered for observation, unlike the view model, so later changes inside the same
        // OrderList object do not refresh the row.
        this.mOrderList = OrderList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setPosition(@androidx.annotation.Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x4 is in no mask, so a new position changes no views; it is read only by the
            // call-icon click (case 2).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable CustomerOrderListVModel ViewModel) {
        // Moves the observation from any previous view model to this one; null just drops it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mileageStrTextViewAndroidStringKmMOrderListMileage = null;
        java.lang.String typeNameStrOrderListTypeName = null;
        com.tellelia.trailertiger.model.OrderList orderList = mOrderList;
        java.lang.String startTimeStrOrderListStartDate = null;
        int finishedVisibility = 0;
        int finishedVisibilityList1VisibilityVISIBLEVISIBLEGONE = 0;
        java.lang.String totalStrTextViewAndroidStringArrMOrderListTotal = null;
        java.lang.String orderNumberStrTextViewAndroidStringAnzhuangCarMOrderListSn2 = null;
        java.lang.String remarkStrOrderListRemark = null;
        java.lang.String orderStateCnStr = null;
        java.lang.String startCityStr = null;
        java.lang.String startProvinceStr = null;
        java.lang.String endCityStr = null;
        java.lang.String endProvinceStr = null;

        // 0xa is 0x2 | 0x8: the order changed or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {

                // read orderList != null
                boolean orderListJavaLangObjectNull = false;
                // read orderList.order_state
                int orderListOrderState1 = 0;
                // read orderList.mileage
                java.lang.String orderListMileage = null;
                // read orderList.total
                java.lang.String orderListTotal = null;
                // read orderList.type_name
                java.lang.String orderListTypeName = null;
                // read orderList.start_date
                java.lang.String orderListStartDate = null;
                // read orderList.end_city_name
                java.lang.String orderListEndCityName = null;
                // read orderList.car_type
                java.lang.String orderListCarType = null;
                // read orderList.consignor_remark
                java.lang.String orderListConsignorRemark = null;
                // read orderList.start_city_name
                java.lang.String orderListStartCityName = null;
                // read orderList.start_province
                java.lang.String orderListStartProvince = null;
                // read orderList.sn
                java.lang.String orderListSn = null;
                // read orderList.end_province
                java.lang.String orderListEndProvince = null;
                // read orderList.start_time
                java.lang.String orderListStartTime = null;
                // read orderList.order_state_cn
                java.lang.String orderListOrderStateCn = null;

                // With a null orderList every read stays at its default: strings null and
                // order_state 0.
                orderListJavaLangObjectNull = (orderList) != (null);
                if (orderListJavaLangObjectNull) {
                    orderListOrderState1 = orderList.getOrder_state();
                    orderListMileage = orderList.getMileage();
                    orderListTotal = orderList.getTotal();
                    orderListTypeName = orderList.getType_name();
                    orderListStartDate = orderList.getStart_date();
                    orderListEndCityName = orderList.getEnd_city_name();
                    orderListCarType = orderList.getCar_type();
                    orderListConsignorRemark = orderList.getConsignor_remark();
                    orderListStartCityName = orderList.getStart_city_name();
                    orderListStartProvince = orderList.getStart_province();
                    orderListSn = orderList.getSn();
                    orderListEndProvince = orderList.getEnd_province();
                    orderListStartTime = orderList.getStart_time();
                    orderListOrderStateCn = orderList.getOrder_state_cn();
                }


                // read orderList.order_state == 100
                boolean orderListOrderState1100 = (orderListOrderState1) == (100);
                // read orderList.mileage + "km"
                java.lang.String orderListMileageKm = (orderListMileage) + ("km");
                // read "¥" + orderList.total
                java.lang.String list1ViewAndroidStringRMBOrderListTotal = ("¥") + (orderListTotal);
                // read orderList.type_name + "-"
                java.lang.String orderListTypeNameOrderListStartDate = (orderListTypeName) + ("-");
                // read orderList.start_date + " "
                java.lang.String orderListStartDateOrderListStartTime = (orderListStartDate) + (" ");
                // read "订单号:" + orderList.sn
                java.lang.String orderListSnOrderListTypeName = ("订单号:") + (orderListSn);
            if((dirtyFlags & 0xaL) != 0) {
                // order_state 100 shows statusIcon and callImage and hides orderStateText; any
                // other value, including the 0 left by a null order, does the reverse.
                if(orderListOrderState1100) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read orderList.order_state == 100 ? View.VISIBLE : View.GONE
                finishedVisibility = ((orderListOrderState1100) ? (View.VISIBLE) : (View.GONE));
                // read orderList.order_state == 100 ? View.GONE : View.VISIBLE
                finishedVisibilityList1VisibilityVISIBLEVISIBLEGONE = ((orderListOrderState1100) ? (View.GONE) : (View.VISIBLE));
                // read (orderList.type_name + "-") + (orderList.car_type)
                typeNameStrOrderListTypeName = (orderListTypeNameOrderListStartDate) + (orderListCarType);
                // read (orderList.start_date + " ") + (orderList.start_time)
                startTimeStrOrderListStartDate = (orderListStartDateOrderListStartTime) + (orderListStartTime);

                // Fields joined by concatenation turn null into the text "null". For example,
                // mileage "12.5" gives "12.5km" and total "300" gives "¥300", but a null mileage
                // gives "nullkm". Fields copied without concatenation stay null and clear their
                // views.
                mileageStrTextViewAndroidStringKmMOrderListMileage = orderListMileageKm;
                totalStrTextViewAndroidStringArrMOrderListTotal = list1ViewAndroidStringRMBOrderListTotal;
                orderNumberStrTextViewAndroidStringAnzhuangCarMOrderListSn2 = orderListSnOrderListTypeName;
                remarkStrOrderListRemark = orderListConsignorRemark;
                orderStateCnStr = orderListOrderStateCn;
                startCityStr = orderListStartCityName;
                startProvinceStr = orderListStartProvince;
                endCityStr = orderListEndCityName;
                endProvinceStr = orderListEndProvince;
        }
        // Set only on a full invalidate, so the listeners built in the constructor are attached
        // once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(detailClickListener);
            this.actionButton.setOnClickListener(actionClickListener);
            this.callImage.setOnClickListener(callClickListener);
        }
        // Texts and visibilities are written only when the order changed or on a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.startTimeText, startTimeStrOrderListStartDate);
            TextViewBindingAdapter.setText(this.carTypeText, typeNameStrOrderListTypeName);
            TextViewBindingAdapter.setText(this.remarkText, remarkStrOrderListRemark);
            // statusIcon and callImage share finishedVisibility, so they always appear and hide
            // together.
            this.statusIcon.setVisibility(finishedVisibility);
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumberStrTextViewAndroidStringAnzhuangCarMOrderListSn2);
            TextViewBindingAdapter.setText(this.orderStateText, orderStateCnStr);
            // Opposite of finishedVisibility: the state text shows exactly when the icons are
            // hidden.
            this.orderStateText.setVisibility(finishedVisibilityList1VisibilityVISIBLEVISIBLEGONE);
            this.callImage.setVisibility(finishedVisibility);
            TextViewBindingAdapter.setText(this.startCityText, startCityStr);
            TextViewBindingAdapter.setText(this.startProvinceText, startProvinceStr);
            TextViewBindingAdapter.setText(this.mileageText, mileageStrTextViewAndroidStringKmMOrderListMileage);
            TextViewBindingAdapter.setText(this.endCityText, endCityStr);
            TextViewBindingAdapter.setText(this.endProvinceText, endProvinceStr);
            TextViewBindingAdapter.setText(this.totalText, totalStrTextViewAndroidStringArrMOrderListTotal);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int positionId, android.view.View callbackArg_0) {
        // positionId is the id the listener was built with in the constructor, not the row
        // position.
        switch(positionId) {
            case 1: {

                com.tellelia.trailertiger.viewmodel.CustomerOrderListVModel viewModelCall = mViewModel;
                com.tellelia.trailertiger.model.OrderList orderListCall = mOrderList;

                boolean viewModelJavaLangObjectNull = false;
                boolean registerJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModelCall) != (null);
                registerJavaLangObjectNull = (orderListCall) != (null);
                // Opening details needs both the view model and the order; if either is null the
                // tap does nothing.
                if (viewModelJavaLangObjectNull) {
                    if(registerJavaLangObjectNull) {



                        viewModelCall.openOrderDetails(orderListCall.getOrder_id());
                    }
                }
                break;
            }
            case 2: {
                com.tellelia.trailertiger.viewmodel.CustomerOrderListVModel viewModelCall = mViewModel;
                com.tellelia.trailertiger.model.OrderList orderListCall = mOrderList;
                // mPosition may be null and is passed through unchanged to confirmDeleteOrder.
                java.lang.Integer positionCall = mPosition;

                boolean viewModelJavaLangObjectNull = false;
                boolean registerJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModelCall) != (null);
                registerJavaLangObjectNull = (orderListCall) != (null);
                if (viewModelJavaLangObjectNull) {
                    if(registerJavaLangObjectNull) {



                        // Passes the order id together with the row position bound through
                        // setPosition.
                        viewModelCall.confirmDeleteOrder(orderListCall.getOrder_id(), positionCall);
                    }
                }
                break;
            }
            case 3: {
                com.tellelia.trailertiger.viewmodel.CustomerOrderListVModel viewModelCallCall = mViewModel;
                com.tellelia.trailertiger.model.OrderList orderListCall = mOrderList;

                boolean viewModelJavaLangObjectNull = false;



            // Unlike the other cases, only the view model is null-checked, so rebookOrder can
            // receive a null order.
            viewModelJavaLangObjectNull = !(viewModelCallCall == null);
            if (viewModelJavaLangObjectNull) {
                viewModelCallCall.rebookOrder(orderListCall);
            }
            break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): orderList
        flag 2 (0x4L): position
        flag 3 (0x8L): null
        flag 4 (0x10L): orderList.order_state != 100
        flag 5 (0x20L): orderList.order_state == 100
        flag 6 (0x40L): orderList.order_state != 100
        flag 7 (0x80L): orderList.order_state == 100
    flag mapping end*/
}
