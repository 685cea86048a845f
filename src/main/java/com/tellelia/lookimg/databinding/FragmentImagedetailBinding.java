/*
 * Base binding type for one image page. It exposes the PhotoView and the vm variable, and the
 * concrete class loads the vm's text into the view as an image. inflate finds the binding by
 * layout id through the data binding runtime.
 */
package com.tellelia.lookimg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.tellelia.lookimg.LayoutIds;
import com.tellelia.lookimg.viewmodel.ImageViewModel;

public abstract class FragmentImagedetailBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  protected ImageViewModel vm;

  protected FragmentImagedetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  public static FragmentImagedetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImagedetailBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflated detached, with no parent.
    return (FragmentImagedetailBinding)inflateInternal(inflater, LayoutIds.fragmentImagedetail, null, false, component);
  }
}
