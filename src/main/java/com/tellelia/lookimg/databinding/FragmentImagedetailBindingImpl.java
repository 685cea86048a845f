/*
 * Concrete binding for an image page. Whenever the vm or its text LiveData changes, the text is
 * passed to loadImage as the PhotoView's image source. It uses the same dirty-flag scheme as the
 * pager binding, but with the bits swapped: bit 1 is the vm, bit 2 is the text, and bit 4 is a
 * full refresh.
 */
package com.tellelia.lookimg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.tellelia.lookimg.BindingVariables;
import com.tellelia.lookimg.ViewIds;
import com.tellelia.lookimg.viewmodel.ImageViewModel;
import com.torverio.base.ui.ImageBindingKt;

public class FragmentImagedetailBindingImpl extends FragmentImagedetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the progress bar is found by id, in slot 2. The root and the PhotoView come from
    // binding tags in slots 0 and 1.
    sViewsWithIds.put(ViewIds.progressBar, 2);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  // dirty flag
  private  long dirtyFlags = -1L;

  public FragmentImagedetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, indices 0 to 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentImagedetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Observed fields: slot 0 is the vm and slot 1 is its text LiveData, matching onFieldChange
    // below.
    super(bindingComponent, root, 2
        , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        );
    this.photoView.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.vm == variableId) {
      setVm((ImageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  private boolean onChangeVm(ImageViewModel vm, int fieldId) {
    // Reacts only to a whole-object change, field id 0.
    if (fieldId == BindingVariables.none) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeText(MutableLiveData<String> Text, int fieldId) {
    if (fieldId == BindingVariables.none) {
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((ImageViewModel) object, fieldId);
      case 1 :
        return onChangeText((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  public void setVm(@Nullable ImageViewModel Vm) {
    // Registration slot 0 matches case 0 in onFieldChange.
    updateRegistration(0, Vm);
    this.vm = Vm;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingVariables.vm);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets changes made during the pass schedule the next
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String vmTextGet = null;
    com.tellelia.lookimg.viewmodel.ImageViewModel vm = this.vm;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmText = null;

    if ((dirtyFlags & 7L) != 0) {



        if (vm != null) {
          // read vm.getText()
          vmText = vm.getText();
        }
        // Slot 1 follows whichever LiveData the current vm returns, so setting a new vm switches
        // what is observed.
        updateLiveDataRegistration(1, vmText);


        if (vmText != null) {
          // read vm.getText().getValue()
          vmTextGet = vmText.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 7L) != 0) {

      // Runs for any of the three bits. The url is null when the vm or its value is missing, and
      // null is passed as the last argument.
      ImageBindingKt.loadImage(this.photoView, vmTextGet, null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): vm.Text
      flag 2 (0x4L): null
    flag mapping end*/
}
