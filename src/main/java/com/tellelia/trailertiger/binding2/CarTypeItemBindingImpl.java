/*
 * Binds one car-type list item. setCarType stores a DataInfoBean.CarTypeBean and requests a
 * rebind, and executeBindings loads its image into iconImage and its name into nameText. Nothing
 * is observed, so the views change only when setCarType or invalidateAll runs.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.model.DataInfoBean;
import com.torverio.base.ui.ImageBindingKt;

public class CarTypeItemBindingImpl extends CarTypeItemBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Bit 1 means the car type was set; bit 2 means a full invalidation.
    */
   private long dirtyFlags;

   public CarTypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private CarTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // fieldCount is 0 because there are no observable fields. The three mapped views go to the
      // base class as icon, layout and text, taken from indexes 1, 0 and 2.
      super(bindingComponent, root, 0, (ImageView)bindings[1], (LinearLayout)bindings[0], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      this.iconImage.setTag((Object)null);
      this.itemLayout.setTag((Object)null);
      this.nameText.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 13 is accepted; any other id returns false.
      if (13 == variableId) {
         this.setCarType((DataInfoBean.CarTypeBean)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void invalidateAll() {
      synchronized(this){ this.dirtyFlags = 2L; }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this){ return this.dirtyFlags != 0L; }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With nothing registered, no field change is ever handled.
      switch (localFieldId) {
         default:
            return false;
      }
   }

   @Override
   public void setCarType(DataInfoBean.CarTypeBean carType) {
      this.carType = carType;
      // The OR keeps a pending invalidation bit 2 while adding bit 1.
      synchronized(this){ this.dirtyFlags |= 1L; }
      this.notifyPropertyChanged(13);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      String carTypeType_img = null;
      long dirtyFlags;
      synchronized(this){ dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L; }
      DataInfoBean.CarTypeBean carType = this.carType;
      String carTypeType_name = null;
      // Mask 3 matches either bit. A null car type leaves both name and image null, and both are
      // still passed on to the views.
      if ((3L & dirtyFlags) != 0L && carType != null) {
         carTypeType_name = carType.getType_name();
         carTypeType_img = carType.getType_img();
      }

      if ((3L & dirtyFlags) != 0L) {
         ImageBindingKt.loadImage(this.iconImage, carTypeType_img, null);
         TextViewBindingAdapter.setText(this.nameText, carTypeType_name);
      }

   }

   static {
      sViewsWithIds = null;
   }
}
