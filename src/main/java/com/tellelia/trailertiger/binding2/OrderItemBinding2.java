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
public abstract class OrderItemBinding2 extends ViewDataBinding {
  public final QMUIRadiusImageView avatar;

  public final ImageView statusIcon;

  public final ImageView arrowIcon;

  public final QMUIRoundLinearLayout cardLayout;

  public final LinearLayout infoLayout;

  public final LinearLayout priceLayout;

  public final LinearLayout actionLayout;

  public final RecyclerView itemList;

  public final RelativeLayout headerLayout;

  public final TextView titleText;

  public final TextView dateText;

  public final TextView fromText;

  public final TextView toText;

  public final QMUIRoundButton actionButton;

  public final TextView priceText;

  public final TextView weightText;

  public final TextView sizeText;

  public final TextView countText;

  public final TextView noteText;

  public final TextView statusText;

  protected OrderList order;

  /**
   * The view arguments arrive in a fixed order. A subclass must pass them in exactly this order,
   * because adjacent arguments share a type and a swap would still compile.
   */
  protected OrderItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatar, ImageView statusIcon, ImageView arrowIcon,
      QMUIRoundLinearLayout cardRootLayout, QMUIRoundLinearLayout cardLayout,
      LinearLayout infoLayout, LinearLayout priceLayout, LinearLayout actionLayout,
      RecyclerView itemList, RelativeLayout headerLayout, TextView titleText, TextView dateText,
      TextView fromText, TextView toText, QMUIRoundButton actionButton, TextView priceText,
      TextView weightText, TextView sizeText, TextView countText, TextView noteText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.statusIcon = statusIcon;
    this.arrowIcon = arrowIcon;
    this.cardLayout = cardLayout;
    this.infoLayout = infoLayout;
    this.priceLayout = priceLayout;
    this.actionLayout = actionLayout;
    this.itemList = itemList;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.fromText = fromText;
    this.toText = toText;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.weightText = weightText;
    this.sizeText = sizeText;
    this.countText = countText;
    this.noteText = noteText;
    this.statusText = statusText;
  }

  public abstract void setOrder(OrderList order);

}
