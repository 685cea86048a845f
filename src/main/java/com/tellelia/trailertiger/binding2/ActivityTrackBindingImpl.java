/*
 * Binds the track screen to a CallDriverViewModel. The order LiveData fills the driver's avatar,
 * getJl() text, name, type and order count. The loading LiveData shows or hides the bottom
 * linearLayout. A click on layoutCenter phones the driver. The view model and its two LiveData
 * values are observed as local fields, and each change handler only ORs a bit into mDirtyFlags
 * before a rebind. executeBindings takes the bits under the lock and runs only the groups they
 * touch, so an order update leaves visibility alone and a loading update leaves the driver views
 * alone.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.databinding.ActivityTrackBinding;
import com.tellelia.trailertiger.model.OrderList;

/**
 * Dirty bits: 0x1 is the order LiveData from getOrderList(), 0x2 the view model, 0x4 the getLoadingState() LiveData, 0x8 a
 * full invalidate. 0xb (0x1|0x2|0x8) drives the driver fields and 0xe (0x2|0x4|0x8) drives
 * visibility. One callback, position 1, goes on layoutCenter.
 */
public class ActivityTrackBindingImpl extends ActivityTrackBinding implements com.tellelia.trailertiger.click.PositionClickListener.PositionClickCallback {

    /**
     * sViewsWithIds places map_view in slot 8 and ll_center in slot 9 of the 10-slot bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 8);
        sViewsWithIds.put(R.id.ll_center, 9);
    }
    /**
     * These views are bound only by this class; the constructor takes them from slots 0 and 2 to
     * 7.
     */
    private final android.widget.LinearLayout layoutDriver;
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView imageAvatar;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton buttonCall;
    private final android.widget.TextView textName;
    private final android.widget.TextView textType;
    private final android.widget.TextView textCount;
    private final android.widget.LinearLayout layoutCenter;
    /**
     * The single listener for layoutCenter. Its position 1 is never checked, since onItemClick
     * handles every click the same way.
     */
    private final android.view.View.OnClickListener callback;
    // bit flags marking which bindings still have to run
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 10 slots: 0 is the root, 1 the bottom layout, 2 to 7 the driver views, 8
     * the map and 9 ll_center.
     */
    public ActivityTrackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTrackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is the order LiveData, 1 the view model, 2 the getLoadingState() LiveData. Slot
        // 0 is the root layoutDriver, and slot 1 becomes linearLayout (llBottom).
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[9]
            , (com.amap.api.maps.MapView) bindings[8]
            );
        // Each setTag(null) clears the binding tag mapBindings used to find that view.
        this.linearLayout.setTag(null);
        this.layoutDriver = (android.widget.LinearLayout) bindings[0];
        this.layoutDriver.setTag(null);
        this.imageAvatar = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[2];
        this.imageAvatar.setTag(null);
        this.buttonCall = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3];
        this.buttonCall.setTag(null);
        this.textName = (android.widget.TextView) bindings[4];
        this.textName.setTag(null);
        this.textType = (android.widget.TextView) bindings[5];
        this.textType.setTag(null);
        this.textCount = (android.widget.TextView) bindings[6];
        this.textCount.setTag(null);
        this.layoutCenter = (android.widget.LinearLayout) bindings[7];
        this.layoutCenter.setTag(null);
        // Links the root view back to this binding so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        callback = new com.tellelia.trailertiger.click.PositionClickListener(this, 1);
        // A full invalidate makes the first pass run both groups and attach the click listener.
        invalidateAll();
    }
    /**
     * Sets the flags to 0x8, which falls inside 0xb, 0xe and the listener mask, so the next pass
     * rebinds every view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock; changes made during the pass set new
        // bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vModelGetDriverInfoTypeName = null;
        java.lang.String vModelGetDriverInfoJl = null;
        java.lang.String vModelGetDriverInfoNums = null;
        java.lang.String countTotalDriverInfoNums = null;
        com.tellelia.trailertiger.viewmodel.CallDriverViewModel viewModel = this.viewModel;
        int viewModelGetTypeViewVISIBLEViewGONE = 0;
        LiveData<OrderList> vModelOrder = null;
        com.tellelia.trailertiger.model.OrderList vModelOrderValue = null;
        java.lang.String vModelGetDriverInfoAvatar = null;
        boolean vModelGetTypeViewUnboxed = false;
        com.tellelia.trailertiger.model.OrderList.DriverInfo vModelOrderGetDriverInfo = null;
        LiveData<java.lang.Boolean> vModelGetTypeView = null;
        java.lang.String vModelGetDriverInfoName = null;
        java.lang.Boolean vModelGetTypeViewValue = null;

        // 0xb covers the order, the view model and an invalidate. Example: flags 0x4 alone give
        // 0x4 & 0xb == 0, so the driver views keep their text.
        if ((dirtyFlags & 0xb) != 0) {



                if (viewModel != null) {
                    // read viewModel.getOrderList()
                    vModelOrder = viewModel.getOrderList();
                }
                // Slot 0 now observes whichever LiveData getOrderList() returns. A null view model registers
                // null.
                updateLiveDataRegistration(0, vModelOrder);


                if (vModelOrder != null) {
                    // read viewModel.getOrderList().getValue()
                    vModelOrderValue = vModelOrder.getValue();
                }


                if (vModelOrderValue != null) {
                    // read the order's driver info
                    vModelOrderGetDriverInfo = vModelOrderValue.getDriver_info();
                }


                // Any missing link (no view model, no LiveData, no value or no driver info) leaves
                // all five strings null. The text views then get null and loadImage gets a null
                // URL.
                if (vModelOrderGetDriverInfo != null) {
                    vModelGetDriverInfoJl = vModelOrderGetDriverInfo.getJl();
                    vModelGetDriverInfoTypeName = vModelOrderGetDriverInfo.getType_name();
                    vModelGetDriverInfoNums = vModelOrderGetDriverInfo.getNums();
                    vModelGetDriverInfoAvatar = vModelOrderGetDriverInfo.getAvatar();
                    vModelGetDriverInfoName = vModelOrderGetDriverInfo.getName();
                }


                // read ("接单次数："+nums)
                countTotalDriverInfoNums = ("接单次数："+vModelGetDriverInfoNums);


                // read (("接单次数："+nums)+"单")
                countTotalDriverInfoNums = (countTotalDriverInfoNums)+("单");
        }
        // Recomputed when the view model, the getLoadingState() LiveData or an invalidate is dirty.
        if ((dirtyFlags & 0xe) != 0) {



                if (viewModel != null) {
                    // read viewModel.getLoadingState()
                    vModelGetTypeView = viewModel.getLoadingState();
                }
                // Slot 2 is re-registered only inside this block, so it follows a new view model
                // whenever 0x2 or 0x8 is set.
                updateLiveDataRegistration(2, vModelGetTypeView);


                if (vModelGetTypeView != null) {
                    // read viewModel.getLoadingState().getValue()
                    vModelGetTypeViewValue = vModelGetTypeView.getValue();
                }


                // read safeUnbox(viewModel.getLoadingState().getValue())
                vModelGetTypeViewUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vModelGetTypeViewValue);
            // safeUnbox maps a null Boolean to false, so an unset getLoadingState() leaves linearLayout visible.
            if((dirtyFlags & 0xe) != 0) {
                // Example: a TRUE value takes the first branch and the bottom layout becomes GONE;
                // FALSE becomes VISIBLE.
                if(vModelGetTypeViewUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.getLoadingState().getValue() ? View.GONE : View.VISIBLE
                viewModelGetTypeViewVISIBLEViewGONE = ((vModelGetTypeViewUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xe) != 0) {
            // Visibility is written on every pass where 0xe is set, even if the value is
            // unchanged.
            this.linearLayout.setVisibility(viewModelGetTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xb) != 0) {
            // The avatar loads with ic_default_avatar as the drawable argument, looked up from the
            // view's context each time this block runs.
            com.torverio.base.ui.ImageBindingKt.loadImage(this.imageAvatar, vModelGetDriverInfoAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageAvatar.getContext(), R.drawable.ic_default_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonCall, vModelGetDriverInfoJl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, vModelGetDriverInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textType, vModelGetDriverInfoTypeName);
            // textCount gets the prefix, the nums text and the suffix joined above. With nums "5"
            // it reads prefix, 5, suffix. With no driver info, nums is null and Java string
            // concatenation writes the word null between them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, countTotalDriverInfoNums);
        }
        if ((dirtyFlags & 0x8) != 0) {
            // The listener is attached only on a full invalidate (0x8).
            this.layoutCenter.setOnClickListener(callback);
        }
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
        switch(localFieldId) {
        case 0 :
            // The ids match the registrations: 0 is the order, 1 the view model, 2 the getLoadingState()
            // LiveData.
            return onChangeOrder((androidx.lifecycle.MutableLiveData<OrderList>) object, fieldId);
        case 1 :
            return onChangeViewModel((com.tellelia.trailertiger.viewmodel.CallDriverViewModel) object, fieldId);
        case 2 :
            return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 on the order LiveData sets 0x1, which reruns only the driver-field group. Other
     * ids return false.
     */
    private boolean onChangeOrder(androidx.lifecycle.MutableLiveData<OrderList> Order, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
            }
        }
        return false;
    }
    /**
     * fieldId 0 on the view model sets 0x2, which falls in both 0xb and 0xe, so both groups rerun.
     */
    private boolean onChangeViewModel(com.tellelia.trailertiger.viewmodel.CallDriverViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
            }
        }
        return false;
    }
    /**
     * fieldId 0 on the loading LiveData sets 0x4, which reruns only the visibility group.
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 35 is the only variable id accepted. Any other id returns false.
        if (35 == variableId) {
            setViewModel((com.tellelia.trailertiger.viewmodel.CallDriverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.tellelia.trailertiger.viewmodel.CallDriverViewModel ViewModel) {
        // Slot 1 observes the view model itself. The 0x2 bit makes both masks true, so the next
        // pass re-registers both LiveData slots on the new model.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Reads the order LiveData at click time rather than the value last bound, so the call
        // uses the current driver info. Any null along the chain makes the click do nothing.
        com.tellelia.trailertiger.viewmodel.CallDriverViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData<OrderList> order = viewModel.getOrderList();
            if (order != null) {
                OrderList orderValue = order.getValue();
                if (orderValue != null) {
                    OrderList.DriverInfo driverInfo = orderValue.getDriver_info();
                    if (driverInfo != null) {
                        // call the driver's mobile number
                        viewModel.callPhone(driverInfo.getMobile());
                    }
                }
            }
        }
    }
}
