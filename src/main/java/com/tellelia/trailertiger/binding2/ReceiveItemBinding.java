/*
 * Abstract data-binding base for a receive item. It exposes the tvPhone text view and holds a
 * position and a DataInfoBean.OrderBean.ReceiveBean, whose setters each subclass must implement.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.DataInfoBean;

public abstract class ReceiveItemBinding extends ViewDataBinding {
   public final TextView tvPhone;
   protected Integer mPosition;
   protected DataInfoBean.OrderBean.ReceiveBean mReceive;

   protected ReceiveItemBinding(Object bindingComponent, View root, int fieldCount, TextView tvPhone) {
      super(bindingComponent, root, fieldCount);
      this.tvPhone = tvPhone;
   }

   public abstract void setPosition(Integer position);

   public abstract void setReceive(DataInfoBean.OrderBean.ReceiveBean receive);
}
