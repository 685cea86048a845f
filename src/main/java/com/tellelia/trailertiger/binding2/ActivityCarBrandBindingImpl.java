/*
 * Binds the car-brand screen's search box and cancel button to a CarBrandViewModel. A dirty-bit
 * long records what changed. executeBindings copies and clears those bits and pushes the view
 * model's brand keyword into the search box. On a full refresh only, it also attaches the
 * editor-action listener, the text watcher and the cancel click listener. Typed text flows back
 * through the watcher into setBrandKeyword, editor actions go to onEditorAction, and cancel taps
 * go to onCancel, each only while a view model is set.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.EditorActionListener;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.view.CircleTextView;
import com.tellelia.trailertiger.view.SideBar;
import com.tellelia.trailertiger.viewmodel.CarBrandViewModel;
import com.torverio.base.ui.EditorBindings;
import com.torverio.base.widget.DelEditText;

public class ActivityCarBrandBindingImpl extends ActivityCarBrandBinding implements EditorActionListener.EditorActionCallback, PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 5 of the bindings array; the constructor reads slots 0 to 2,
     * which have no entries here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the view model was set or its field 0 changed, bit 2 means its field 14 changed,
     * and bit 4 means a full refresh. The long is read and written under synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout layoutRoot;
    private final DelEditText etSearch;
    private final TextView tvCancel;
    private final TextView.OnEditorActionListener mEditorActionListener;
    private final View.OnClickListener mClickListener;

    static {
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.sidebar, 5);
        sViewsWithIds.put(R.id.tv_tip, 4);
    }

    public ActivityCarBrandBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCarBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView)bindings[3], (SideBar)bindings[5], (CircleTextView)bindings[4]);
        this.mDirtyFlags = -1L;
        this.layoutRoot = (LinearLayout)bindings[0];
        this.layoutRoot.setTag(null);
        this.etSearch = (DelEditText)bindings[1];
        this.etSearch.setTag(null);
        this.tvCancel = (TextView)bindings[2];
        this.tvCancel.setTag(null);
        this.setRootTag(root);
        this.mEditorActionListener = new EditorActionListener(this, 1);
        this.mClickListener = new PositionClickListener(this, 2);
        // Sets the flags to exactly 4, so the first pass both fills the text and attaches the
        // listeners.
        this.invalidateAll();
    }

    /**
     * Returning true asks for a rebind. Both known fields fall under mask 7, so either one reloads
     * the keyword.
     */
    private boolean onChangeViewModel(CarBrandViewModel viewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            case 14:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 35 is accepted; returning false tells the caller the variable was not taken.
            case 35:
                this.setViewModel((CarBrandViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setViewModel(CarBrandViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(35);
        super.requestRebind();
    }


    @Override
    public final boolean onEditorAction2(int sourceId, TextView view, int actionId, KeyEvent event) {
        CarBrandViewModel viewModel = this.viewModel;
        boolean handled = false;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            handled = viewModel.onEditorAction(actionId);
        }

        return handled;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        CarBrandViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onCancel();
        }
    }

    // 把输入框的文字回写到 viewModel
    private InverseBindingListener mSearchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String keyword = TextViewBindingAdapter.getTextString(ActivityCarBrandBindingImpl.this.etSearch);
            CarBrandViewModel viewModel = ActivityCarBrandBindingImpl.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                // TextViewBindingAdapter.setText skips text equal to what the box already shows,
                // so if this write-back triggers a rebind, the same keyword is not written into
                // the box again.
                viewModel.setBrandKeyword(keyword);
            }
        }
    };

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((CarBrandViewModel)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copies and clears under the lock, so bits set by another thread during this pass
            // wait for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String etsearch = null;
        CarBrandViewModel viewModel = this.viewModel;
        // Any of bits 1, 2 or 4 refreshes the text; for example, a lone field-14 change gives 2 &
        // 7 = 2.
        long dirtyFlags_ = dirtyFlags & 7L;

        if (dirtyFlags_ != 0L) {
            // With no view model, etsearch stays null, which leaves the box empty.
            if (viewModel != null) {
                etsearch = viewModel.getBrandKeyword();
                //输入框内容
            }
        }

        if (dirtyFlags_ != 0L) {
            TextViewBindingAdapter.setText(this.etSearch, etsearch);
        }

        // The listeners read this.viewModel when they fire, so a new view model needs no
        // reattaching.
        if ((dirtyFlags & 4L) != 0L) {
            EditorBindings.setEditorActionListener(this.etSearch, this.mEditorActionListener);
            TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, this.mSearchTextWatcher);
            this.tvCancel.setOnClickListener(this.mClickListener);
        }
    }
}
