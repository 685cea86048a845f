/*
 * Ties one text-entry row to an InputViewModel. inputField shows getInput(), each edit is written
 * back with setInput, the keyboard's editor action goes to viewModel.onEditorAction, and a click
 * on actionView calls onStart(). The view model is observed as local field 0, and its changes,
 * like setViewModel, set bits that executeBindings checks against the 0x7 mask before re-reading
 * the input text. Listeners and the text watcher are attached only on the pass carrying 0x4 from
 * invalidateAll.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.click.EditorActionListener;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.viewmodel.InputViewModel;
import com.torverio.base.base.BRViewModel;
import com.torverio.base.ui.EditorBindings;
import com.torverio.base.widget.DelEditText;

public class BaseInputBindingImpl extends BaseInputBinding implements PositionClickListener.PositionClickCallback, EditorActionListener.EditorActionCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no extra ids, the three slots mapBindings fills come only from views tagged in the
     * layout: root, inputField and actionView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private final TextView.OnEditorActionListener editorActionListener;
    /**
     * Installed on inputField in executeBindings. Each edit copies the field's text into
     * viewModel.setInput, reading the view model at that moment, and is dropped while none is set.
     */
    @NonNull
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            InputViewModel viewModel = BaseInputBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(BaseInputBindingImpl.this.inputField);


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setInput(callbackArg0);
            }
        }
    };
    /**
     * clickListener is built with position 2 and editorActionListener with id 1. Neither callback
     * here checks that number, since each listener type has a single handler.
     */
    private final View.OnClickListener clickListener;
    // Dirty Flag
    private  long dirtyFlags = -1L;

    public BaseInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }
    private BaseInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, registered in setViewModel.
        super(bindingComponent, root, /* num flag bindings */ 1
        , (DelEditText) bindings[1]
        , (TextView) bindings[2]
        );
        this.inputField.setTag( null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag( null);
        this.actionView.setTag( null);

        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 2);
        editorActionListener = new EditorActionListener(this, 1);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onViewModelFieldChange((InputViewModel) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Field 0 sets 0x1 and field 14 sets 0x2. Both fall in the 0x7 mask, so either makes
     * executeBindings read getInput() again; other ids return false and cause no rebind.
     */
    private boolean onViewModelFieldChange(InputViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is handled; any other id returns false.
        if (35 == variableId) {
            setViewModel((InputViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InputViewModel viewModel) {
        // Moves the slot 0 observer to the new view model; null just stops observing the old one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InputViewModel viewModel = this.viewModel;
        java.lang.String inputFieldJavaLangStringViewModelText = null;

        // Example: a field-14 change gives 0x2, which matches 0x7, so getInput() is read and set.
        // With no view model, the field is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.input
                    inputFieldJavaLangStringViewModelText = viewModel.getInput();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setText skips unchanged text, so text that came from the user's own edit is not
            // written back over it.
            TextViewBindingAdapter.setText(this.inputField, inputFieldJavaLangStringViewModelText);
        }
        // Only 0x4 attaches the listeners, so a new view model does not attach them a second time.
        if ((dirtyFlags & 0x4L) != 0) {

            EditorBindings.setEditorActionListener(this.inputField, this.editorActionListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textWatcher);
            this.actionView.setOnClickListener(this.clickListener);
        }
    }
    /**
     * callbackArg2 is the editor action id. The view model's answer is returned, and false is
     * returned when no view model is set.
     */
    @Override
    public final boolean onEditorAction2(int callbackArg0, TextView callbackArg1, int callbackArg2, KeyEvent callbackArg3) {
        InputViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelOnEditorActionActionId = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnEditorActionActionId = viewModel.onEditorAction(callbackArg2);
        }
        return viewModelOnEditorActionActionId;
    }
    /**
     * The position and view are not used, because actionView is the only view with this listener.
     */
    @Override
    public final void onItemClick(int callbackArg0, View callbackArg1) {
        BRViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onStart();
        }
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
}
