/*
 * Binds the driver home fragment to a HomeDriverVModel. The getInfoStatus() LiveData decides
 * whether linearLayout2 is shown. Two click listeners pass their position to onItemClick, which
 * calls one of two view model actions. The view model and its status LiveData are observed as
 * local fields 0 and 1, and their change handlers set 0x1 or 0x2 and request a rebind.
 * executeBindings then takes the flags under the lock, re-registers the status LiveData and
 * recomputes the visibility. It attaches the listeners only on a full invalidate.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tellelia.trailertiger.R;

/**
 * Dirty bits: 0x1 is the view model, 0x2 the getInfoStatus() LiveData, 0x4 a full invalidate. Both masks used
 * in executeBindings contain 0x4.
 */
public class HomeDriverBindingImpl extends HomeDriverBinding implements com.tellelia.trailertiger.click.PositionClickListener.PositionClickCallback {

    /**
     * mapBindings puts refresh_layout, recycler_view, list_empty and tv_prediction into slots 3 to
     * 6; slots 0 to 2 hold the root and the two bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.list_empty, 5);
        sViewsWithIds.put(R.id.tv_prediction, 6);
    }
    /**
     * These two views are bound only by this class. Their listeners are callback1 and callback2.
     */
    private final android.widget.LinearLayout linearLayout2;
    private final android.widget.TextView predictionText2;
    private final android.view.View.OnClickListener callback1;
    private final android.view.View.OnClickListener callback2;
    // bit flags marking which bindings still have to run
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 7-slot array that the private constructor reads by index.
     */
    public HomeDriverBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the view model and 1 the getInfoStatus() LiveData. Slot 0 is the root,
        // exposed as linearLayout.
        super(bindingComponent, root, 2
            , (com.torverio.base.widget.ListEmptyView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Each setTag(null) clears the binding tag mapBindings used to find that view.
        this.linearLayout.setTag(null);
        this.linearLayout2 = (android.widget.LinearLayout) bindings[1];
        this.linearLayout2.setTag(null);
        // predictionText2 (slot 2) is a different view from tvPrediction (slot 6,
        // tv_prediction).
        this.predictionText2 = (android.widget.TextView) bindings[2];
        this.predictionText2.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new com.tellelia.trailertiger.click.PositionClickListener(this, 1);
        callback2 = new com.tellelia.trailertiger.click.PositionClickListener(this, 2);
        // A full invalidate makes the first pass attach the listeners and compute the visibility.
        invalidateAll();
    }
    /**
     * Sets the flags to exactly 0x4, which the 0x7 mask also contains.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock; changes during the pass set new bits for
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxInfoStatusViewVISIBLEViewGONE = 0;
        com.tellelia.trailertiger.viewmodel.HomeDriverVModel viewModel = this.viewModel;
        LiveData<java.lang.Integer> vModelInfoStatus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxInfoStatusViewVISIBLE = false;
        java.lang.Integer vModelInfoStatusValue = null;

        // Example: status 0 gives VISIBLE and status 3 gives GONE. A null view model, null
        // LiveData or null value all unbox to 0 and give VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getInfoStatus()
                    vModelInfoStatus = viewModel.getInfoStatus();
                }
                // Slot 1 observes whichever LiveData getInfoStatus() returns. A null view model registers
                // null.
                updateLiveDataRegistration(1, vModelInfoStatus);


                if (vModelInfoStatus != null) {
                    // read viewModel.getInfoStatus().getValue()
                    vModelInfoStatusValue = vModelInfoStatus.getValue();
                }


                // read safeUnbox(viewModel.getInfoStatus().getValue()) == 0
                androidxDatabindingViewDataBindingSafeUnboxInfoStatusViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(vModelInfoStatusValue) == 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxInfoStatusViewVISIBLE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.getInfoStatus().getValue()) == 0 ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxInfoStatusViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxInfoStatusViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidate. onItemClick reads this.viewModel on
        // each click, so a later setViewModel needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.linearLayout2.setOnClickListener(callback1);
            this.predictionText2.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any dirty bit reapplies the visibility, so a view model swap updates linearLayout2
            // even when the new status equals the old one.
            this.linearLayout2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxInfoStatusViewVISIBLEViewGONE);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0 :
            // The ids match the registrations: 0 is the view model, 1 the getInfoStatus() LiveData. Other ids
            // return false.
            return onChangeViewModel((com.tellelia.trailertiger.viewmodel.HomeDriverVModel) object, fieldId);
        case 1 :
            // fieldId 0 on the status LiveData sets 0x2; any other id returns false.
            return onChangeInfoStatus((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the view model dirty with 0x1; any other id returns false and schedules
     * nothing.
     */
    private boolean onChangeViewModel(com.tellelia.trailertiger.viewmodel.HomeDriverVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeInfoStatus(androidx.lifecycle.MutableLiveData<Integer> InfoStatus, int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 35 is the only variable id accepted. Any other id returns false.
        if (35 == variableId) {
            setViewModel((com.tellelia.trailertiger.viewmodel.HomeDriverVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.tellelia.trailertiger.viewmodel.HomeDriverVModel ViewModel) {
        // Registers slot 0 on the new view model, stores it, sets 0x1, notifies property 35 and
        // requests a rebind. The next pass reads getInfoStatus() from the new model and moves slot
        // 1 onto it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // A null viewModel makes both clicks do nothing. Position 1 calls openDriverCertification() and position 2 calls
        // openDriverSendBill().
        switch(position) {

                case 1:
                {
                    // Each case copies this.viewModel into a local, so the null check and the call
                    // use the same reference.
                    com.tellelia.trailertiger.viewmodel.HomeDriverVModel viewModel = this.viewModel;
                    if (viewModel != null ? true : false) {
                        viewModel.openDriverCertification();
                    }
                    break;
                }
                case 2:
                {
                    com.tellelia.trailertiger.viewmodel.HomeDriverVModel viewModel = this.viewModel;
                    if (viewModel != null ? true : false) {
                        viewModel.openDriverSendBill();
                    }
                    break;
                }
        }
    }
}
