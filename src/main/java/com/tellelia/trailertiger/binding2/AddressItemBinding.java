/*
 * Abstract binding for one address item: it exposes the avatar, card, name, phone, detail and
 * choice views as final fields and keeps an AddressBean and an AddressVModel for the abstract
 * setters a subclass implements.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.trailertiger.model.AddressBean;
import com.tellelia.trailertiger.viewmodel.AddressVModel;

public abstract class AddressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final QMUIRoundLinearLayout cardLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView ivChose;

  @Nullable
  protected AddressBean address;

  @Nullable
  protected AddressVModel handler;

  protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LinearLayout container, QMUIRoundLinearLayout cardLayout, TextView nameText,
      TextView phoneText, TextView detailText, ImageView ivChose) {
    // Views come in a different order from the field declarations, so a caller must follow this
    // parameter list, not the field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.cardLayout = cardLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.detailText = detailText;
    this.ivChose = ivChose;
  }

  /**
   * Declared here and implemented by a subclass, which decides how the address reaches the views.
   */
  public abstract void setAddress(@Nullable AddressBean address);

  public abstract void setHandler(@Nullable AddressVModel handler);
}
