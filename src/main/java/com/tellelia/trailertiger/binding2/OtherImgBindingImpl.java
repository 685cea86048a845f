/*
 * Fills an image tile from an OrderList.OtherImg: photo_img goes to ImageBindingKt.loadImage on
 * imageView with a null third argument, and photo_title goes into titleText. It keeps two dirty
 * bits, 0x1 set by setOtherImg and 0x2 set by invalidateAll, and executeBindings redraws both
 * views whenever either bit is set (mask 0x3).
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.model.OrderList;
import com.torverio.base.ui.ImageBindingKt;

/**
 * Binds one image tile: photo_img goes to imageView and photo_title to titleText. Nothing is
 * observed, so only setOtherImg or invalidateAll cause a rebind.
 */
public class OtherImgBindingImpl extends OtherImgBinding {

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
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleText;

    public OtherImgBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 slots, all from tagged views: 0 is the root layout, 1 is the image passed to the
        // superclass, and 2 is the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OtherImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // imageView is a superclass field that super has already set from bindings[1], so its tag
        // can be cleared here.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidate all to enable binding
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only 0x2 remains set, which is still inside mask 0x3, so the next pass redraws both
            // views.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted, matching the id setOtherImg passes to notifyPropertyChanged.
        if (13 == variableId) {
            // A variable of any other type throws ClassCastException on this cast.
            setOtherImg((OrderList.OtherImg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOtherImg(@androidx.annotation.Nullable OrderList.OtherImg OtherImg) {
        this.mOtherImg = OtherImg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellelia.trailertiger.model.OrderList.OtherImg otherImg = mOtherImg;
        java.lang.String otherImgPhotoImg = null;
        java.lang.String otherImgPhotoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read otherImg != null
                boolean otherImgJavaLangObjectNull = false;
                // read otherImg.photo_img
                java.lang.String otherImgPhotoImg1 = null;
                // read otherImg.photo_title
                java.lang.String otherImgPhotoTitle1 = null;

            // With a null item both values stay null: loadImage receives null and the title text
            // is set to null.
            otherImgJavaLangObjectNull = (otherImg) != (null);
            if (otherImgJavaLangObjectNull) {

                otherImgPhotoImg1 = otherImg.getPhoto_img();
                otherImgPhotoTitle1 = otherImg.getPhoto_title();
            }

                otherImgPhotoImg = otherImgPhotoImg1;
                otherImgPhotoTitle = otherImgPhotoTitle1;
        }
        // Uses the same mask as the block above, so the views are set exactly when the values were
        // just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The third argument is always null here.
            ImageBindingKt.loadImage(this.imageView, otherImgPhotoImg, null);
            TextViewBindingAdapter.setText(this.titleText, otherImgPhotoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otherImg
        flag 1 (0x2L): null
    flag mapping end*/
}
