/*
 * Binds the place-choosing screen to a ChosePlaceVModel. The view model's message LiveData fills
 * the title text, its tips-visible LiveData shows or hides the search container, and a click on
 * the search icon calls closeActivity. setViewModel and the LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits, re-reads
 * only the values whose bits are set, re-registers the LiveData it read and writes the views. Bit
 * 0x1 is the message, 0x2 the visibility data, 0x4 the view model and 0x8 a full rebind.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.viewmodel.ChosePlaceVModel;
import com.torverio.base.widget.DelEditText;

public class ActivityChosePlaceBindingImpl extends ActivityChosePlaceBinding implements PositionClickListener.PositionClickCallback {

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit and the only one that installs the click listener. The
            // masks 0xd and 0xe both include it, so the title and the visibility are refreshed as
            // well.
            mDirtyFlags = 8;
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
        // Returns true only for id 35, so callers can tell whether the variable was accepted. A
        // value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 35: id of the viewModel variable
        if (35 == variableId) {
            setViewModel((ChosePlaceVModel) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    public void setViewModel(@Nullable final ChosePlaceVModel viewModel) {
        // Registers the view model as observable local field 2, so its change notifications reach
        // onChangeViewModel and set bit 0x4.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property 35 is the viewModel variable id, so listeners on this binding hear that the
        // variable was replaced.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids match the registrations: 0 is the message LiveData and 1 the visibility
        // LiveData, both registered in executeBindings, and 2 is the view model from setViewModel.
        // A true return tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeCityVisible((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModel((ChosePlaceVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(MutableLiveData<String> MessageObservable, int fieldId) {
        // Only field id 0 marks the message dirty; any other id returns false and schedules
        // nothing. The two handlers below follow the same rule for their own bits.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCityVisible(MutableLiveData<Boolean> CityVisibleObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(ChosePlaceVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        ChosePlaceVModel viewModel = mViewModel;
        int cityVisibility = 0;
        Boolean cityVisibleValue = null;
        String message = null;
        // 0xf covers every bit, so this block is skipped only when nothing is dirty.
        if ((0xfL & dirtyFlags) != 0L) {
            // message text depends on the view model and its message data
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData messageData;
                if (viewModel != null) {
                    messageData = viewModel.getMessage();
                } else {
                    messageData = null;
                }
                // Re-registering as field 0 moves the observer to whatever LiveData the current
                // view model returns, so later message updates come back through onChangeMessage.
                updateLiveDataRegistration(0, messageData);
                if (messageData != null) {
                    message = (String) messageData.getValue();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            // city container visibility depends on the view model and its visibility data
            long cityVisibleFlags = dirtyFlags & 0xeL;
            if (cityVisibleFlags != 0L) {
                LiveData cityVisibleData;
                if (viewModel != null) {
                    cityVisibleData = viewModel.getTipsVisible();
                } else {
                    cityVisibleData = null;
                }
                updateLiveDataRegistration(1, cityVisibleData);
                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value hides the container.
                boolean cityVisible = ViewDataBinding.safeUnbox(cityVisibleData != null ? (Boolean) cityVisibleData.getValue() : cityVisibleValue);
                if (cityVisibleFlags != 0L) {
                    dirtyFlags |= cityVisible ? 32L : 16L;
                }
                if (!cityVisible) {
                    // 8 is View.GONE; otherwise cityVisibility stays 0, which is View.VISIBLE.
                    cityVisibility = 8;
                }
            }
        }
        // The click listener is final, so it is attached only on a full rebind.
        if ((8L & dirtyFlags) != 0L) {
            searchIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(titleText, message);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            searchContainer.setVisibility(cityVisibility);
        }
    }

    public ActivityChosePlaceBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks twelve views. The root and three tagged bound views take indices 0 to
        // 3, and the ids in sViewsWithIds take 4 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChosePlaceBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 3 reserves the observable slots 0 to 2 that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (DelEditText) bindings[5]
            , (LinearLayout) bindings[4]
            , (QMUILinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (MapView) bindings[7]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[9]
            , (QMUIRoundButton) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchIcon = (ImageView) bindings[1];
        this.searchIcon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.searchContainer = (LinearLayout) bindings[3];
        this.searchContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * -1 marks all bits dirty until the constructor's invalidateAll sets just 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView searchIcon;
    private final TextView titleText;
    private final LinearLayout searchContainer;
    private final View.OnClickListener clickListener;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.del_edit, 5);
        sViewsWithIds.put(R.id.ll_chose_city, 6);
        sViewsWithIds.put(R.id.map_view, 7);
        sViewsWithIds.put(R.id.ll_center, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.tv_sure, 10);
        sViewsWithIds.put(R.id.recycler_content, 11);
    }

    /**
     * Reads the view model at click time; when none is set, the click does nothing. The position
     * is not checked because only one listener, id 1, calls back here.
     */
    @Override
    public final void onItemClick(int position_, View item_) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChosePlaceVModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.closeActivity();
        }
    }
}
