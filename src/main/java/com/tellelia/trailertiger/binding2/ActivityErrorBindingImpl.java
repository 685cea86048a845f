/*
 * Concrete binding for the error screen: it finds the layout's views by id and passes the details
 * text and the two buttons to the base class. It tracks pending work with a single dirty bit. The
 * constructor marks that bit and requests a rebind, and executeBindings then only clears it,
 * because this layout binds no variables.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;

public class ActivityErrorBindingImpl extends ActivityErrorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private final LinearLayout mboundView0;

  // view id -> index in the mapped bindings array
  static {
    viewIdMap.put(R.id.error_details, 1);
    viewIdMap.put(R.id.restart_copy, 2);
    viewIdMap.put(R.id.restart_button, 3);
  }

  public ActivityErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are four slots: index 0 is the root LinearLayout and indices 1 to 3 come from
    // viewIdMap, so the map's indices must match the casts in the next constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap));
  }

  private ActivityErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (Button) bindings[3]
        , (Button) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private long dirtyFlags = -1;

  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used; hasPendingBindings reports true from here until executeBindings
        // resets the flags to 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
