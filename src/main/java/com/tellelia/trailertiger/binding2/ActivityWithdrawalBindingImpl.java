/*
 * Binds the withdrawal screen to a WithdrawalViewModel. The view model, its amount LiveData and
 * its bank-info LiveData are observed under local ids 1, 0 and 2. Each change sets a bit in
 * dirtyFlags, and executeBindings later refreshes only the views whose bits are set. Text typed
 * into the amount input flows back through amountWatcher to setAmount. Clicks go through
 * PositionClickListener ids 1 to 3 into onItemClick, which calls the view model, so clicks and
 * edits are dropped while no view model is set.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.databinding.ActivityWithdrawalBinding;
import com.tellelia.trailertiger.model.InfoBean;
import com.tellelia.trailertiger.viewmodel.WithdrawalViewModel;
import com.torverio.base.widget.DelEditText;

public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding implements PositionClickListener.PositionClickCallback {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private final LinearLayout bankLayout;
   private final LinearLayout amountLayout;
   private final TextView numberText;
   private final TextView bankText;
   private final DelEditText amountInput;
   private final LinearLayout submitLayout;
   private final TextView amountText;
   private final QMUIRoundButton submitButton;
   private final View.OnClickListener onBankClickListener;
   private final View.OnClickListener onAmountClickListener;
   private final View.OnClickListener onSubmitClickListener;
   private InverseBindingListener amountWatcher;
   /**
    * Bits are 1 for an amount LiveData change, 2 for a replaced or wholly changed view model, 4
    * for a bank-info LiveData change, 8 for view-model property 18, and 16 for a full
    * invalidation. The field is guarded by this.
    */
   private long dirtyFlags;

   public ActivityWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private ActivityWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // There are three observed fields: local id 0 is the amount LiveData, 1 the view model and 2
      // the bank-info LiveData, matching the cases in onFieldChange.
      super(bindingComponent, root, 3);
      // two-way binding: pushes the edited amount back into the view model
      this.amountWatcher = new InverseBindingListener() {
         @Override
         public void onChange() {
            String amountInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(ActivityWithdrawalBindingImpl.this.amountInput);
            WithdrawalViewModel viewModel = ActivityWithdrawalBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               viewModel.setAmount(amountInputandroidTextAttrChanged);
            }

         }
      };
      this.dirtyFlags = -1L;
      this.bankLayout = (LinearLayout)bindings[0];
      // Clears the tag that mapBindings used to find the view; the same is done for each mapped
      // view below.
      this.bankLayout.setTag((Object)null);
      this.amountLayout = (LinearLayout)bindings[1];
      this.amountLayout.setTag((Object)null);
      this.numberText = (TextView)bindings[2];
      this.numberText.setTag((Object)null);
      this.bankText = (TextView)bindings[3];
      this.bankText.setTag((Object)null);
      this.amountInput = (DelEditText)bindings[4];
      this.amountInput.setTag((Object)null);
      this.submitLayout = (LinearLayout)bindings[5];
      this.submitLayout.setTag((Object)null);
      this.amountText = (TextView)bindings[6];
      this.amountText.setTag((Object)null);
      this.submitButton = (QMUIRoundButton)bindings[7];
      this.submitButton.setTag((Object)null);
      this.setRootTag(root);
      // The listener id picks the branch of onItemClick: 3 calls submitWithdrawal, 1
      // startBankBinding and 2 restoreAmount. executeBindings decides which view gets which
      // listener.
      this.onBankClickListener = new PositionClickListener(this, 3);
      this.onAmountClickListener = new PositionClickListener(this, 1);
      this.onSubmitClickListener = new PositionClickListener(this, 2);
      // Sets bit 16 alone in place of the -1 above, so the first pass attaches the listeners and
      // runs every section.
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 35 is accepted, and it is cast to WithdrawalViewModel; any other id
      // returns false and leaves the binding unchanged.
      if (35 == variableId) {
         this.setViewModel((WithdrawalViewModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void invalidateAll() {
      // This is an assignment, not an OR: pending bits are replaced by 16, which every mask in
      // executeBindings includes.
      synchronized(this){ this.dirtyFlags = 16L; }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this){ return this.dirtyFlags != 0L; }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            return this.onChangeAmount((androidx.lifecycle.MutableLiveData)object, fieldId);
         case 1:
            return this.onChangeViewModel((WithdrawalViewModel)object, fieldId);
         case 2:
            return this.onChangeBankInfo((androidx.lifecycle.MutableLiveData)object, fieldId);
         default:
            return false;
      }
   }

   private boolean onChangeAmount(androidx.lifecycle.MutableLiveData<String> AmountLiveData, int fieldId) {
      boolean result = true;
      // Only fieldId 0, a change of the whole value, marks bit 1; any other id is reported as
      // unhandled.
      if (fieldId != 0) {
         result = false;
      } else {
         synchronized(this){ this.dirtyFlags |= 1L; }
      }

      return result;
   }

   private boolean onChangeViewModel(WithdrawalViewModel ViewModel, int fieldId) {
      boolean result = false;
      // fieldId 0 sets bit 2 and so refreshes all three sections. fieldId 18 sets bit 8, which
      // only mask 26 contains, so just the amount input text is reread from getAmount.
      if (fieldId == 0) {
         result = true;
         synchronized(this){ this.dirtyFlags |= 2L; }
      } else if (fieldId == 18) {
         result = true;
         synchronized(this){ this.dirtyFlags |= 8L; }
      }

      return result;
   }

   private boolean onChangeBankInfo(androidx.lifecycle.MutableLiveData<InfoBean> BankInfoLiveData, int fieldId) {
      boolean result = true;
      if (fieldId != 0) {
         result = false;
      } else {
         synchronized(this){ this.dirtyFlags |= 4L; }
      }

      return result;
   }

   public void setViewModel(WithdrawalViewModel viewModel) {
      // Moves observation to the new view model under local id 1 before the field is stored.
      this.updateRegistration(1, viewModel);
      this.viewModel = viewModel;
      synchronized(this){ this.dirtyFlags |= 2L; }
      // Announces variable 35 to listeners, then schedules the rebind that runs executeBindings.
      this.notifyPropertyChanged(35);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      String amountTextandroidStringTotalImg = null;
      long dirtyFlags;
      // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
      // during this pass set fresh bits for the next one.
      synchronized(this){ dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L; }
      LiveData bankInfoLiveDataDBankInfoLiveData = null;
      LiveData AmountLiveData = null;
      InfoBean bankInfoLiveDataD = null;
      WithdrawalViewModel viewModel = this.viewModel;
      String viewModelGetBank = null;
      String bankInfoLiveDataD1 = null;
      String amountInputAndroidTextAttrChanged = null;
      String amountLiveDataD = null;
      if ((31L & dirtyFlags) != 0L) {
         if ((dirtyFlags & 19L) != 0L) {
            if (viewModel != null) {
               AmountLiveData = viewModel.getAmountLiveData();
            }

            // Re-registers local id 0 on the current view model's amount LiveData; with a null
            // view model, null is passed and the observation is dropped.
            this.updateLiveDataRegistration(0, AmountLiveData);
            amountLiveDataD = AmountLiveData != null ? (String)AmountLiveData.getValue() : null;
            // String concatenation turns a null amount into the text "null", placed between the
            // withdrawal-amount and total-image resources and the comma resource.
            amountTextandroidStringTotalImg = this.amountText.getResources().getString(R.string.withdrawal_amount) + this.amountText.getResources().getString(R.string.total_img) + amountLiveDataD + this.amountText.getResources().getString(R.string.comma);
         }

         if ((dirtyFlags & 22L) != 0L) {
            if (viewModel != null) {
               bankInfoLiveDataDBankInfoLiveData = viewModel.getBankInfoLiveData();
            }

            this.updateLiveDataRegistration(2, bankInfoLiveDataDBankInfoLiveData);
            if (bankInfoLiveDataDBankInfoLiveData != null) {
               bankInfoLiveDataD = (InfoBean)bankInfoLiveDataDBankInfoLiveData.getValue();
            }

            // Without bank info, both number and bank stay null and are written as null to their
            // text views.
            if (bankInfoLiveDataD != null) {
               viewModelGetBank = bankInfoLiveDataD.getNumber();
               bankInfoLiveDataD1 = bankInfoLiveDataD.getBank();
            }
         }

         if ((dirtyFlags & 26L) != 0L && viewModel != null) {
            amountInputAndroidTextAttrChanged = viewModel.getAmount();
         }
      }

      // Bit 16 comes only from invalidateAll, so the listeners and the text watcher are attached
      // on a full invalidation, not on data changes.
      if ((16L & dirtyFlags) != 0L) {
         this.amountLayout.setOnClickListener(this.onAmountClickListener);
         // Installs amountWatcher as the text-change listener, with no before, on or after
         // callbacks.
         TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, this.amountWatcher);
         this.submitLayout.setOnClickListener(this.onSubmitClickListener);
         // submitButton gets the id-3 listener and so triggers submitWithdrawal, while
         // amountLayout triggers startBankBinding and submitLayout triggers restoreAmount.
         this.submitButton.setOnClickListener(this.onBankClickListener);
      }

      if ((dirtyFlags & 22L) != 0L) {
         TextViewBindingAdapter.setText(this.numberText, viewModelGetBank);
         TextViewBindingAdapter.setText(this.bankText, bankInfoLiveDataD1);
      }

      if ((26L & dirtyFlags) != 0L) {
         // The adapter skips text equal to what is already shown. Otherwise the change fires
         // amountWatcher, and setAmount receives the same value back.
         TextViewBindingAdapter.setText(this.amountInput, amountInputAndroidTextAttrChanged);
      }

      if ((dirtyFlags & 19L) != 0L) {
         TextViewBindingAdapter.setText(this.amountText, amountTextandroidStringTotalImg);
      }

   }

   @Override
   public final void onItemClick(int position, View view) {
      boolean viewModelJavaLangObjectNull;
      WithdrawalViewModel viewModel;
      switch (position) {
         case 1:
            viewModel = this.viewModel;
            viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               viewModel.startBankBinding();
            }
            break;
         case 2:
            viewModel = this.viewModel;
            viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               viewModel.restoreAmount();
            }
            break;
         case 3:
            viewModel = this.viewModel;
            viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
               viewModel.submitWithdrawal();
            }
      }
   }

   static {
      // No extra view ids are mapped, so every view comes from the tagged bindings.
      sViewsWithIds = null;
   }
}
