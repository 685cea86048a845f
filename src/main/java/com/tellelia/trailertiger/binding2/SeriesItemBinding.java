/*
 * Abstract binding for a series item: it exposes the root container LinearLayout, declares
 * setSeries for a subclass, and returns the series field from getSeries, which is null until
 * something assigns it.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.SeriesGet;

public abstract class SeriesItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Nullable
  protected SeriesGet series;

  protected SeriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setSeries(@Nullable SeriesGet series);

  @Nullable
  public SeriesGet getSeries() {
    return series;
  }
}
