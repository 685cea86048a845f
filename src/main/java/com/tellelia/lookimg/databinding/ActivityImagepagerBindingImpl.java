/*
 * Concrete binding for the image pager layout. It shows vm.getText() in the indicator TextView and
 * updates whenever the vm or its text LiveData changes. Changes set bits in dirtyFlags under a
 * lock, and requestRebind schedules a pass. executeBindings takes and clears the bits before it
 * reads the view model. Bit 1 is the text, bit 2 is the vm, and bit 4 is a full refresh.
 */
package com.tellelia.lookimg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tellelia.lookimg.BindingVariables;
import com.tellelia.lookimg.ViewIds;
import com.tellelia.lookimg.viewmodel.ImageTextViewModel;

public class ActivityImagepagerBindingImpl extends ActivityImagepagerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers in the bindings array. Slots 0 (root) and 1 (indicator) are found by their
    // binding tags rather than by ids.
    sViewsWithIds.put(ViewIds.pager, 2);
    sViewsWithIds.put(ViewIds.ivBack, 3);
    sViewsWithIds.put(ViewIds.ivExtra, 4);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  // dirty flag
  private  long dirtyFlags = -1L;

  public ActivityImagepagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of slots, indices 0 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityImagepagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields: slot 0 is the vm's text LiveData and slot 1 is the vm.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
    this.indicator.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit, including the first refresh bit, is still set.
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
      setVm((ImageTextViewModel) variable);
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

  private boolean onChangeVm(ImageTextViewModel vm, int fieldId) {
    // Only a whole-object change, field id 0, marks the binding dirty.
    if (fieldId == BindingVariables.none) {
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeText(MutableLiveData<String> Text, int fieldId) {
    if (fieldId == BindingVariables.none) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeText((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeVm((ImageTextViewModel) object, fieldId);
    }
    return false;
  }

  public void setVm(@Nullable ImageTextViewModel Vm) {
    // Moves observation from the previous vm to this one.
    updateRegistration(1, Vm);
    this.vm = Vm;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BindingVariables.vm);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so changes that arrive during the pass set
      // new bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String vmTextGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmText = null;
    com.tellelia.lookimg.viewmodel.ImageTextViewModel vm = this.vm;

    // 7 covers all three bits. Example: after setVm the flags are 2, 2 & 7 is non-zero, and the
    // text is read again.
    if ((dirtyFlags & 7L) != 0) {



        if (vm != null) {
          // read vm.getText()
          vmText = vm.getText();
        }
        // Registered again on each pass, so slot 0 follows the LiveData of the current vm.
        updateLiveDataRegistration(0, vmText);


        if (vmText != null) {
          // read vm.getText().getValue()
          vmTextGet = vmText.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 7L) != 0) {

      // A null vm or an empty LiveData sets null text.
      TextViewBindingAdapter.setText(this.indicator, vmTextGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm.Text
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/
}
