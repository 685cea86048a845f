/*
 * Fills one brand row from a BrandGet: the logo image, the brand name and the first letter.
 * setBrand stores the brand, sets bit 0x1 and requests a rebind, and invalidateAll, called by the
 * constructor, sets 0x2. executeBindings updates all three views whenever either bit is set.
 * Nothing is observed, so a change inside a BrandGet that is already set shows only after setBrand
 * or invalidateAll runs again.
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

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.model.BrandGet;
import com.torverio.base.ui.ImageBindingKt;

public class BaseBrandItemBindingImpl extends BaseBrandItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The R.id.ll view has no binding expression, so this entry gives it slot 4 for the base
        // class.
        sViewsWithIds.put(R.id.ll, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView logoView;
    @NonNull
    private final TextView nameView;
    // Dirty Flag
    private  long dirtyFlags = -1L;

    public BaseBrandItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, 0 to 4: root, first letter, logo, name and the ll view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }
    private BaseBrandItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is the R.id.ll view and bindings[1] becomes firstLetter in the base
        // class.
        super(bindingComponent, root, /* num flag bindings */ 0, (LinearLayout) bindings[4], (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag( null);
        this.logoView = (ImageView) bindings[2];
        this.logoView.setTag( null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag( null);
        this.firstLetter.setTag( null);

        setRootTag(root);

        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since the count passed above is 0, so there is never a
        // change to handle here.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is handled, by setBrand; any other id returns false.
        if (13 == variableId) {
            setBrand((BrandGet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBrand(@Nullable BrandGet brand) {
        this.brand = brand;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        BrandGet brand = this.brand;

        String brandFirstLetter = null;
        String brandLogo = null;
        String brandName = null;

        // With a null brand all three values stay null, so the text views are cleared and
        // loadImage gets a null logo instead of the views keeping the previous brand's values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (brand != null) {
                    // read brand.first_letter
                    brandFirstLetter = brand.getFirst_letter();
                    // read brand.brand_logo
                    brandLogo = brand.getBrand_logo();
                    // read brand.brand_name
                    brandName = brand.getBrand_name();
                }
        }
        // The same 0x3 mask guards all three writes, so each pass sets logo, name and letter
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingKt.loadImage(this.logoView, brandLogo, null);
            TextViewBindingAdapter.setText(this.nameView, brandName);
            TextViewBindingAdapter.setText(this.firstLetter, brandFirstLetter);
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
