/*
 * Abstract data-binding base that only adds a protected AccountAnalysisViewModel field for
 * subclasses to set and bind from.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.viewmodel.AccountAnalysisViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
   protected AccountAnalysisViewModel viewModel;

   protected ViewModelBinding(Object bindingComponent, View root, int fieldCount) {
      super(bindingComponent, root, fieldCount);
   }
}
