/*
 * Defines the abstract data-binding base for an order row that holds its views and the bound
 * order. The constructor stores each view in a public final field. Row code reads views through
 * these fields and the order through getOrder, while writing the order goes through the subclass's
 * setOrder.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.trailertiger.model.OrderList;

/**
 * Binding for one order row. The views are fixed at construction, and setOrder, left to the
 * subclass, supplies the OrderList kept in order.
 */
public abstract class ItemShareBinding extends ViewDataBinding {
  /**
   * Public and final, so callers use these views directly and each one is assigned exactly once,
   * in the constructor.
   */
  public final QMUIRadiusImageView avatar;

  public final ImageView statusIcon;

  public final ImageView ivClose;

  public final QMUIRoundLinearLayout cardLayout;

  public final LinearLayout llCopy;

  public final LinearLayout llLink;

  public final LinearLayout llPhone;

  public final RecyclerView recyclerVoucher;

  public final RelativeLayout rlImg;

  public final TextView tvBrandName;

  public final TextView dateText;

  public final TextView tvEndAddress;

  public final TextView tvEndAddressTo;

  public final QMUIRoundButton actionButton;

  public final TextView priceText;

  public final TextView weightText;

  public final TextView tvStartAddress;

  public final TextView tvStartAddressTo;

  public final TextView noteText;

  public final TextView statusText;

  /**
   * Holds null until a subclass stores an order, because nothing in this class writes it.
   */
  protected OrderList order;

  /**
   * The view arguments arrive in a fixed order. A subclass must pass them in exactly this order,
   * because adjacent arguments share a type and a swap would still compile.
   */
  protected ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar, ImageView statusIcon, ImageView ivClose,
      QMUIRoundLinearLayout cardRootLayout, QMUIRoundLinearLayout cardLayout,
      LinearLayout llCopy, LinearLayout llLink, LinearLayout llPhone,
      RecyclerView recyclerVoucher, RelativeLayout rlImg, TextView tvBrandName, TextView dateText,
      TextView tvEndAddress, TextView tvEndAddressTo, QMUIRoundButton actionButton, TextView priceText,
      TextView weightText, TextView tvStartAddress, TextView tvStartAddressTo, TextView noteText,
      TextView statusText) {
    // The local field count goes straight to ViewDataBinding, which uses it as the number of
    // observable slots for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.statusIcon = statusIcon;
    this.ivClose = ivClose;
    this.cardLayout = cardLayout;
    this.llCopy = llCopy;
    this.llLink = llLink;
    this.llPhone = llPhone;
    this.recyclerVoucher = recyclerVoucher;
    this.rlImg = rlImg;
    this.tvBrandName = tvBrandName;
    this.dateText = dateText;
    this.tvEndAddress = tvEndAddress;
    this.tvEndAddressTo = tvEndAddressTo;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.weightText = weightText;
    this.tvStartAddress = tvStartAddress;
    this.tvStartAddressTo = tvStartAddressTo;
    this.noteText = noteText;
    this.statusText = statusText;
  }

  public abstract void setOrder(OrderList order);

  /**
   * Returns the order last stored by the subclass, or null if none has been stored yet, so callers
   * must handle null.
   */
  public OrderList getOrder() {
    return order;
  }

}
