/*
 * Binds a time-selection layout with two WheelTimeView columns. It binds no data: the two wheels
 * are located by view id and handed to the base class, and executeBindings only clears the dirty
 * flag.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.view.timeview.WheelTimeView;

public class TimeSelectBindingImpl extends TimeSelectBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private final LinearLayout rootLayout;
   private long dirtyFlags;

   public TimeSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private TimeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Indexes 1 and 2 come from the sViewsWithIds entries for the hour and mins ids; index 0 is
      // the tagged root layout.
      super(bindingComponent, root, 0, (WheelTimeView)bindings[1], (WheelTimeView)bindings[2]);
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for every variable id and stores nothing.
      boolean variableSet = true;
      return variableSet;
   }

   public void invalidateAll() {
      // Bit 1 is the only flag; it just marks a pending pass for hasPendingBindings.
      synchronized(this){ this.dirtyFlags = 1L; }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this){ return this.dirtyFlags != 0L; }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         default:
            return false;
      }
   }

   @Override
   protected void executeBindings() {
      synchronized(this){ this.dirtyFlags = 0L; }
   }

   static {
      sViewsWithIds = new SparseIntArray();
      // The values are slots in the array that mapBindings fills, and they match the casts in the
      // private constructor.
      sViewsWithIds.put(R.id.hour, 1);
      sViewsWithIds.put(R.id.mins, 2);
   }
}
