/*
 * Binds the address layout without any variables or observed objects. It only locates five views
 * by id and hands them to the base class, so executeBindings has nothing to apply and merely
 * clears the pending flag.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tellelia.trailertiger.R;

public class AddressBindingImpl extends AddressBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 5 of the six-slot bindings array; slot 0 is the root layout,
    // located by its tag.
    sViewsWithIds.put(R.id.tv, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.but_single, 3);
    sViewsWithIds.put(R.id.but_more, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }

  private final LinearLayout mRootLayout;
  private long mDirtyFlags = -1;

  public AddressBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields, so nothing is observed and onFieldChange returns false for any
    // input.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (Button) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        , (ViewPager) bindings[5]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag. It stays set, and hasPendingBindings reports true, until
      // executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
}
