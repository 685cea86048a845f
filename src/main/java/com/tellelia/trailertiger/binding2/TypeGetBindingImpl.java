/*
 * Binds one vehicle type choice to a rounded row holding an image, a check icon and a name.
 * setTypeGet, or setVariable with id 13, stores the item, sets bit 0x2 and requests a rebind; id
 * 35 goes to setViewModel, which keeps nothing. executeBindings takes and clears the flags under
 * the lock and reads chose, image and name from the item. It then turns chose into a fill color
 * and a visibility for the check icon. Bit 0x1 is set only through onFieldChange for local field
 * 0, and the 0x6 mask that gates the view updates covers the item bit and the full-rebind bit.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;

public class TypeGetBindingImpl extends TypeGetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mainLayout;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout chooseLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleView;
    // bit 0: view model, bit 1: typeGet, bit 2: full rebind
    private long mDirtyFlags = -1;

    public TypeGetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped. Indexes 0, 1, 2 and 4 are kept here, and index 3 goes to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TypeGetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches case 0 in onFieldChange.
        // bindings[3] becomes the superclass's imageView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.chooseLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[1];
        this.chooseLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x4 alone passes the 0x6 test in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
        if (13 == variableId) {
            setTypeGet((com.tellelia.trailertiger.model.TypeGet) variable);
        }
        else if (35 == variableId) {
            // The cast means a non-null object of another type throws ClassCastException here,
            // before setViewModel runs.
            setViewModel((com.tellelia.trailertiger.viewmodel.AddVehicleVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypeGet(@Nullable com.tellelia.trailertiger.model.TypeGet TypeGet) {
        this.typeGet = TypeGet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    public void setViewModel(@Nullable com.tellelia.trailertiger.viewmodel.AddVehicleVModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListenerChanged((com.tellelia.trailertiger.viewmodel.AddVehicleVModel) object, fieldId);
        }
        return false;
    }
    private boolean onListenerChanged(com.tellelia.trailertiger.viewmodel.AddVehicleVModel model, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observable reported a change. The method sets the bit and
            // returns true, which tells the caller to schedule a rebind.
            case 0: { // any property of the view model changed
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock means a concurrent setTypeGet
            // is not lost: its bit lands after this copy, and it requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeGetType_img = null;
        boolean typeGetChose = false;
        com.tellelia.trailertiger.model.TypeGet TypeGet = typeGet;
        int typeGetChoseViewVISIBLEViewGONE = 0;
        java.lang.String typeGetType_name = null;
        int colorReferenceTypeGetChoseColorPayOnColorCarOff = 0;

        // Mask 0x6 is the item bit plus the full-rebind bit. With a null item, chose stays false
        // and the name and image stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (TypeGet != null) {
                    // read typeGet.chose
                    typeGetChose = TypeGet.getChose();
                    // read typeGet.type_img
                    typeGetType_img = TypeGet.getType_img();
                    // read typeGet.type_name
                    typeGetType_name = TypeGet.getType_name();
                }

            if((dirtyFlags & 0x6L) != 0) {
                if(typeGetChose) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read typeGet.chose ? @color/pay_on : @color/car_off
                colorReferenceTypeGetChoseColorPayOnColorCarOff = typeGetChose ? getColorFromResource(chooseLayout, R.color.pay_on) : getColorFromResource(chooseLayout, R.color.car_off);
                // read typeGet.chose ? View.VISIBLE : View.GONE
                typeGetChoseViewVISIBLEViewGONE = typeGetChose ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // When chose is true, the row is filled with pay_on and the check icon is VISIBLE.
            // When chose is false or there is no item, the row gets car_off and the icon is GONE,
            // so it takes no layout space.
            com.torverio.base.ui.ImageBindingKt.loadImage(this.imageView, typeGetType_img, null);
            com.torverio.base.ui.RoundLayoutBindings.setFillColor(this.chooseLayout, colorReferenceTypeGetChoseColorPayOnColorCarOff);
            this.iconView.setVisibility(typeGetChoseViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, typeGetType_name);
        }
    }

}
