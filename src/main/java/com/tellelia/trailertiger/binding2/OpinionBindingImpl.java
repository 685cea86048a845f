/*
 * Binds the opinion screen to an OpinionVModel in both directions. The view model's content fills
 * the DelEditText, edits flow back through setContent, the view model's text watcher is attached
 * to the same field, and a click on the action button calls toSubmit. Dirty bits are 0x1 for a new
 * or wholly changed view model, 0x2 for a change reported with field id 7, and 0x4 for a full
 * rebind.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.view.InputTextWatcher;
import com.tellelia.trailertiger.viewmodel.OpinionVModel;
import com.torverio.base.widget.DelEditText;

public class OpinionBindingImpl extends OpinionBinding implements PositionClickListener.PositionClickCallback {

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit that installs the inverse text listener and the click listener,
            // and it also falls inside the text and watcher masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variableValue) {
        boolean variableSet = true;
        // 35: id of the viewModel variable
        if (35 == variableId) {
            setViewModel((OpinionVModel) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    public void setViewModel(@Nullable final OpinionVModel viewModel) {
        // The view model is observed as local field 0, so its property notifications arrive in
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OpinionVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OpinionVModel ViewModel, int fieldId) {
        // Field id 0 sets 0x1, which refreshes both text and watcher. Field id 7 sets 0x2, which
        // only re-reads the content. Other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OpinionVModel viewModel = this.viewModel;
        // Mask 7 matches any bit. For example, a field id 7 notification gives 0x2, which re-reads
        // and sets the text; because it fails masks 5 and 4, the watcher and listeners are left
        // alone.
        long contentFlags = 7L & dirtyFlags;
        InputTextWatcher textWatcher;
        String content;
        if (contentFlags != 0L) {
            // The watcher is fetched only for 0x1 or 0x4, the same mask that later swaps it, so a
            // content-only update never replaces it.
            textWatcher = (dirtyFlags & 5L) != 0L && viewModel != null ? viewModel.getTextWatcher() : null;
            content = viewModel != null ? viewModel.getContent() : null;
        } else {
            content = null;
            textWatcher = null;
        }
        if (contentFlags != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // echo from the inverse listener does not loop.
            TextViewBindingAdapter.setText(searchEdit, content);
        }
        if ((dirtyFlags & 5L) != 0L) {
            // Removing the previous watcher before adding the new one keeps at most one watcher
            // from this binding on the field. A null new watcher just detaches the old one.
            if (mOldTextWatcher != null) {
                searchEdit.removeTextChangedListener(mOldTextWatcher);
            }
            if (textWatcher != null) {
                searchEdit.addTextChangedListener(textWatcher);
            }
            mOldTextWatcher = textWatcher;
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Only the inverse listener is passed, with null before, on and after callbacks, so
            // each edit runs searchEdittextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(searchEdit, null, null, null, searchEdittextAttrChanged);
            actionButton.setOnClickListener(clickListener);
        }
    }

    public OpinionBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings covers the three tagged views (root, edit field and button) at indices 0 to
        // 2. With sViewsWithIds null, no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OpinionBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit = (DelEditText) bindings[1];
        this.searchEdit.setTag(null);
        this.actionButton = (QMUIRoundButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final DelEditText searchEdit;
    private final QMUIRoundButton actionButton;
    private final View.OnClickListener clickListener;
    /**
     * The watcher last attached to searchEdit, or null; executeBindings needs it to detach that
     * exact instance later.
     */
    private InputTextWatcher mOldTextWatcher;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * Only one listener, id 1, calls back here, so the position is not checked. With no view model
     * the click is ignored.
     */
    @Override
    public final void onItemClick(int position_, View item_) {
        // viewModel
        OpinionVModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toSubmit();
        }
    }
    /**
     * Runs on each text change in searchEdit. It reads the current text as a String and passes it
     * to setContent when a view model is set; with none, the edit is dropped.
     */
    private InverseBindingListener searchEdittextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            OpinionVModel viewModel = OpinionBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setContent(((String) (callbackArg_0)));
            }
        }
    };
}
