/*
 * Binds one order row of a driver's home list. An OrderList supplies ten text views, and a
 * HomeDriverVModel builds the car-type text and handles clicks. Bit 1 marks a new or changed
 * handler, bit 2 a new order, and bit 4 a full refresh. executeBindings copies and clears these
 * bits and builds the display strings. It writes the order texts when bit 2 or 4 is set, writes
 * the car-type text when any bit is set, and attaches the two click listeners only on a full
 * refresh. Both clicks pass the current order to openReceiveDetails.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.viewmodel.HomeDriverVModel;

public class ItemHomeDriverBindingImpl extends ItemHomeDriverBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There is no id map, so every view is reached through slots 0 to 11 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    private final LinearLayout layoutRoot;

    private final TextView tvStartTime;

    private final TextView tvRemark;

    private final QMUIRoundButton btnDetail;

    private final TextView tvDistance;

    private final TextView tvStartCity;

    private final TextView tvStartProvince;

    private final TextView tvMileage;

    private final TextView tvEndCity;

    private final TextView tvEndProvince;

    private final TextView tvDriverFee;

    private final TextView tvCarType;

    private final View.OnClickListener mOnClickDetail;

    private final View.OnClickListener mOnClickRoot;

    public ItemHomeDriverBindingImpl(DataBindingComponent bindingComponent, View root) {

        // Twelve slots: the root plus eleven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

    }

    private ItemHomeDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // One local field, so registration slot 0 observes the handler.
        super(bindingComponent, root, 1);

        // Overwritten by invalidateAll at the end, so the first pass sees only bit 4.
        this.mDirtyFlags = -1L;

        this.layoutRoot = (LinearLayout) bindings[0];

        this.layoutRoot.setTag((Object) null);

        this.tvStartTime = (TextView) bindings[1];

        this.tvStartTime.setTag((Object) null);

        this.tvRemark = (TextView) bindings[10];

        this.tvRemark.setTag((Object) null);

        this.btnDetail = (QMUIRoundButton) bindings[11];

        this.btnDetail.setTag((Object) null);

        this.tvDistance = (TextView) bindings[2];

        this.tvDistance.setTag((Object) null);

        this.tvStartCity = (TextView) bindings[3];

        this.tvStartCity.setTag((Object) null);

        this.tvStartProvince = (TextView) bindings[4];

        this.tvStartProvince.setTag((Object) null);

        this.tvMileage = (TextView) bindings[5];

        this.tvMileage.setTag((Object) null);

        this.tvEndCity = (TextView) bindings[6];

        this.tvEndCity.setTag((Object) null);

        this.tvEndProvince = (TextView) bindings[7];

        this.tvEndProvince.setTag((Object) null);

        this.tvDriverFee = (TextView) bindings[8];

        this.tvDriverFee.setTag((Object) null);

        this.tvCarType = (TextView) bindings[9];

        this.tvCarType.setTag((Object) null);

        setRootTag(root);

        // Ids 2 and 1 match the cases in onItemClick, which tells the detail button and row taps
        // apart.
        this.mOnClickDetail = new PositionClickListener(this, 2);

        this.mOnClickRoot = new PositionClickListener(this, 1);

        invalidateAll();

    }

    /**
     * Called when the observed handler reports a change. Field 0 sets bit 1 so the car-type text,
     * which the handler builds, is rebuilt; other fields are ignored.
     */
    private boolean onChangeOrderViewModel(HomeDriverVModel handler, int fieldId) {
        switch (fieldId) {

            case 0:

                synchronized (this) {

                    mDirtyFlags |= 1;

                }

                return true;

            default:

                return false;

        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        switch (variableId) {

            // Id 13 is the order and id 35 the handler; unknown ids return false.
            case 13:

                setOrder((OrderList) variable);

                break;

            case 35:

                setHandler((HomeDriverVModel) variable);

                break;

            default:

                variableSet = false;

        }

        return variableSet;

    }

    @Override
    public void setOrder(OrderList order) {

        // The order is not observed, so later edits inside the same object show only after
        // setOrder is called again or the binding is invalidated.
        this.order = order;
        synchronized (this) {

            // Bit 2 covers every order-derived text and, through mask 7, the car-type text.
            this.mDirtyFlags |= 2L;

        }
        notifyPropertyChanged(13);
        super.requestRebind();

    }

    @Override
    public void setHandler(HomeDriverVModel handler) {

        // Slot 0 now observes the new handler and stops observing the old one.
        updateRegistration(0, handler);

        // Stored in the inherited accountViewModel field, which executeBindings and onItemClick
        // both read.
        this.accountViewModel = handler;
        synchronized (this) {

            this.mDirtyFlags |= 1L;

        }
        notifyPropertyChanged(35);
        super.requestRebind();

    }

    public void invalidateAll() {

        synchronized (this) {

            // Assigns rather than ORs, since bit 4 alone passes both the 7 and the 6 masks.
            this.mDirtyFlags = 4L;

        }
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:

                return onChangeOrderViewModel((HomeDriverVModel) object, fieldId);

            default:

                return false;

        }

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // Copies and clears under the lock, so bits set by another thread while this pass runs
            // survive for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        OrderList order = this.order;
        HomeDriverVModel handler = this.accountViewModel;
        // Bits 1, 2 or 4: anything that can change the car-type text.
        long orderOrHandlerDirty = 7L & dirtyFlags;
        String endCityName;
        String consignorRemark;
        String mileageText;
        String distanceText;
        String driverFeeText;
        String carTypeText;
        String startCityName;
        String startProvince;
        String startDateTime;
        String endProvince;

        if (orderOrHandlerDirty != 0L) {

            // Bits 2 or 4 only. A handler-only change (dirtyFlags 1) skips reading the order, and
            // the order texts are left untouched below.
            if ((6L & dirtyFlags) != 0L) {

                String mileage;
                String driverFee;
                String startDate;
                String distance;
                String startTime;

                if (order != null) {

                    //读取对象中各参数值

                    mileage = order.getMileage();//行驶距离

                    driverFee = order.getDriver_fee();//司机费用

                    startDate = order.getStart_date();//开始日期

                    endCityName = order.getEnd_city_name();//结束城市

                    consignorRemark = order.getConsignor_remark();//备注

                    startCityName = order.getStart_city_name();//开始地址城市

                    startProvince = order.getStart_province();//开始省份

                    distance = order.getDistance();//距离

                    endProvince = order.getEnd_province();//结束省份

                    startTime = order.getStart_time();//开始时间

                } else {

                    startTime = null;
                    distance = null;
                    mileage = null;
                    driverFee = null;
                    startDate = null;
                    endCityName = null;
                    consignorRemark = null;
                    startCityName = null;
                    startProvince = null;
                    endProvince = null;

                }

                //拼装字符串：km、￥、距您……公里

                mileageText = mileage + "km";

                // For example, mileage "120" and driver_fee "300" give "120km" and "￥300".
                driverFeeText = "￥" + driverFee;

                //日期后拼接空格

                String startDateWithSpace = startDate + " ";

                // Distance "5" becomes "距您5" here and "距您5公里" below; the start date and time are
                // joined with one space.
                String distancePrefix = "距您" + distance;

                //日期、空格与开始时间拼接；距您、距离与公里拼接

                startDateTime = startDateWithSpace + startTime;

                distanceText = distancePrefix + "公里";

            } else {

                // On a handler-only pass these stay null, but the 6L check below keeps them from
                // reaching the views.
                driverFeeText = null;
                startDateTime = null;
                distanceText = null;
                mileageText = null;
                endCityName = null;
                consignorRemark = null;
                startCityName = null;
                startProvince = null;
                endProvince = null;

            }

            //读取对象中各参数值

            String typeName;
            String carType;

            // Type name and car type are read again outside the 6L branch because the car-type
            // text also changes with the handler alone.
            if (order != null) {
                typeName = order.getType_name();
                carType = order.getCar_type();
            } else {
                carType = null;
                typeName = null;
            }

            //拼装方法：对象方法，传入 车型名、车型

            if (handler != null) {
                // joinWithDash builds the text from the type name and car type; with no handler,
                // the text is null.
                carTypeText = handler.joinWithDash(typeName, carType);
            } else {
                carTypeText = null;
            }

        } else {

            // No relevant bits are set, so nothing below writes these; they are assigned only to
            // satisfy definite assignment.
            startCityName = null;
            startProvince = null;
            endProvince = null;
            driverFeeText = null;
            distanceText = null;
            mileageText = null;
            startDateTime = null;
            carTypeText = null;
            endCityName = null;
            consignorRemark = null;

        }

        // Full refresh only, because the listeners read the current handler and order when they
        // fire and never need reattaching.
        if ((4L & dirtyFlags) != 0L) {

            //监听器赋值

            this.layoutRoot.setOnClickListener(this.mOnClickRoot);

            this.btnDetail.setOnClickListener(this.mOnClickDetail);

        }

        // Order texts are written when bit 2 or 4 is set: dirtyFlags 2 passes (2 & 6 = 2), while
        // dirtyFlags 1 does not.
        if ((6L & dirtyFlags) != 0L) {

            //拼装后的赋值

            TextViewBindingAdapter.setText(this.tvStartTime, startDateTime);

            TextViewBindingAdapter.setText(this.tvRemark, consignorRemark);

            TextViewBindingAdapter.setText(this.tvDistance, distanceText);

            TextViewBindingAdapter.setText(this.tvStartCity, startCityName);

            TextViewBindingAdapter.setText(this.tvStartProvince, startProvince);

            TextViewBindingAdapter.setText(this.tvMileage, mileageText);

            TextViewBindingAdapter.setText(this.tvEndCity, endCityName);

            TextViewBindingAdapter.setText(this.tvEndProvince, endProvince);

            TextViewBindingAdapter.setText(this.tvDriverFee, driverFeeText);

        }

        // The car-type text is rewritten for any of the three bits, since either the order or the
        // handler can change it.
        if (orderOrHandlerDirty != 0L) {

            TextViewBindingAdapter.setText(this.tvCarType, carTypeText);

        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            return this.mDirtyFlags != 0L;

        }

    }

    @Override

    public final void onItemClick(int sourceId, View view) {

        HomeDriverVModel handler = null;

        boolean detailHandlerSet = false;

        boolean rootHandlerSet = false;

        OrderList clickedOrder = null;

        // Row and detail-button clicks both open details for the bound order. With no handler the
        // click does nothing, and other source ids are ignored.
        switch (sourceId) {

            case 1:

                // Read at click time, so the most recently set handler and order are used.
                handler = this.accountViewModel;
                clickedOrder = this.order;

                rootHandlerSet = handler != null;

                if (rootHandlerSet) {

                    handler.openReceiveDetails(clickedOrder);

                }

                break;

            case 2:

                handler = this.accountViewModel;
                clickedOrder = this.order;

                detailHandlerSet = handler != null;

                if (detailHandlerSet) {

                    handler.openReceiveDetails(clickedOrder);

                }

                break;

        }

    }

}
