/*
 * Binds the address list fragment's layout to an AddressVModel by handing the model to
 * SearchViewBinding.bindViewModel for the search view. setViewModel, or a whole-object change
 * notification, sets bit 1, invalidateAll sets bit 2, and executeBindings runs the search-view
 * binding whenever either bit is present. The list, refresh layout, sidebar, tip and add button
 * are only exposed to the caller. Notifications about single properties of the model are ignored.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding.SearchViewBinding;
import com.tellelia.trailertiger.view.CircleTextView;
import com.tellelia.trailertiger.view.SideBar;
import com.tellelia.trailertiger.viewmodel.AddressVModel;
import com.tellelia.trailertiger.widget.SearchView;

public class FragmentAddressBindingImpl extends FragmentAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These six views are found by id; the root at slot 0 and the search view at slot 1 come
        // from layout tags.
        sViewsWithIds.put(R.id.lay_body, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.sidebar, 6);
        sViewsWithIds.put(R.id.but_add, 7);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public FragmentAddressBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private FragmentAddressBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // One local field, slot 0, for observing the view model.
        super(component, view, 1, (QMUIRoundButton) bindings[7], (FrameLayout) bindings[2], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3], (SearchView) bindings[1], (SideBar) bindings[6], (CircleTextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 35, the view model, is accepted.
        if (35 == variableId) {
            setViewModel((AddressVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(AddressVModel addressVModel, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks bit 1; other property ids return
        // false and cause no pass.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public void setViewModel(AddressVModel addressVModel) {
        // Moves observation from the previous model to the new one in slot 0.
        updateRegistration(0, addressVModel);
        this.viewModel = addressVModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressVModel vModel = this.viewModel;
        // Mask 3 is bit 1 or bit 2, meaning a new or changed model or a full refresh; a null model
        // is passed on as is.
        if ((j & 3) != 0) {
            SearchViewBinding.bindViewModel(this.searchView, vModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((AddressVModel) object, fieldId);
    }
}
