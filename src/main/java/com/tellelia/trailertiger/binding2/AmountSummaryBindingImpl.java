/*
 * Fills one amount summary row from an AmountList: icon, title, signed amount with colour, time,
 * data text and a serial number. The detail container is hidden when the record has neither info
 * nor order details. setAmountList stores the record and marks bit 0x1. executeBindings snapshots
 * the flags, reads the record once, then ORs branch bits into its local copy so that only the plus
 * or the reduce text, and only the order or the info serial, is built. Every view is written
 * together whenever bit 0x1 or 0x2 is set.
 */
package com.tellelia.trailertiger.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.model.AmountList;

public class AmountSummaryBindingImpl extends AmountSummaryBinding  {

    /**
     * No includes or id-only views; all eight views come from tagged layout elements.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout itemLayout;

    /**
     * Starts at -1 (every bit set) until invalidateAll runs. 0x1 means amountList was replaced and
     * 0x2 means a full rebind; the higher bits are branch flags that only executeBindings sets,
     * for one pass.
     */
    private long mDirtyFlags = -1L;
    public AmountSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 matches the bindings indexes 0 to 7 that the private constructor uses.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AmountSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are declared, so edits to fields inside the record are not watched
        // and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.balanceText.setTag(null);
        this.feeText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the only accepted variable id; other ids return false.
        if (13 == variableId) {
            setAmountList((AmountList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAmountList(AmountList list) {
        // Only the reference is kept, so later changes to fields of the same AmountList show only
        // after another setAmountList or an invalidateAll.
        this.amountList = list;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock. The branch bits added below go only into the
            // local copy and never reach mDirtyFlags.
            mDirtyFlags = 0;
        }
        AmountList amountList = this.amountList;
        AmountList.InfoInfoBean amountListInfo_info = null;
        String amountListCreate_time = null;
        AmountList.InfoInfoBean amountListOrder_info = null;
        String amountListData = null;
        boolean amountListSetEq1 = false;
        String amountListInfoInfoSn = null;
        String amountListOrderInfoOrderSn = null;
        boolean amountListInfoInfoNotNull = false;
        boolean amountListOrderInfoNotNull = false;
        String titleTextAndroidStringYuAmountListTotal = null;
        Drawable iconDrawable = null;
        int amountTextColor = 0;
        int containerVisibility = 0;
        String amountTextReduce = null;
        String amountTextPlus = null;
        String amountTextMoney = null;
        String totalTextSn = null;

        // Bits 0x1 and 0x2 both force a full re-read. A null record leaves set at 0, so it takes
        // the non-1 branch, and the texts are built from null values.
        if ((dirtyFlags & 0x3L) != 0) {
            int amountListSet = 0;
            String amountListTotal = null;

                if (amountList != null) {
                    amountListSet = amountList.getSet();
                    amountListTotal = amountList.getTotal();
                    amountListData = amountList.getData();
                    amountListInfo_info = amountList.getInfo_info();
                    amountListCreate_time = amountList.getCreate_time();
                    amountListOrder_info = amountList.getOrder_info();
                }

            // read amountList.set == 1
            amountListSetEq1 = (amountListSet) == (1);
            // read @{@string/yu}
            titleTextAndroidStringYuAmountListTotal = titleText.getResources().getString(R.string.yu) + amountListTotal;
            // read amountList.info_info != null
            amountListInfoInfoNotNull = (amountListInfo_info) != (null);
            // read amountList.order_info != null
            amountListOrderInfoNotNull = (amountListOrder_info) != (null);
        // set == 1 marks 0x2000 for the plus text, and any other value marks 0x1000 for the reduce
        // text; for example, set 2 gives the reduce text.
        if((dirtyFlags & 0x3L) != 0) {
            if(amountListSetEq1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(amountListInfoInfoNotNull) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // A present order_info sets 0x200 so that order_sn is read. An absent one sets 0x100 so
        // that info_sn is read instead, because the serial falls back to info_info only when there
        // is no order.
        if((dirtyFlags & 0x3L) != 0) {
            if(amountListOrderInfoNotNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

            // Colour and icon both follow set == 1: pay_on with ic_account_enter, otherwise
            // pay_off with ic_account_out.
            amountTextColor = getColorFromResource(amountText, amountListSetEq1 ? R.color.pay_on : R.color.pay_off);
            iconDrawable = amountListSetEq1 ? AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_account_enter) : AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_account_out);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // read amountList.info_info.info_sn
            amountListInfoInfoSn = (amountListInfo_info != null ? amountListInfo_info.getInfo_sn() : null);
        }
        // 0x3000 is true on every full pass, because one of the two branch bits was just set.
        if ((dirtyFlags & 0x3000L) != 0) {
            // Money is read only when a signed text is needed. A missing record leaves it null,
            // and the label is then followed by the text null.
            String amountListMoney = null;

                if (amountList != null) {
                    amountListMoney = amountList.getMoney();
                }

            if((dirtyFlags & 0x1000L) != 0) {
                    // read @{@string/reduce} $money
                    amountTextReduce = amountText.getResources().getString(R.string.reduce) + amountListMoney;
            }

            if((dirtyFlags & 0x2000L) != 0) {
                    // read @{@string/plus} $money
                    amountTextPlus = amountText.getResources().getString(R.string.plus) + amountListMoney;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            // Example: when info_info and order_info are both null this is false and the container
            // becomes View.GONE; otherwise containerVisibility stays at 0, which is View.VISIBLE.
            boolean amountListHasInfo = amountListInfoInfoNotNull || amountListOrderInfoNotNull;
            if(amountListHasInfo) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // hide the container when there is neither info nor order
            if (!amountListHasInfo) {
                containerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // read amountList.order_info.order_sn
            amountListOrderInfoOrderSn = (amountListOrder_info != null ? amountListOrder_info.getOrder_sn() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read amountList.order_info != null ? amountList.order_info.order_sn : amountList.info_info.info_sn
                totalTextSn = amountListOrderInfoNotNull ? amountListOrderInfoOrderSn : amountListInfoInfoSn;
                amountTextMoney = amountListSetEq1 ? amountTextPlus : amountTextReduce;
        }

        // All seven views are written together on each full pass; no path updates a single view
        // alone.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            this.container.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringYuAmountListTotal);
            TextViewBindingAdapter.setText(this.amountText, amountTextMoney);
            this.amountText.setTextColor(amountTextColor);
            TextViewBindingAdapter.setText(this.balanceText, amountListCreate_time);
            TextViewBindingAdapter.setText(this.feeText, amountListData);
            TextViewBindingAdapter.setText(this.totalText, totalTextSn);
        }
    }
}
