/*
 * Abstract data-binding base for the bond screen. It keeps the root layout and title text view
 * that a subclass passes in, and holds a BondVModel slot. Its static inflate methods build
 * R.layout.activity_bond through the data-binding library.
 */
package com.tellelia.trailertiger.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.viewmodel.BondVModel;

public abstract class ActivityBondBinding extends ViewDataBinding {
   public final LinearLayout rootLayout;
   public final TextView titleText;
   protected BondVModel viewModel;

   protected ActivityBondBinding(Object bindingComponent, View root, int fieldCount, LinearLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView titleText) {
      super(bindingComponent, root, fieldCount);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
   }

   public static ActivityBondBinding inflate(LayoutInflater inflater) {
      // Uses the library's default binding component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityBondBinding inflate(LayoutInflater inflater, Object component) {
      // Inflates with no parent and attach set to false, so the caller must add the returned root
      // view itself.
      return (ActivityBondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bond, null, false, component);
   }
}
