/*
 * Fills one receive entry view from a ReceiveBean and a list position. setReceive and setPosition
 * store their value, set bit 0x1 or 0x2 in mDirtyFlags and request a rebind, while invalidateAll
 * sets 0x4. executeBindings snapshots and clears the bits, builds the address, region and
 * discharge strings only for the bits set, then writes them to the text views. Receive-derived
 * texts and the position-derived discharge label are updated independently, so a new position
 * alone leaves the other five texts untouched.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.model.DataInfoBean;

public class ReceiveItemBindingImpl extends ReceiveItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout rootLayout;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView dischargeText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView regionText;

    public ReceiveItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of views mapped from root; all but bindings[5] are held here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReceiveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] goes to the superclass constructor and is later written through tvPhone.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        // Clearing each tag removes the layout's binding tag once the view has been mapped.
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.dischargeText = (android.widget.TextView) bindings[2];
        this.dischargeText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[3];
        this.addressText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.regionText = (android.widget.TextView) bindings[6];
        this.regionText.setTag(null);
        // tvPhone comes from the superclass, so its tag is cleared here like the views held
        // locally.
        tvPhone.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, which lies inside both the 0x5 and 0x6 masks, so
        // the first pass fills all six texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 takes the receive bean and id 25 the position; any other id returns false.
        if (13 == variableId) {
            setReceive((DataInfoBean.OrderBean.ReceiveBean) variable);
        }
        else if (25 == variableId) {
            // The cast requires an Integer or null; any other type throws ClassCastException.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReceive(@Nullable DataInfoBean.OrderBean.ReceiveBean Receive) {
        // The bean is not observed: it is only read during a binding pass, so later changes inside
        // it show only after another setReceive or invalidateAll.
        this.mReceive = Receive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Marks only the position bit, so the next pass rebuilds just the discharge label.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for change notices, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter called during the pass sets
        // fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String receiveTime = null;
        java.lang.String receiveAddress = null;
        java.lang.String receiveGoods = null;
        com.tellelia.trailertiger.model.DataInfoBean.OrderBean.ReceiveBean.NumsTypeBean receiveNums_type = null;
        com.tellelia.trailertiger.model.DataInfoBean.OrderBean.ReceiveBean.CityBean receiveCity = null;
        // receive and position are read once from the fields, so every string in this pass comes
        // from the same pair of values.
        com.tellelia.trailertiger.model.DataInfoBean.OrderBean.ReceiveBean receive = mReceive;
        com.tellelia.trailertiger.model.DataInfoBean.OrderBean.ReceiveBean.GoodsTypeBean receiveGoods_type = null;
        com.tellelia.trailertiger.model.DataInfoBean.OrderBean.ReceiveBean.ProvinceBean receiveProvince = null;
        com.tellelia.trailertiger.model.DataInfoBean.OrderBean.ReceiveBean.AreaBean receiveArea = null;
        java.lang.String receiveProvinceName = null;
        java.lang.String receiveAreaName = null;
        java.lang.String receiveGoodstypeName = null;
        java.lang.String receiveNums_typeName = null;
        java.lang.String receiveMobile = null;
        java.lang.Integer position = mPosition;
        java.lang.String dischargePluseone = null;
        java.lang.String receiveProvinceGetNameReceiveCityGetName = null;
        java.lang.String receiveCityName = null;
        java.lang.String regionStr = null;
        java.lang.String receiveNums = null;
        java.lang.String receiveGoodsRegionLeftBracket = null;
        java.lang.String receiveGoodsRegionLeftBracketReceiveGoodstypeNameRegionRigthBracket = null;
        java.lang.String receiveProvinceGetNameReceiveCityGetNameReceiveAreaName = null;

        java.lang.String optAddressReceiveAddress = null;
        java.lang.String receiveName = null;

        // 0x5 is the receive bit or the full-refresh bit; when neither is set the receive-derived
        // strings stay null but are also not written.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null receive leaves every field null; the address then comes out empty, while
                // the region text gets the word null for each missing part.
                if (receive != null) {
                    // read receive.time
                    receiveTime = receive.getTime();
                    // read receive.address
                    receiveAddress = receive.getAddress();
                    // read receive.goods
                    receiveGoods = receive.getGoods();
                    // read receive.nums_type
                    receiveNums_type = receive.getNums_type();
                    // read receive.city
                    receiveCity = receive.getCity();
                    // read receive.name
                    receiveName = receive.getName();
                    // read receive.goods_type
                    receiveGoods_type = receive.getGoods_type();
                    // read receive.province
                    receiveProvince = receive.getProvince();
                    // read receive.area
                    receiveArea = receive.getArea();
                    // read receive.mobile
                    receiveMobile = receive.getMobile();
                    // read receive.nums
                    receiveNums = receive.getNums();
                }

                // read (receive.goods) + (regionText.getResources().getString(R.string.left_bracket))
                receiveGoodsRegionLeftBracket = (receiveGoods) + (regionText.getResources().getString(R.string.left_bracket));

                // Each nested bean is checked on its own, so one missing part leaves only its name
                // null. A null part adds no text to the address. For example, a null city joins
                // the province and area names directly.
                if (receiveNums_type != null) {
                    // read receive.nums_type.getName()
                    receiveNums_typeName = receiveNums_type.getName();
                }
                if (receiveCity != null) {
                    // read receive.city.getName()
                    receiveCityName = receiveCity.getName();
                }
                // The goods type name sits between the two bracket strings in the region text; for
                // example goods A, type B, nums 2 and nums type C give A, left bracket, B, right
                // bracket, the spot string, then 2C.
                if (receiveGoods_type != null) {
                    // read receive.goods_type.getName()
                    receiveGoodstypeName = receiveGoods_type.getName();
                }
                // The address joins province, city, area and the address line with no separator;
                // names P, C, R and line X give PCRX.
                if (receiveProvince != null) {
                    // read receive.province.getName()
                    receiveProvinceName = receiveProvince.getName();
                }
                if (receiveArea != null) {
                    // read receive.area.getName()
                    receiveAreaName = receiveArea.getName();
                }

                // read (((receive.goods) + (regionText.getResources().getString(R.string.left_bracket))) + (receive.goods_type.getName())) + (regionText.getResources().getString(R.string.right_bracket))
                receiveGoodsRegionLeftBracketReceiveGoodstypeNameRegionRigthBracket = ((receiveGoodsRegionLeftBracket) + (receiveGoodstypeName)) + (regionText.getResources().getString(R.string.right_bracket));
                // read (receive.province.getName()) + (receive.city.getName())
                receiveProvinceGetNameReceiveCityGetName = (receiveProvinceName != null ? receiveProvinceName : "") + (receiveCityName != null ? receiveCityName : "");
                // read ((receive.province.getName()) + (receive.city.getName())) + (receive.area.getName())
                receiveProvinceGetNameReceiveCityGetNameReceiveAreaName = (receiveProvinceGetNameReceiveCityGetName) + (receiveAreaName != null ? receiveAreaName : "");
                // read (((receive.province.getName()) + (receive.city.getName())) + (receive.area.getName())) + (receive.address)
                optAddressReceiveAddress = (receiveProvinceGetNameReceiveCityGetNameReceiveAreaName) + (receiveAddress != null ? receiveAddress : "");

                // read (((goods and goods type in brackets) + (regionText.getResources().getString(R.string.spot))) + (receive.nums)) + (receive.nums_type.getName())
                regionStr = (((receiveGoodsRegionLeftBracketReceiveGoodstypeNameRegionRigthBracket) + (regionText.getResources().getString(R.string.spot))) + (receiveNums)) + (receiveNums_typeName);

        }
        // 0x6 is the position bit or the full-refresh bit; safeUnbox turns a null position into 0,
        // so null shows as 1 and position 2 as 3 after the discharge string.
        if ((dirtyFlags & 0x6L) != 0) {

            // read (position) + (1)
            int position1 = androidx.databinding.ViewDataBinding.safeUnbox(position) + 1;

                // read (dischargeText.getResources().getString(R.string.discharge)) + (position + 1)
                dischargePluseone = (dischargeText.getResources().getString(R.string.discharge)) + (position1);
        }

        // Same 0x5 mask as the computation, so the five receive texts are written only when their
        // strings were rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, receiveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, optAddressReceiveAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, receiveName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionText, regionStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, receiveMobile);
        }
        // Written under the 0x6 mask, independent of the receive texts.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dischargeText, dischargePluseone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): receive
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
