/*
 * Draws one selectable amount button from a MoneyItems entry: its text is getMoney(), and
 * getChose() picks its stroke, fill and text colours. setItems stores the item, sets 0x2 and
 * requests a rebind, and invalidateAll sets 0x4; executeBindings applies all four properties when
 * either bit is set. A RechargeViewModel may arrive through setVariable, but setViewModel discards
 * it. Bit 0x1 from onViewModelFieldChange lies outside the 0x6 mask, so neither affects the
 * button.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.model.bean.MoneyItems;
import com.tellelia.trailertiger.viewmodel.RechargeViewModel;
import com.torverio.base.ui.RoundButtonBindings;

public class BaseMoneyItemBindingImpl extends BaseMoneyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only one slot is filled: the button is the layout's root, bindings[0].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final QMUIRoundButton payButton;
    // Dirty Flag
    private  long dirtyFlags = -1L;

    public BaseMoneyItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }
    private BaseMoneyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view-model slot that onFieldChange handles as 0.
        super(bindingComponent, root, /* num flag bindings */ 1
        );
        this.payButton = (QMUIRoundButton) bindings[0];
        this.payButton.setTag( null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onViewModelFieldChange((RechargeViewModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onViewModelFieldChange(RechargeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 35 goes to setViewModel and id 13 to setItems; any other id returns false.
        if (35 == variableId) {
            setViewModel((RechargeViewModel) variable);
        }
        else if (13 == variableId) {
            setItems((MoneyItems) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // this binding does not keep the view model
    @Override
    public void setViewModel(@Nullable RechargeViewModel ViewModel) {
    }
    @Override
    public void setItems(@Nullable MoneyItems item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * 0x4 falls in the 0x6 mask, so the first pass styles the button even if setItems was never
     * called, giving the unchosen look.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int textColor = 0;
        MoneyItems item = this.item;
        String itemMoney = null;
        boolean vmViewModelMoneyItem = false;
        int viewmodelMoneyItemYesTextViewTextColorPayOffTitle = 0;
        int viewmodelMoneyItemYesViewBackgroundColorPayOnButtonViewViewmodelMoneyItemNoViewBackgroundColorWhiteButtonViewBackgroundColorWhite = 0;

        // With a null item, money stays null and chose stays false, so the button shows no text in
        // the unchosen colours.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.money
                    itemMoney = item.getMoney();
                    // read item.chose
                    vmViewModelMoneyItem = item.getChose();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(vmViewModelMoneyItem) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read vmViewModelMoneyItem ? @color/white : @color/pay_off_title
                viewmodelMoneyItemYesTextViewTextColorPayOffTitle = vmViewModelMoneyItem ? getColorFromResource(this.payButton, R.color.white) : getColorFromResource(this.payButton, R.color.pay_off_title);
                // read vmViewModelMoneyItem ? @color/pay_on : @color/pay_off
                textColor = vmViewModelMoneyItem ? getColorFromResource(this.payButton, R.color.pay_on) : getColorFromResource(this.payButton, R.color.pay_off);
                // read vmViewModelMoneyItem ? @color/pay_on : @color/white
                viewmodelMoneyItemYesViewBackgroundColorPayOnButtonViewViewmodelMoneyItemNoViewBackgroundColorWhiteButtonViewBackgroundColorWhite = vmViewModelMoneyItem ? getColorFromResource(this.payButton, R.color.pay_on) : getColorFromResource(this.payButton, R.color.white);
        }
        // Example: chose true gives stroke pay_on, fill pay_on and white text; chose false gives
        // stroke pay_off, fill white and pay_off_title text.
        if ((dirtyFlags & 0x6L) != 0) {

            // textColor is used as the stroke colour; the text colour comes from the white or
            // pay_off_title choice applied after the text.
            RoundButtonBindings.setStrokeColor(this.payButton, textColor);
            RoundButtonBindings.setFillColor(this.payButton, viewmodelMoneyItemYesViewBackgroundColorPayOnButtonViewViewmodelMoneyItemNoViewBackgroundColorWhiteButtonViewBackgroundColorWhite);
            TextViewBindingAdapter.setText(this.payButton, itemMoney);
            this.payButton.setTextColor(viewmodelMoneyItemYesTextViewTextColorPayOffTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
