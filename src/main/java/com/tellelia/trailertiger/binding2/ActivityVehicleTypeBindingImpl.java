/*
 * Binds the vehicle type screen. A search input's text is kept in two-way sync with a
 * VehicleTypeVModel's series, a click on the action text view calls reset on the model, and the
 * input's keyboard action is forwarded to onEditorAction2, which calls the model's handleAction.
 * Changes are recorded as bits in mDirtyFlags (0x1 model replaced or fully changed, 0x2 its
 * property with id 14 changed, 0x4 full rebind). executeBindings applies them later, reading and
 * clearing the bits under the object lock.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.EditorActionListener;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.viewmodel.VehicleTypeVModel;
import com.torverio.base.ui.EditorBindings;
import com.torverio.base.widget.DelEditText;

public class ActivityVehicleTypeBindingImpl extends ActivityVehicleTypeBinding implements PositionClickListener.PositionClickCallback, EditorActionListener.EditorActionCallback {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views with these ids fill slots 3 and 4 of the five-slot bindings array; slots 0 to 2 are
    // found by their binding tags.
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  private final LinearLayout mRootView;
  private final View.OnClickListener mClickListener;
  private final TextView.OnEditorActionListener mEditorActionListener;
  private final DelEditText mSearchInput;
  private final TextView mSearchAction;
  /**
   * This is the inverse half of the two-way binding: on every text change it reads the input's
   * text and writes it to the model's series, and does nothing while no model is set.
   */
  private InverseBindingListener mSearchTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String series = TextViewBindingAdapter.getTextString(mSearchInput);
      VehicleTypeVModel presenter = ActivityVehicleTypeBindingImpl.this.viewModel;
      if (presenter != null) {
        presenter.setSeries(series);
      }
    }
  };
  /**
   * The -1 starting value is replaced by 0x4 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ActivityVehicleTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityVehicleTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[3]
        );
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    this.mSearchInput = (DelEditText) bindings[1];
    this.mSearchInput.setTag(null);
    this.mSearchAction = (TextView) bindings[2];
    this.mSearchAction.setTag(null);
    setRootTag(root);
    // listeners
    mClickListener = new PositionClickListener(this, 2);
    mEditorActionListener = new EditorActionListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 35 is accepted; any other id returns false, so the caller knows the
    // variable does not belong to this layout.
    if (35 == variableId) {
      setViewModel((VehicleTypeVModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  public void setViewModel(VehicleTypeVModel viewModel) {
    // Moves observation of slot 0 to the new model, so the model's property changes arrive in
    // onFieldChange with localFieldId 0.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((VehicleTypeVModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(VehicleTypeVModel viewModel, int fieldId) {
    // fieldId 0 is the all-properties id and marks the model as if it were replaced (0x1), and id
    // 14 sets 0x2. Any other property returns false and schedules no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onEditorAction2(int variable, TextView textView1, int actionId, KeyEvent event) {
    VehicleTypeVModel viewModel = this.viewModel;
    if ((viewModel != null)) {
      return viewModel.handleAction(actionId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change made during this pass sets fresh bits and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String androidDatabindingSearchSeries = null;
    VehicleTypeVModel viewModel = this.viewModel;

    // 0x7 covers every bit. For example, a change of property 14 sets 0x2, and 0x2 & 0x7 is
    // nonzero, so the series is reread and the text reset, while the 0x4-only block below is
    // skipped.
    if ((dirtyFlags & 0x7L) != 0) {
    if (viewModel != null) {
      // read viewModel.series
      androidDatabindingSearchSeries = viewModel.getSeries();
    }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // TextViewBindingAdapter.setText returns early when the text is unchanged. Text that came
      // from the watcher through setSeries is therefore not written back and does not restart the
      // cycle.
      TextViewBindingAdapter.setText(this.mSearchInput, androidDatabindingSearchSeries);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Listeners are attached only on a full rebind (0x4), which invalidateAll sets once from the
      // constructor.
      EditorBindings.setEditorActionListener(this.mSearchInput, mEditorActionListener);
      TextViewBindingAdapter.setTextWatcher(this.mSearchInput, null, null, null, mSearchTextWatcher);
      this.mSearchAction.setOnClickListener(mClickListener);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    VehicleTypeVModel viewModel = this.viewModel;
    if ((viewModel != null)) {
      viewModel.reset();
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
