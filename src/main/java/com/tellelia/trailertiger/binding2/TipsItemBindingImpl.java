/*
 * Binds one suggestion row to a TipsItem, showing its name in the title view and its district in
 * the second text view. A click on the whole row sends that item to the ChosePlaceVModel's
 * onTipSelected. Setters record bits in mDirtyFlags (0x1 presenter, 0x2 tips item, 0x4 full
 * rebind), and executeBindings applies them later. Only the presenter is observed; the item is
 * read as it is at bind time.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.model.bean.TipsItem;
import com.tellelia.trailertiger.viewmodel.ChosePlaceVModel;

public class TipsItemBindingImpl extends TipsItemBinding implements PositionClickListener.PositionClickCallback {

  private static final IncludedLayouts sIncludes = null;
  /**
   * There are no id lookups: the root, title and district views all come from binding tags in the
   * three-slot array.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private final View.OnClickListener mClickListener;
  private final LinearLayout mRootView;
  private final TextView mDistrictView;
  private long mDirtyFlags = -1;

  public TipsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TipsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        );
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    this.mDistrictView = (TextView) bindings[2];
    this.mDistrictView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    mClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Two variable ids are accepted: 35 for the presenter and 13 for the tips item. Others return
    // false.
    if (35 == variableId) {
      setPresenter((ChosePlaceVModel) variable);
    }
    else if (13 == variableId) {
      setTipsItem((TipsItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTipsItem(TipsItem tipsItem) {
    // There is no updateRegistration here, so later edits inside the TipsItem are not shown until
    // setTipsItem is called again.
    this.mTipsItem = tipsItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setPresenter(ChosePlaceVModel viewModel) {
    // Observes the presenter in slot 0. Its property changes only set 0x1, which no view depends
    // on, so they cause a pass that writes nothing.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ChosePlaceVModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ChosePlaceVModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // tipsItem
    TipsItem tipsItem = this.mTipsItem;
    // tipsItem.name
    String tipsItemName = null;
    // tipsItem.district
    String tipsItemDistrict = null;

    // 0x6 means tips item or full rebind. setTipsItem sets 0x2, and 0x2 & 0x6 is nonzero, so both
    // texts are refreshed; a null item leaves both texts null.
    if ((dirtyFlags & 0x6L) != 0) {
                    // read tipsItem.name
                    tipsItemName = (tipsItem != null) ? tipsItem.getName() : null;
                    // read tipsItem.district
                    tipsItemDistrict = (tipsItem != null) ? tipsItem.getDistrict() : null;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The click listener is attached only on the full rebind set by invalidateAll.
        this.mRootView.setOnClickListener(mClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.mDistrictView, tipsItemDistrict);
        TextViewBindingAdapter.setText(this.titleView, tipsItemName);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    ChosePlaceVModel viewModel = this.mViewModel;
    TipsItem tipsItem = this.mTipsItem;
    boolean presenterJavaLangObjectNull = false;

    // Only the presenter is checked. The item is passed as is and may be null if none was set.
    presenterJavaLangObjectNull = (viewModel) != (null);
    if (presenterJavaLangObjectNull) {
      viewModel.onTipSelected(tipsItem);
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
