/*
 * Binds a VoucherBean to a voucher item: an ImageView loaded from the bean's photo, and a TextView
 * showing the photo title or a fixed placeholder when the bean is a frame. dirtyFlags uses bit 1
 * for the observed view model slot, 2 for a new voucher and 4 for a full refresh. Only bits 2 and
 * 4 (mask 0x6) make executeBindings touch the views.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.model.bean.VoucherBean;
import com.tellelia.trailertiger.viewmodel.CarConditionViewModel;
import com.torverio.base.ui.ImageBindingKt;

public class VoucherBindingImpl extends VoucherBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id table means mapBindings fills its three slots from layout tags alone: root at 0,
     * image at 1, text at 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final RelativeLayout mboundView2;
    private final TextView mboundView3;
    private long dirtyFlags;

    public VoucherBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, which onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
        );
        // Every bit starts set; invalidateAll below narrows the bits to 0x4.
        this.dirtyFlags = -1L;
        this.image.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CarConditionViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 1 is outside mask 0x6, so this change requests a rebind that updates no view.
     */
    private boolean onChangeViewModel(CarConditionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 35 goes to setClickHandler and id 13 to setVoucher; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setClickHandler((CarConditionViewModel) variable);
        } else if (13 == variableId) {
            setVoucher((VoucherBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(CarConditionViewModel ClickHandler) {
    }

    /**
     * A null voucher is accepted; the next pass then loads a null image and clears the text.
     */
    @Override
    public void setVoucher(VoucherBean voucher) {
        this.voucher = voucher;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VoucherBean voucher = this.voucher;
        String Img = null;
        boolean Bool = false;
        String canLoadTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {

            if (voucher != null) {
                Img = voucher.getPhoto_img();

                Bool = voucher.isFrame();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (Bool) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // Bit 0x8 is set only when Bool is false, so the stored title is read only for non-frame
        // vouchers.
        if ((dirtyFlags & 0x8L) != 0 && voucher != null) {
            canLoadTitle = voucher.getPhoto_title();
        }
        // Without bit 2 or 4, for example when only bit 1 is set, the title stays null and the
        // views are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // a frame still being uploaded shows a placeholder title
            if (Bool) {
                canLoadTitle = "\u4e0a\u4f20\u4e2d...";
            }
        } else {
            canLoadTitle = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The image and text are refreshed together under the same mask, so they always
            // reflect the same voucher.
            ImageBindingKt.loadImage(this.image, Img, null);

            TextViewBindingAdapter.setText(this.mboundView3, canLoadTitle);
        }
    }
}
