/*
 * Abstract data-binding base for an info-list item. It declares only a setter for an InfoListBean,
 * which each concrete binding must implement.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.model.InfoListBean;

public abstract class InfoListItemBinding extends ViewDataBinding {
   protected InfoListItemBinding(Object bindingComponent, View root, int fieldCount) {
      super(bindingComponent, root, fieldCount);
   }

   public abstract void setInfoList(InfoListBean infoList);
}
