/*
 * Concrete binding for a block of sender details: it fills time, name, phone and an address line
 * from a SendBean, and shows or hides a map image from a Boolean flag. Each setter records its own
 * dirty bit. executeBindings recomputes only the sections whose mask covers a set bit, so setting
 * one variable leaves the other's views as they were. Neither variable is observed, so edits
 * inside an existing SendBean show only after setSend or invalidateAll.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.model.DataInfoBean;

public class OrderSendBindingImpl extends OrderSendBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With a null ids map, all six slots are filled from binding tags, and slot 0 is the root
        // llAddress.
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new send value, 0x2 a new flag and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout llAddress;
    private final TextView tvTime;
    private final TextView tvAddress;
    private final TextView tvName;

    public OrderSendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields; imgMap comes from slot 3 and tvPhone from slot 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
        );
        this.imgMap.setTag(null);
        this.llAddress = (LinearLayout) bindings[0];
        this.llAddress.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        this.tvAddress = (TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvName = (TextView) bindings[4];
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // invalidate all flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the variable id for send and 12 for flag. Other ids return false, and a value of
        // the wrong type fails its cast.
        if (13 == variableId) {
            setSend((DataInfoBean.OrderBean.SendBean) variable);
        }
        else if (12 == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFlag(Boolean flag) {
        // null is accepted here; executeBindings unboxes it to false.
        this.flag = flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSend(DataInfoBean.OrderBean.SendBean send) {
        // Bit 0x1 marks send dirty, notifyPropertyChanged(13) tells listeners on this binding that
        // send changed, and requestRebind schedules the pass.
        this.send = send;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.String sendTime = null;
        boolean flagBooleanBoxingBooleanTRUE = false;
        java.lang.String sendCityName = null;
        java.lang.String sendAddress = null;
        int flagBooleanBoxingBooleanTRUEVISIBLEGONE = 0;
        DataInfoBean.OrderBean.SendBean.ProvinceBean sendProvince = null;
        java.lang.String sendName = null;
        DataInfoBean.OrderBean.SendBean.CityBean sendCity = null;
        java.lang.String sendAreaName = null;
        // Both variables are read once, so the pass works on one consistent pair even if a setter
        // runs meanwhile.
        DataInfoBean.OrderBean.SendBean send = this.send;
        java.lang.String sendProvinceName = null;
        java.lang.String sendMobile = null;
        java.lang.String sendAddressSendProvinceNameSendCityNameSendAreaNameSendAddress = null;
        Boolean flag = this.flag;
        DataInfoBean.OrderBean.SendBean.AreaBean sendArea = null;
        // Copying and clearing under the lock keeps any bit a setter sets during the pass for the
        // next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x5 means a new send or a full refresh. With a null send every part stays null, so the
        // texts receive null and the address line becomes the empty string.
        if ((dirtyFlags & 0x5L) != 0) {

                if (send != null) {
                    // read send.name
                    sendName = send.getName();
                    // read send.time
                    sendTime = send.getTime();
                    // read send.city
                    sendCity = send.getCity();
                    // read send.address
                    sendAddress = send.getAddress();
                    // read send.province
                    sendProvince = send.getProvince();
                    // read send.area
                    sendArea = send.getArea();
                    // read send.mobile
                    sendMobile = send.getMobile();
                }


                // Province, city and area are each optional; a missing one leaves its name null.
                // The address line joins province, city, area and address with no separator, and
                // a null part adds no text. For example, "A", "B", "C", "12"
                // gives "ABC12".
                if (sendCity != null) {
                    // read send.city.name
                    sendCityName = sendCity.getName();
                }


                if (sendProvince != null) {
                    // read send.province.name
                    sendProvinceName = sendProvince.getName();
                }


                if (sendArea != null) {
                    // read send.area.name
                    sendAreaName = sendArea.getName();
                }
                // read send.province.name + send.city.name + send.area.name + send.address
                sendAddressSendProvinceNameSendCityNameSendAreaNameSendAddress = (((sendProvinceName != null ? sendProvinceName : "")
                        +(sendCityName != null ? sendCityName : ""))+(sendAreaName != null ? sendAreaName : ""))+(sendAddress != null ? sendAddress : "");
        }


        // 0x6 means a new flag or a full refresh. For example, after only setSend the flags are
        // 0x1 and 0x6 & 0x1 = 0, so imgMap keeps its current visibility.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null flag unboxes to false and hides imgMap with View.GONE; true makes it
                // VISIBLE.
                flagBooleanBoxingBooleanTRUE = safeUnbox(flag);
                if((dirtyFlags & 0x6L) != 0) {
                    if(flagBooleanBoxingBooleanTRUE) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read flag ? View.VISIBLE : View.GONE
                flagBooleanBoxingBooleanTRUEVISIBLEGONE = flagBooleanBoxingBooleanTRUE ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.imgMap.setVisibility(flagBooleanBoxingBooleanTRUEVISIBLEGONE);
        }
        // tvPhone gets the mobile number and tvAddress the joined address line, all four texts
        // changing in the same pass.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, sendTime);
            TextViewBindingAdapter.setText(this.tvAddress, sendAddressSendProvinceNameSendCityNameSendAreaNameSendAddress);
            TextViewBindingAdapter.setText(this.tvName, sendName);
            TextViewBindingAdapter.setText(this.tvPhone, sendMobile);
        }
    }
}
