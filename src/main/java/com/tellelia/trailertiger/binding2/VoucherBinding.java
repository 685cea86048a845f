/*
 * Declares the single ImageView of a voucher layout and stores the VoucherBean it shows.
 * Subclasses implement setVoucher and setClickHandler, where the click handler is a
 * CarConditionViewModel.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.bean.VoucherBean;
import com.tellelia.trailertiger.viewmodel.CarConditionViewModel;

public abstract class VoucherBinding extends ViewDataBinding {
  @NonNull

  public final ImageView image;

  /**
   * Protected so the subclass can read the bound voucher while binding.
   */
  protected VoucherBean voucher;

  protected VoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setVoucher(@Nullable VoucherBean voucher);

  public abstract void setClickHandler(@Nullable CarConditionViewModel clickHandler);

}
