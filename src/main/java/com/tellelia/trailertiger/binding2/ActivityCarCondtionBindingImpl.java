/*
 * Binds a CarConditionViewModel to the car-condition screen: a round confirm button, an image, a
 * text label and a clickable container, plus a recycler view that is handed to the base class but
 * never bound here. Each observed source owns one bit in dirtyFlags. Bit 1 is the finished
 * LiveData, 2 the message, 4 loading3, 8 the view model itself, and 16 means a full refresh.
 * Change callbacks only set bits and request a rebind, and executeBindings later tests those bits
 * to choose which views to update. No data reaches the views until setViewModel runs, directly or
 * through setVariable id 35.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.databinding.ActivityCarCondtionBinding;
import com.tellelia.trailertiger.viewmodel.CarConditionViewModel;

public class ActivityCarCondtionBindingImpl extends ActivityCarCondtionBinding implements PositionClickListener.PositionClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Lists views that have an id but no binding expression; recycler_voucher lands in slot 5, the
     * last of the six slots mapBindings fills.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.recycler_voucher, 5);
    }

    // views
    private final android.widget.RelativeLayout voucherRoot;
    private final android.widget.TextView plateNumberText;
    private final android.widget.LinearLayout container;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 16, so
     * hasPendingBindings reports true from the start.
     */
    private long dirtyFlags = -1L;

    public ActivityCarCondtionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a six-element array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ActivityCarCondtionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four observed slots (0 to 3) that onFieldChange
        // dispatches; slots 4, 2 and 5 become butSure, imageView and the recycler view.
        super(bindingComponent, root, 4
                // views
                , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        // Clearing the tags removes the layout markers mapBindings used to find these views, so
        // they are not matched again.
        this.butSure.setTag(null);
        this.imageView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.voucherRoot = (android.widget.RelativeLayout) bindings[1];
        this.voucherRoot.setTag(null);
        this.plateNumberText = (android.widget.TextView) bindings[3];
        this.plateNumberText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();

    }

    /**
     * Each change handler follows one rule: only field id 0, a change of the whole observable,
     * sets its bit and returns true. Any other id returns false and schedules nothing. Bit 8 falls
     * inside all three masks, so a view model change refreshes every bound view.
     */
    private boolean onViewModelChanged(CarConditionViewModel ViewModel, int _internal_variable) {
        switch (_internal_variable) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Bit 2 only satisfies mask 26, so a message change reloads just the image.
     */
    private boolean onMessageChanged(MutableLiveData<String> Message, int _internal_variable) {
        switch (_internal_variable) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Bit 1 only satisfies mask 25, so this change rewrites just the plate text.
     */
    private boolean onUploadingChanged(MutableLiveData<Boolean> Uploading, int _internal_variable) {
        switch (_internal_variable) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Bit 4 only satisfies mask 28, so this change recolours just the confirm button.
     */
    private boolean onEnabledChanged(MutableLiveData<Boolean> Enabled, int _internal_variable) {
        switch (_internal_variable) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only id 35 is accepted; returning false for any other id tells the caller the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 35:
                setViewModel((com.tellelia.trailertiger.viewmodel.CarConditionViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Replaces the bits with exactly 16. Every mask in executeBindings includes 16, so the next
     * pass refreshes all views and reattaches the click listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to the registration calls: 0 finished, 1 message, 2 loading3,
     * 3 the view model. The casts depend on that mapping.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUploadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onMessageChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onViewModelChanged((CarConditionViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Registering under slot 3 routes later view model notifications to onViewModelChanged; bit 8
     * then forces every masked branch to re-read the new model.
     */
    public void setViewModel(com.tellelia.trailertiger.viewmodel.CarConditionViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Copies viewModel into a local once, so the null check and the call see the same object.
     * Position and view are ignored. Car type 0 is set only when a view model is present.
     */
    @Override
    public final void onItemClick(int position, View view) {
        com.tellelia.trailertiger.viewmodel.CarConditionViewModel ViewModel = viewModel;

        boolean ViewModelJavaLangObjectNull = false;

        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.setCarType(0);
        }
    }

    /**
     * Snapshots and clears the bits under the lock, so a change that arrives during this pass sets
     * fresh bits for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<Boolean> finished = null;
        androidx.lifecycle.MutableLiveData<Boolean> loading3 = null;
        androidx.lifecycle.MutableLiveData<String> message = null;
        com.tellelia.trailertiger.viewmodel.CarConditionViewModel viewModel = this.viewModel;
        boolean viewModelFinishedGetValue = false;
        java.lang.String viewModelFinishedInt上传车架号Int上传中ViewModelFinishedGetValue4 = null;
        java.lang.String viewModelMessageGetValue = null;
        boolean viewModelEnabledGetValue = false;
        int RoundButtonColor = 0;

        // 31 is the union of all five bits. The masks 25 (16|8|1), 26 (16|8|2) and 28 (16|8|4)
        // each pair one source bit with the view model and full-refresh bits. For example,
        // dirtyFlags 2 passes only mask 26.
        if (((dirtyFlags & 31L) != 0)) {
            if (((dirtyFlags & 25L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.finished
                    finished = viewModel.getFinished();
                }
                // Registers even when finished is null, which stops observation of a LiveData
                // taken from an earlier view model.
                updateLiveDataRegistration(0, finished);


                // A null LiveData or a null value leaves the flag false, so the label falls back
                // to the second of the two literals.
                if (finished != null) {
                    // read viewModel.finished.getValue()
                    viewModelFinishedGetValue = safeUnbox(finished.getValue());
                }
                if ((dirtyFlags & 25L) != 0) {
                    if (viewModelFinishedGetValue) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }


                // read viewModel.finished.getValue() ? "上传中..." : "上传车架号"
                viewModelFinishedInt上传车架号Int上传中ViewModelFinishedGetValue4 = viewModelFinishedGetValue ? "上传中..." : "上传车架号";
            }
            if (((dirtyFlags & 26L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.message
                    message = viewModel.getMessage();
                }
                // As with slot 0, a null message detaches the previous observer; the bound string
                // then stays null.
                updateLiveDataRegistration(1, message);


                if (message != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = message.getValue();
                }
            }
            if (((dirtyFlags & 28L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.loading3
                    loading3 = viewModel.getLoading3();
                }
                updateLiveDataRegistration(2, loading3);


                // A null value unboxes to false, so the button takes the condtion_off colour.
                if (loading3 != null) {
                    // read viewModel.loading3.getValue()
                    viewModelEnabledGetValue = safeUnbox(loading3.getValue());
                }
                if ((dirtyFlags & 28L) != 0) {
                    if (viewModelEnabledGetValue) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }


                // read viewModel.loading3.getValue() ? @color/condtion_on : @color/condtion_off
                RoundButtonColor = viewModelEnabledGetValue ? getColorFromResource(butSure, R.color.condtion_on) : getColorFromResource(butSure, R.color.condtion_off);
            }
        }
        if ((dirtyFlags & 28L) != 0) {

            // Stroke and fill receive the same colour, so the button shows one solid colour per
            // state.
            com.torverio.base.ui.RoundButtonBindings.setStrokeColor(this.butSure, RoundButtonColor);
            com.torverio.base.ui.RoundButtonBindings.setFillColor(this.butSure, RoundButtonColor);
        }
        if ((dirtyFlags & 26L) != 0) {

            // Receives null when there is no view model, no message LiveData or no value in it.
            com.torverio.base.ui.ImageBindingKt.loadImage(this.imageView, viewModelMessageGetValue, null);
        }
        if ((dirtyFlags & 16L) != 0) {

            // Runs only on the full-refresh bit, so the listener is attached after invalidateAll
            // rather than on every data change.
            this.voucherRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateNumberText, viewModelFinishedInt上传车架号Int上传中ViewModelFinishedGetValue4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the constructor's initial 16, counts as pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
