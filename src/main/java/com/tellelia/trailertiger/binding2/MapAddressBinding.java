/*
 * Declares the views of an address item (an icon, a container, a name text and a detail text) and
 * stores the ChoseMapAddress it shows. Subclasses implement setAddress and setViewModel to bind
 * the address and a ChosePlaceVModel.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.bean.ChoseMapAddress;
import com.tellelia.trailertiger.viewmodel.ChosePlaceVModel;

public abstract class MapAddressBinding extends ViewDataBinding {
  @NonNull

  public final ImageView icon;

  @NonNull

  public final LinearLayout container;

  @NonNull

  public final TextView nameText;

  @NonNull

  public final TextView detailText;

  /**
   * Protected so the implementing subclass can read the current address when it binds; this class
   * itself never writes it.
   */
  protected ChoseMapAddress address;

  protected MapAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView nameText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  public abstract void setAddress(@Nullable ChoseMapAddress address);

  public abstract void setViewModel(@Nullable ChosePlaceVModel viewModel);

}
