/*
 * Binds five views to an AccountAnalysisViewModel: one text view mirrors the view model's
 * getTextLiveData string, a layout click calls selectDateRange, a submit view calls refresh, and
 * editor actions from the edit field go to the view model's onEditorAction. Changes set bits in
 * mDirtyFlags and request a rebind, and executeBindings clears them under the lock and rewrites
 * the text, while the listeners are attached only on the bit invalidateAll sets. The click and
 * editor callbacks read the view model when they fire, and do nothing or return false while none
 * is set.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tellelia.trailertiger.click.EditorActionListener;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.viewmodel.AccountAnalysisViewModel;
import com.torverio.base.ui.EditorBindings;

public class ViewModelBindingImpl extends ViewModelBinding implements PositionClickListener.PositionClickCallback, EditorActionListener.EditorActionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by resource id, so all five are located from their binding tags, and each
     * gets setTag(null) below.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout parentLayout;
    private final android.widget.TextView keywordView;
    private final com.torverio.base.widget.DelEditText searchEdit;
    private final android.widget.TextView submitButton;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final TextView.OnEditorActionListener mCallback7;

    public ViewModelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for the view model and 1 for its text
        // LiveData.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.parentLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[1];
        this.parentLayout.setTag(null);
        this.keywordView = (android.widget.TextView) bindings[2];
        this.keywordView.setTag(null);
        this.searchEdit = (com.torverio.base.widget.DelEditText) bindings[3];
        this.searchEdit.setTag(null);
        this.submitButton = (android.widget.TextView) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 3);
        mCallback6 = new PositionClickListener(this, 1);
        mCallback7 = new EditorActionListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the mask 0x7, so it alone makes the next pass set the text
                // and attach all three listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 35 is the id of the viewModel variable
        if (35 == variableId) {
            setViewModel((com.tellelia.trailertiger.viewmodel.AccountAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.tellelia.trailertiger.viewmodel.AccountAnalysisViewModel ViewModel) {
        // Registering under local id 0 routes property notices from the view model to
        // onChangeViewModel, which sets the same bit 0x1 as this method.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.trailertiger.viewmodel.AccountAnalysisViewModel) object, fieldId);
            case 1 :
                return onChangeKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.trailertiger.viewmodel.AccountAnalysisViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> Keyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so a change arriving during the pass
        // is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.String> keyword = null;
        AccountAnalysisViewModel viewModel = this.viewModel;
        java.lang.String keywordGetValue = null;

        // Any of the three bits re-reads the text: a new view model, a new text value or
        // invalidateAll. Registering even a null LiveData keeps local id 1 on whatever the current
        // view model returns.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTextLiveData()
                    keyword = viewModel.getTextLiveData();
                }
            updateLiveDataRegistration(1, keyword);

                if (keyword != null) {
                    // read viewModel.getTextLiveData().getValue()
                    keywordGetValue = keyword.getValue();
                }
        }
        // Attached only after invalidateAll; the callbacks read this.viewModel when they fire, so
        // a new view model needs no re-attaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.parentLayout.setOnClickListener(mCallback6);
            EditorBindings.setEditorActionListener(this.searchEdit, mCallback7);
            this.submitButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.keywordView, keywordGetValue);
        }
    }
    @Override
    public final void onItemClick(int viewId, View v){
        switch(viewId) {
            case 1:
                {
                    AccountAnalysisViewModel viewModel = this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull) {

                        viewModel.selectDateRange();
                    }
                }
                break;
            case 3:
                {
                    AccountAnalysisViewModel viewModel = this.viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                    if (viewModelJavaLangObjectNull) {

                        viewModel.refresh();
                    }
                }
                break;
        }
    }
    @Override
    public final boolean onEditorAction2(int viewId, TextView v, int actionId, KeyEvent vEvent){
        AccountAnalysisViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            return viewModel.onEditorAction(actionId);
        }

        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.keyword
        flag 2 (0x4L): null
    flag mapping end*/
}
