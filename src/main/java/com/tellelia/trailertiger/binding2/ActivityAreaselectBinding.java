/*
 * Declares the binding type for the area-select layout and creates it by inflating
 * R.layout.activity_areaselect. The constructor forwards only the component, root and field count
 * to ViewDataBinding, and neither inflate overload passes a parent, so the returned root is not
 * attached to any view.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.trailertiger.R;

public abstract class ActivityAreaselectBinding extends ViewDataBinding {

  protected ActivityAreaselectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView myRecycler, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityAreaselectBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default component; a caller that needs another one goes through the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaselectBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityAreaselectBinding) inflateInternal(inflater, R.layout.activity_areaselect, null, false, component);
  }
}
