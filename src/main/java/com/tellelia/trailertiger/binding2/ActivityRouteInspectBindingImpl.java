/*
 * Keeps the route inspection screen in step with a RouteInspectVModel. It observes the view model
 * and three of its LiveData values, and each change sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed: the cost, description and title texts, the icon image, and the button's colors and
 * visibility. Clicks on the icon, title and button go through PositionClickListener to
 * onItemClick, which forwards them to the view model by source id.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;

/**
 * Binds the route inspection layout to a RouteInspectVModel. Each bit of mDirtyFlags marks one
 * input as changed: 0x1 serviceGet, 0x2 submitEnabled, 0x4 the view model itself, and 0x8
 * routeState. The 0x10 bit is set only by invalidateAll and by the initial -1L, and it forces every
 * block in executeBindings to run.
 */
public class ActivityRouteInspectBindingImpl extends ActivityRouteInspectBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton routeButton;
    @NonNull
    private final android.widget.TextView costText;
    @NonNull
    private final android.widget.TextView descText;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleText;
    // listeners

    // id 1: viewModel.toggleAgreed()
    private final android.view.View.OnClickListener iconClickListener;
    // id 2: viewModel.submit()
    private final android.view.View.OnClickListener routeClickListener;
    // id 3: viewModel.openArticle()
    private final android.view.View.OnClickListener titleClickListener;
    /**
     * Starts as -1L, with all bits set, so hasPendingBindings reports true from the moment the
     * object exists.
     */
    private long mDirtyFlags = -1L;

    public ActivityRouteInspectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: slot 0 is the root layout and slots 1 to 5 are
        // the five views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityRouteInspectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, 0 to 3, which match the cases in onFieldChange
        // and the registration calls in executeBindings.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the binding tag that mapBindings used to locate this view; each bound view below
        // gets the same treatment.
        this.ll.setTag(null);
        this.costText = (android.widget.TextView) bindings[1];
        this.costText.setTag(null);
        this.descText = (android.widget.TextView) bindings[2];
        this.descText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.routeButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.routeButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.titleClickListener = new PositionClickListener(this, 3);
        this.routeClickListener = new PositionClickListener(this, 2);
        this.iconClickListener = new PositionClickListener(this, 1);
        // Replaces the all-ones start value with 0x10. That bit is inside every mask in
        // executeBindings, so the first pass still updates every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 35 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails
        // on the cast.
        if (35 == variableId) {
            setViewModel((com.tellelia.trailertiger.viewmodel.RouteInspectVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are dropped. That costs nothing,
            // because 0x10 alone makes executeBindings run every block.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable com.tellelia.trailertiger.viewmodel.RouteInspectVModel viewModel) {
        // Moves slot 2's observer from the old view model to the new one before the field is
        // stored. Later change notices from the new model then reach onChangeViewModel and set
        // 0x4.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        // With 0x4 set, all three value blocks rerun, because 0x4 is in each of the masks 0x15,
        // 0x16 and 0x1c.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is serviceGet, 1 is submitEnabled, 2 is the
        // view model and 3 is the agreed LiveData. Returning true makes the framework schedule a
        // rebind; unknown slots return false.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelServiceGet((androidx.lifecycle.MutableLiveData<com.tellelia.trailertiger.model.ServiceGet>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.tellelia.trailertiger.viewmodel.RouteInspectVModel) object, fieldId);
            case 3 :
                return onChangeViewModelRouteState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelServiceGet(androidx.lifecycle.MutableLiveData<com.tellelia.trailertiger.model.ServiceGet> ViewModelServiceGet, int fieldId) {
        // Only fieldId 0, the whole-value notice a LiveData change reports, marks the flag; any
        // other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.trailertiger.viewmodel.RouteInspectVModel ViewModel, int fieldId) {
        // Only a whole-object notice (fieldId 0) marks the view model dirty; notices for single
        // properties of the model return false here.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRouteState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRouteState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that lands during this pass
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelServiceGetCost = null;
        java.lang.String viewModelServiceGetDesc = null;
        java.lang.String viewModelServiceGetTitle = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.tellelia.trailertiger.model.ServiceGet> viewModelServiceGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRouteState = null;
        int viewModelRouteStateButtonColor = 0;
        android.graphics.drawable.Drawable viewModelRouteStateIcon = null;
        com.tellelia.trailertiger.model.ServiceGet viewModelServiceGetGetCost = null;
        java.lang.Boolean viewModelRouteStateGetValue = null;
        java.lang.Boolean viewModelVisibleGetValue = null;
        boolean viewModelRouteStateGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelRouteState = false;
        boolean viewModelVisibleGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisible = false;
        // Read once, so every block below sees the same view model even if setViewModel runs
        // mid-pass.
        com.tellelia.trailertiger.viewmodel.RouteInspectVModel viewModel = mViewModel;

        // Mask 0x15 is serviceGet, the view model and invalidateAll.
        if ((dirtyFlags & 0x15L) != 0) {

                // With a null view model, viewModelServiceGet stays null and the registration
                // below drops slot 0's old observer; the description and title are then set to
                // null.
                if (viewModel != null) {
                    // read viewModel.serviceGet
                    viewModelServiceGet = viewModel.getServiceGet();
                }
                // Re-registering on every pass keeps slot 0 pointed at whichever LiveData the view
                // model returns now.
                updateLiveDataRegistration(0, viewModelServiceGet);
                if (viewModelServiceGet != null) {
                    // read viewModel.serviceGet.getValue()
                    viewModelServiceGetGetCost = viewModelServiceGet.getValue();
                }

                if (viewModelServiceGetGetCost != null) {
                    // read viewModel.serviceGet.getValue().getCost()
                    viewModelServiceGetCost = viewModelServiceGetGetCost.getCost();
                    // read viewModel.serviceGet.getValue().getDesc()
                    viewModelServiceGetDesc = viewModelServiceGetGetCost.getDesc();
                    // read viewModel.serviceGet.getValue().getTitle()
                    viewModelServiceGetTitle = viewModelServiceGetGetCost.getTitle();
                }

                // read viewModel.serviceGet.getValue().getCost() + "元"
                viewModelServiceGetCost = viewModelServiceGetCost + "元";
            }

        // Mask 0x16 is submitEnabled, the view model and invalidateAll. Slot 1 observes submitEnabled
        // despite the "Visible" naming.
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelVisible = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(1, viewModelVisible);
                if (viewModelVisible != null) {
                    // read viewModel.submitEnabled.getValue()
                    viewModelVisibleGetValue = viewModelVisible.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabled.getValue())
                viewModelVisibleGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGetValue);
            // safeUnbox maps a null Boolean to false, so the button is GONE while submitEnabled
            // holds no value and becomes VISIBLE only once it holds true.
            if((dirtyFlags & 0x16L) != 0) {
                if(viewModelVisibleGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabled.getValue()) ? View.VISIBLE : View.GONE
            viewModelVisibleViewVISIBLEViewGONE = viewModelVisibleGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Mask 0x1c is routeState, the view model and invalidateAll.
        if ((dirtyFlags & 0x1cL) != 0) {

                // Slot 3 is fed by getAgreed(), so this block and its 0x8 flag follow the agreed
                // value.
                if (viewModel != null) {
                    // read viewModel.routeState
                    viewModelRouteState = viewModel.getAgreed();
                }
                updateLiveDataRegistration(3, viewModelRouteState);
                if (viewModelRouteState != null) {
                    // read viewModel.routeState.getValue()
                    viewModelRouteStateGetValue = viewModelRouteState.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.routeState.getValue())
                viewModelRouteStateGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelRouteState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRouteStateGetValue);
            // As with submitEnabled, a null agreed value counts as false, which gives the off icon
            // and the route_off color.
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelRouteStateGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelRouteState) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.routeState.getValue()) ? R.drawable.ic_tr_routr_on : R.drawable.ic_tr_routr_off
            viewModelRouteStateIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(),
                viewModelRouteStateGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelRouteState ? R.drawable.ic_tr_routr_on : R.drawable.ic_tr_routr_off
            );
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.routeState.getValue()) ? R.color.pay_on : R.color.route_off
            viewModelRouteStateButtonColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.routeButton, viewModelRouteStateGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelRouteState ? R.color.pay_on : R.color.route_off);
        }
        // Each view update sits behind the same mask as the value it uses. For example, a
        // serviceGet-only change (0x1) passes 0x15 but fails 0x16 and 0x1c, so only the three
        // texts are set.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costText, viewModelServiceGetCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, viewModelServiceGetDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelServiceGetTitle);
        }
        // Listeners are attached only on the first pass or after invalidateAll. A new view model
        // (0x4) does not reattach them, because onItemClick reads mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.iconView.setOnClickListener(iconClickListener);
            this.titleText.setOnClickListener(titleClickListener);
            this.routeButton.setOnClickListener(routeClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelRouteStateIcon);
            // Stroke and fill always get the same color, resolved from the button's own context.
            com.torverio.base.ui.RoundButtonBindings.setStrokeColor(this.routeButton, viewModelRouteStateButtonColor);
            com.torverio.base.ui.RoundButtonBindings.setFillColor(this.routeButton, viewModelRouteStateButtonColor);
        }
        // For flags of 0x8 alone, the button's colors change but its visibility is left as it was.
        if ((dirtyFlags & 0x16L) != 0) {

            this.routeButton.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
    }

    /**
     * Called by each PositionClickListener with the id it was built with. The view model is read
     * into a local once; if it is null the click does nothing, and an id outside 1 to 3 is also
     * ignored. The clicked view is not used.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tellelia.trailertiger.viewmodel.RouteInspectVModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            switch(sourceId) {
                case 2: {
                    viewModel.submit();
                    break;
                }
                case 3: {
                    viewModel.openArticle();
                    break;
                }
                case 1: {
                    viewModel.toggleAgreed();
                    break;
                }
            }
        }
    }
}
