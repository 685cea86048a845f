/*
 * Abstract data-binding base for an account-head item. It exposes the eight views a subclass
 * passes in after mapping the layout, and holds a WalletVModel that subclasses set through
 * setViewModel and callers read through getViewModel.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.trailertiger.viewmodel.WalletVModel;

public abstract class ItemAccountHeadBinding extends ViewDataBinding {
   public final TextView titleText;
   public final TextView subtitleText;
   public final QMUIRoundLinearLayout statusLayout;
   public final TextView amountText;
   public final TextView timeText;
   public final TextView stateText;
   public final LinearLayout detailView;
   public final TextView actionText;
   protected WalletVModel viewModel;

   /**
    * The views are stored in parameter order, so a subclass must pass them in exactly this order.
    */
   protected ItemAccountHeadBinding(Object bindingComponent, View root, int fieldCount, TextView titleText, TextView subtitleText, QMUIRoundLinearLayout statusLayout, TextView amountText, TextView timeText, TextView stateText, LinearLayout detailView, TextView actionText) {
      super(bindingComponent, root, fieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.statusLayout = statusLayout;
      this.amountText = amountText;
      this.timeText = timeText;
      this.stateText = stateText;
      this.detailView = detailView;
      this.actionText = actionText;
   }

   public abstract void setViewModel(WalletVModel viewModel);

   /**
    * Returns null until a subclass has assigned the view model.
    */
   public WalletVModel getViewModel() {
      return viewModel;
   }
}
