/*
 * Binds a row layout to a VerifyCodeViewModel item by showing five of its LiveData<String>
 * results. sendCodeResult is loaded into the image view, and verifyResult, registerResult,
 * bindResult and resetResult fill the four text views. The item sits in observable slot 2 and each
 * LiveData in its own slot (registerResult 0, resetResult 1, bindResult 3, sendCodeResult 4,
 * verifyResult 5). A change in any slot sets one bit of mDirtyFlags through onFieldChange, and
 * executeBindings later re-reads only the results whose mask contains a set bit. Replacing the
 * item re-reads all five, and invalidateAll's bit 0x40 does the same.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tellelia.trailertiger.viewmodel.VerifyCodeViewModel;
import com.torverio.base.ui.ImageBindingKt;

public class OwnerImageBindingImpl extends OwnerImageBinding {

  private static final IncludedLayouts sIncludes = null;
  /**
   * No view is found by id; all six slots of the bindings array come from binding tags, with the
   * image view at slot 2.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout mRootView;
  private final TextView mPriceView;
  private final TextView mNameView;
  private final TextView mStatusView;
  private final TextView mTimeView;
  private long mDirtyFlags = -1;

  public OwnerImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OwnerImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six observable slots, matching the six indices handled in onFieldChange.
    super(bindingComponent, root, 6
        , (ImageView) bindings[2]
        );
    // The image view is held by the parent class; its tag is cleared like the views assigned here.
    this.imageView.setTag(null);
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    this.mPriceView = (TextView) bindings[1];
    this.mPriceView.setTag(null);
    this.mNameView = (TextView) bindings[3];
    this.mNameView.setTag(null);
    this.mStatusView = (TextView) bindings[4];
    this.mStatusView.setTag(null);
    this.mTimeView = (TextView) bindings[5];
    this.mTimeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 35 sets the item; any other id returns false.
    if (35 == variableId) {
      setItem((VerifyCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Bit layout: 0x1 registerResult, 0x2 resetResult, 0x4 item, 0x8 bindResult, 0x10
      // sendCodeResult, 0x20 verifyResult, 0x40 full rebind. Together the seven bits give the 0x7f
      // mask used in executeBindings.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  public void setItem(VerifyCodeViewModel item) {
    // Replaces whatever object slot 2 observed before, so property changes of the new item are
    // reported with localFieldId 2.
    updateRegistration(2, item);
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The casts follow the slot layout. Each handler accepts only fieldId 0 and then sets that
        // slot's bit; other ids return false and cause no rebind.
        return onChangeRegisterResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeResetResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeItem((VerifyCodeViewModel) object, fieldId);
      case 3 :
        return onChangeBindResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeSendCodeResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeVerifyResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(VerifyCodeViewModel item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBindResult(androidx.lifecycle.MutableLiveData<String> bindResult, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVerifyResult(androidx.lifecycle.MutableLiveData<String> verifyResult, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeResetResult(androidx.lifecycle.MutableLiveData<String> resetResult, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSendCodeResult(androidx.lifecycle.MutableLiveData<String> sendCodeResult, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRegisterResult(androidx.lifecycle.MutableLiveData<String> registerResult, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock lets a change during this pass set new bits
      // and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // item
    VerifyCodeViewModel viewModel = this.mItem;
    // item.registerResult
    LiveData<String> orderItemViewModelRegisterResult = null;
    // item.resetResult
    LiveData<String> orderItemViewModelResetResult = null;
    // item.bindResult
    LiveData<String> orderItemViewModelBindResult = null;
    // item.sendCodeResult
    LiveData<String> orderItemViewModelSendCodeResult = null;
    // item.verifyResult
    LiveData<String> orderItemViewModelVerifyResult = null;
    // current values of the observed results
    java.lang.String orderItemViewModelRegisterResultGet = null;
    java.lang.String orderItemViewModelResetResultGet = null;
    java.lang.String orderItemViewModelBindResultGet = null;
    java.lang.String orderItemViewModelSendCodeResultGet = null;
    java.lang.String orderItemViewModelVerifyResultGet = null;

    if ((dirtyFlags & 0x7fL) != 0) {

        // 0x45 means full rebind, item or registerResult. For example, a new registerResult value
        // sets 0x1, and 0x1 & 0x45 is nonzero, so only this block and the name text below run,
        // while bindResult (0x4c) is left alone.
        if ((dirtyFlags & 0x45L) != 0) {
            orderItemViewModelRegisterResult = (viewModel != null) ? viewModel.getRegisterResult() : null;
            // Moves slot 0 to the LiveData the item now holds, or drops the observation when the
            // item or the LiveData is null. The library observes LiveData only once a lifecycle
            // owner is set on the binding.
            updateLiveDataRegistration(0, orderItemViewModelRegisterResult);

            if (orderItemViewModelRegisterResult != null) {
                // With no LiveData, or no value yet, the string stays null and the view gets null
                // text.
                orderItemViewModelRegisterResultGet = orderItemViewModelRegisterResult.getValue();
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {
            orderItemViewModelResetResult = (viewModel != null) ? viewModel.getResetResult() : null;
            updateLiveDataRegistration(1, orderItemViewModelResetResult);

            if (orderItemViewModelResetResult != null) {
                orderItemViewModelResetResultGet = orderItemViewModelResetResult.getValue();
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            orderItemViewModelBindResult = (viewModel != null) ? viewModel.getBindResult() : null;
            updateLiveDataRegistration(3, orderItemViewModelBindResult);

            if (orderItemViewModelBindResult != null) {
                orderItemViewModelBindResultGet = orderItemViewModelBindResult.getValue();
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            orderItemViewModelSendCodeResult = (viewModel != null) ? viewModel.getSendCodeResult() : null;
            updateLiveDataRegistration(4, orderItemViewModelSendCodeResult);

            if (orderItemViewModelSendCodeResult != null) {
                orderItemViewModelSendCodeResultGet = orderItemViewModelSendCodeResult.getValue();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            orderItemViewModelVerifyResult = (viewModel != null) ? viewModel.getVerifyResult() : null;
            updateLiveDataRegistration(5, orderItemViewModelVerifyResult);

            if (orderItemViewModelVerifyResult != null) {
                orderItemViewModelVerifyResultGet = orderItemViewModelVerifyResult.getValue();
            }
        }
    }
    // Each view is written only when its own result's mask matches, so a change in one result
    // leaves the other views untouched. The image view receives the sendCodeResult string as its
    // source, with null for the third argument.
    if ((dirtyFlags & 0x54L) != 0) {
        ImageBindingKt.loadImage(this.imageView, orderItemViewModelSendCodeResultGet, null);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        TextViewBindingAdapter.setText(this.mPriceView, orderItemViewModelVerifyResultGet);
    }
    if ((dirtyFlags & 0x45L) != 0) {
        TextViewBindingAdapter.setText(this.mNameView, orderItemViewModelRegisterResultGet);
    }
    if ((dirtyFlags & 0x4cL) != 0) {
        TextViewBindingAdapter.setText(this.mStatusView, orderItemViewModelBindResultGet);
    }
    if ((dirtyFlags & 0x46L) != 0) {
        TextViewBindingAdapter.setText(this.mTimeView, orderItemViewModelResetResultGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
