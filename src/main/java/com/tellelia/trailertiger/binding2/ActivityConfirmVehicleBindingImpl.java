/*
 * Binds the confirm-vehicle screen to a ConfirmVehicleVModel. It loads the getImageUrl() value
 * into imageAvatar, keeps the view model's text watcher on editText, and sends three clicks back
 * to the view model. setViewModel and the change handlers only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views those bits cover. The view model and its image LiveData are observed as local fields 0 and
 * 1, so a change to either lands in onFieldChange and marks its bit.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.databinding.ActivityConfirmVehicleBinding;

/**
 * Dirty bits: 0x1 is the view model, 0x2 the getImageUrl() LiveData, 0x4 a full invalidate. The click
 * callbacks carry positions 1 to 3 into onItemClick.
 */
public class ActivityConfirmVehicleBindingImpl extends ActivityConfirmVehicleBinding implements com.tellelia.trailertiger.click.PositionClickListener.PositionClickCallback {

    /**
     * No included layouts. sViewsWithIds tells mapBindings to put the view with id ll_line into
     * slot 6 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_line, 6);
    }
    private final android.widget.LinearLayout lineLayout;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout layoutAction;
    private final android.widget.ImageView imageAvatar;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout layoutCall;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton buttonSubmit;
    /**
     * Each listener is built once in the constructor and attached only on a full invalidate (0x4),
     * so rebinding after a view model change keeps the same listener objects.
     */
    private final android.view.View.OnClickListener callback1;
    private final android.view.View.OnClickListener callback3;
    private final android.view.View.OnClickListener callback2;
    // bit flags marking which bindings still have to run
    private long mDirtyFlags = -1L;
    // the watcher currently attached to editText, if any
    private com.tellelia.trailertiger.view.InputTextWatcher boundWatcher;

    /**
     * mapBindings walks root and fills a 7-slot array (indexes 0 to 6), which the private
     * constructor unpacks by index.
     */
    public ActivityConfirmVehicleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the view model and 1 is the LiveData from getImageUrl(). Slot
        // 0 is the root view.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Each setTag(null) clears the binding tag mapBindings used to find that view.
        this.editText.setTag(null);
        this.lineLayout = (android.widget.LinearLayout) bindings[0];
        this.lineLayout.setTag(null);
        this.layoutAction = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[1];
        this.layoutAction.setTag(null);
        this.imageAvatar = (android.widget.ImageView) bindings[2];
        this.imageAvatar.setTag(null);
        this.layoutCall = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3];
        this.layoutCall.setTag(null);
        this.buttonSubmit = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.buttonSubmit.setTag(null);
        // Links the root view back to this binding so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        callback1 = new com.tellelia.trailertiger.click.PositionClickListener(this, 1);
        callback3 = new com.tellelia.trailertiger.click.PositionClickListener(this, 3);
        callback2 = new com.tellelia.trailertiger.click.PositionClickListener(this, 2);
        // Ends with a full invalidate so the first executeBindings runs every branch, including
        // attaching the click listeners.
        invalidateAll();
    }
    /**
     * Replaces the flags with 0x4 rather than ORing it in. Every mask in executeBindings (0x7,
     * 0x5, 0x4) includes 0x4, so the next pass redoes everything.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vModelGetUserBeanAvatar = null;
        com.tellelia.trailertiger.viewmodel.ConfirmVehicleVModel viewModel = this.viewModel;
        LiveData<java.lang.String> vModelText = null;
        com.tellelia.trailertiger.view.InputTextWatcher dataWatcher = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x7 is nonzero, so the image
        // URL is read again and its LiveData re-registered.
        if ((dirtyFlags & 0x7L) != 0) {



                // getTextWatcher() is read only when the view model changed or on a full invalidate. A text
                // change alone (0x2) does not add a watcher.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.getTextWatcher()
                    dataWatcher = viewModel.getTextWatcher();
                }


                if (viewModel != null) {
                    // read viewModel.getImageUrl()
                    vModelText = viewModel.getImageUrl();
                }
                // Registering under slot 1 moves observation to whatever LiveData the current view
                // model returns. When viewModel is null, null is passed and slot 1 observes
                // nothing.
                updateLiveDataRegistration(1, vModelText);


                if (vModelText != null) {
                    // read viewModel.getImageUrl().getValue()
                    vModelGetUserBeanAvatar = ((vModelText != null) ? vModelText.getValue() : null);
            }
        }
        // Removing the previous watcher before adding the new one keeps at most one view model
        // watcher on editText. With a null view model the old one is removed and none is added.
        // Example: flags 0x2 alone give 0x2 & 0x5 == 0, so the watcher is left as is.
        if ((dirtyFlags & 0x5L) != 0) {
            if (boundWatcher != null) {
                this.editText.removeTextChangedListener(boundWatcher);
            }
            if (dataWatcher != null) {
                this.editText.addTextChangedListener(dataWatcher);
            }
            // boundWatcher remembers what was added so the next swap can remove exactly that
            // object.
            boundWatcher = dataWatcher;
        }
        // Listeners are set only on a full invalidate. A later setViewModel needs no new listeners
        // because onItemClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutAction.setOnClickListener(callback1);
            this.layoutCall.setOnClickListener(callback2);
            this.buttonSubmit.setOnClickListener(callback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit. It passes the getImageUrl() value as the image source with no fallback
            // drawable.
            com.torverio.base.ui.ImageBindingKt.loadImage(this.imageAvatar, vModelGetUserBeanAvatar, (android.graphics.drawable.Drawable)null);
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
            // The casts follow the registration order: slot 0 comes from setViewModel and slot 1
            // from updateLiveDataRegistration in executeBindings. Ids other than 0 and 1 return
            // false.
            return onChangeViewModel((com.tellelia.trailertiger.viewmodel.ConfirmVehicleVModel) object, fieldId);
        case 1 :
            return onChangeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the view model dirty (0x1). Any other field id returns false and
     * schedules nothing.
     */
    private boolean onChangeViewModel(com.tellelia.trailertiger.viewmodel.ConfirmVehicleVModel ViewModel, int fieldId) {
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
    /**
     * Handles the image-url LiveData registered in slot 1. fieldId 0 sets 0x2, which reloads the
     * image but leaves the watcher alone.
     */
    private boolean onChangeText(androidx.lifecycle.MutableLiveData<java.lang.String> Text, int fieldId) {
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
        // 35 is the only variable id this binding accepts. Any other id returns false, so the
        // caller learns the value was not set.
        if (35 == variableId) {
            setViewModel((com.tellelia.trailertiger.viewmodel.ConfirmVehicleVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.tellelia.trailertiger.viewmodel.ConfirmVehicleVModel ViewModel) {
        // Re-registers slot 0 on the new view model before storing it, then sets 0x1, notifies
        // property 35 and requests a rebind. Passing null stores null, and the next pass removes
        // the watcher and loads a null image.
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
        // Clicks do nothing while viewModel is null. Positions 1 and 2 call pickPhoto(); position 3 calls
        // submitVoucher().
        switch(position) {

                case 1:
                {
                    // Each case copies this.viewModel into a local, so the null check and the call
                    // use the same reference.
                    com.tellelia.trailertiger.viewmodel.ConfirmVehicleVModel viewModel = this.viewModel;
                    if (viewModel != null ? true : false) {
                        viewModel.pickPhoto();
                    }
                    break;
                }
                case 2:
                {
                    com.tellelia.trailertiger.viewmodel.ConfirmVehicleVModel viewModel = this.viewModel;
                    if (viewModel != null ? true : false) {
                        viewModel.pickPhoto();
                    }
                    break;
                }
                case 3:
                {
                    com.tellelia.trailertiger.viewmodel.ConfirmVehicleVModel viewModel = this.viewModel;
                    if (viewModel != null ? true : false) {
                        viewModel.submitVoucher();
                    }
                    break;
                }
        }
    }
}
