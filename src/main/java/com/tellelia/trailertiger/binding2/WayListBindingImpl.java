/*
 * Binds one route row to a WayList and a ReturnRouteVModel presenter. The type name goes on the
 * round button, the start and end cities on two text views, and the start and end times are joined
 * with "到" into one text. A click on the row layout asks the presenter to confirmDelete the way id
 * with the row position, and a click on the arrow image asks it to openEditor for the way id.
 * Setters record bits in mDirtyFlags (0x1 presenter, 0x2 way, 0x4 position, 0x8 full rebind), and
 * executeBindings applies them later; only the presenter is observed.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.model.WayList;
import com.tellelia.trailertiger.viewmodel.ReturnRouteVModel;

public class WayListBindingImpl extends WayListBinding implements PositionClickListener.PositionClickCallback {

  private static final IncludedLayouts sIncludes = null;
  /**
   * All six views, from the root layout to the end city, come from binding tags in slots 0 to 5;
   * none is looked up by id.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private final View.OnClickListener mItemClickListener;
  private final View.OnClickListener mActionClickListener;
  private final QMUIRoundLinearLayout mRootLayout;
  private final QMUIRoundButton mActionButton;
  private final TextView mStartTimeView;
  private final TextView mStartCityView;
  private final ImageView mArrowImage;
  private final TextView mEndCityView;
  private long mDirtyFlags = -1;

  public WayListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used by setPresenter; the base class receives no view references.
    super(bindingComponent, root, 1
        );
    this.mRootLayout = (QMUIRoundLinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mActionButton = (QMUIRoundButton) bindings[1];
    this.mActionButton.setTag(null);
    this.mStartTimeView = (TextView) bindings[2];
    this.mStartTimeView.setTag(null);
    this.mStartCityView = (TextView) bindings[3];
    this.mStartCityView.setTag(null);
    this.mArrowImage = (ImageView) bindings[4];
    this.mArrowImage.setTag(null);
    this.mEndCityView = (TextView) bindings[5];
    this.mEndCityView.setTag(null);
    setRootTag(root);
    // listeners
    mItemClickListener = new PositionClickListener(this, 2);
    mActionClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepted variable ids are 13 for the way, 25 for the position and 35 for the presenter; any
    // other id returns false.
    if (13 == variableId) {
      setWayList((WayList) variable);
    }
    else if (25 == variableId) {
      setPosition((Integer) variable);
    }
    else if (35 == variableId) {
      setPresenter((ReturnRouteVModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWayList(WayList way) {
    // The way is not observed, so later changes inside the WayList show only after setWayList is
    // called again.
    this.mWay = way;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setPosition(Integer position) {
    // Position sets 0x4, which no view depends on; it is only read when the row is clicked.
    this.mPosition = position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setPresenter(ReturnRouteVModel viewModel) {
    // Presenter changes set 0x1, which no mask below contains, so they refresh no view.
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
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ReturnRouteVModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ReturnRouteVModel viewModel, int fieldId) {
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
    // way
    WayList way = this.mWay;
    // way.typeName
    String wayTypeName = null;
    // way.startCityName
    String wayStartCityName = null;
    // way.endCityName
    String wayEndCityName = null;
    // way.endTime
    String wayEndTime = null;
    // way.startTime
    String wayStartTime = null;
    String stringFormatWayEndTime = null;
    // way != null
    boolean wayJavaLangObjectNull = false;

    // 0xa means way or full rebind. setWayList sets 0x2, and 0x2 & 0xa is nonzero, so all four
    // texts are rewritten; a change of position alone (0x4) skips this.
    if ((dirtyFlags & 0xaL) != 0) {
                    // read way != null
                    wayJavaLangObjectNull = (way) != (null);
        if (wayJavaLangObjectNull) {
                    // read way.typeName
                    wayTypeName = way.getType_name();
                    // read way.startCityName
                    wayStartCityName = way.getStart_city_name();
                    // read way.endCityName
                    wayEndCityName = way.getEnd_city_name();
                    // read way.endTime
                    wayEndTime = way.getEnd_time();
                    // read way.startTime
                    wayStartTime = way.getStart_time();
        }

        // start time, "到", end time
        stringFormatWayEndTime = (wayStartTime) + "到";
        // For example, start "08:00" and end "18:00" give "08:00到18:00". With a null way both
        // times stay null, and Java string concatenation yields "null到null".
        stringFormatWayEndTime = (stringFormatWayEndTime) + (wayEndTime);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Attached only on the full rebind that invalidateAll sets from the constructor.
        this.mRootLayout.setOnClickListener(mActionClickListener);
        this.mArrowImage.setOnClickListener(mItemClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.mActionButton, wayTypeName);
        TextViewBindingAdapter.setText(this.mStartTimeView, stringFormatWayEndTime);
        TextViewBindingAdapter.setText(this.mStartCityView, wayStartCityName);
        TextViewBindingAdapter.setText(this.mEndCityView, wayEndCityName);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    boolean presenterJavaLangObjectNull = false;
    boolean wayJavaLangObjectNull = false;
    WayList way = this.mWay;
    // Read at click time, so the latest setPosition value is used; it may be null and is passed on
    // as is.
    Integer person = this.mPosition;
    ReturnRouteVModel viewModel = this.mViewModel;

    switch(sourceId) {
      case 2: {
        presenterJavaLangObjectNull = (viewModel) != (null);
        wayJavaLangObjectNull = (way) != (null);
        // Both the presenter and the way must be set; otherwise the click does nothing.
        if (presenterJavaLangObjectNull && wayJavaLangObjectNull) {
          viewModel.openEditor(way.getWay_id());
        }
        break;
      }
      case 1: {
        presenterJavaLangObjectNull = (viewModel) != (null);
        wayJavaLangObjectNull = (way) != (null);
        if (presenterJavaLangObjectNull && wayJavaLangObjectNull) {
          viewModel.confirmDelete(way.getWay_id(), person);
        }
        break;
      }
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
