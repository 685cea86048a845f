/*
 * Shows a route-publishing form as five TextViews filled from five LiveData values on a
 * PublishPathViewModel, and turns four row taps and a button press into view model calls. The view
 * model is observed at local id 3 and the LiveData values at ids 0, 1, 2, 4 and 5. Each change
 * sets one bit of mDirtyFlags, and executeBindings re-reads and rewrites only the LiveData whose
 * bit, or the view model bit 0x8, is set. Clicks reach onItemClick, which calls selectArea or
 * pickTime with argument 1 or 2, or calls toSure. No text flows back from the views into the view
 * model.
 */
package com.tellelia.trailertiger.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;

public class ActivityPublishPathBindingImpl extends com.tellelia.trailertiger.binding2.ActivityPublishPathBinding implements com.tellelia.trailertiger.click.PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_vehicle_type has no bound expression and is found by its id alone; 11 is its slot in
        // the bindings array, after slots 0 to 10.
        sViewsWithIds.put(R.id.ll_vehicle_type, 11);
    }
    // views
    private final android.widget.LinearLayout layoutOne;
    private final android.widget.TextView textOne;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton buttonMain;
    private final android.widget.LinearLayout layoutTwo;
    private final android.widget.TextView textTwo;
    private final android.widget.LinearLayout layoutThree;
    private final android.widget.TextView textThree;
    private final android.widget.LinearLayout layoutFour;
    private final android.widget.TextView textFour;
    private final android.widget.LinearLayout layoutFive;
    private final android.widget.TextView textFive;
    // listeners
    private final android.view.View.OnClickListener onClickFive;
    private final android.view.View.OnClickListener onClickButton;
    private final android.view.View.OnClickListener onClickThree;
    private final android.view.View.OnClickListener onClickFour;
    private final android.view.View.OnClickListener onClickTwo;

    public ActivityPublishPathBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: 0 to 10 for the bound views and 11 for ll_vehicle_type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPublishPathBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local observed fields, ids 0 to 5; the vehicle-type layout from slot 11 is handed to
        // the parent class instead of being kept here.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[11]
            );
        this.layoutOne = (android.widget.LinearLayout) bindings[0];
        this.layoutOne.setTag(null);
        this.textOne = (android.widget.TextView) bindings[1];
        this.textOne.setTag(null);
        // The button sits at slot 10, after the five row layouts and their texts at slots 0 to 9.
        this.buttonMain = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10];
        this.buttonMain.setTag(null);
        this.layoutTwo = (android.widget.LinearLayout) bindings[2];
        this.layoutTwo.setTag(null);
        this.textTwo = (android.widget.TextView) bindings[3];
        this.textTwo.setTag(null);
        this.layoutThree = (android.widget.LinearLayout) bindings[4];
        this.layoutThree.setTag(null);
        this.textThree = (android.widget.TextView) bindings[5];
        this.textThree.setTag(null);
        this.layoutFour = (android.widget.LinearLayout) bindings[6];
        this.layoutFour.setTag(null);
        this.textFour = (android.widget.TextView) bindings[7];
        this.textFour.setTag(null);
        this.layoutFive = (android.widget.LinearLayout) bindings[8];
        this.layoutFive.setTag(null);
        this.textFive = (android.widget.TextView) bindings[9];
        this.textFive.setTag(null);
        setRootTag(root);
        // listeners
        onClickFive = new com.tellelia.trailertiger.click.PositionClickListener(this, 4);
        // These ids match onItemClick. 1 and 2 (layoutTwo, layoutThree) call selectArea, 3 and 4
        // (layoutFour, layoutFive) call pickTime, and 5 (buttonMain) calls toSure.
        onClickButton = new com.tellelia.trailertiger.click.PositionClickListener(this, 5);
        onClickThree = new com.tellelia.trailertiger.click.PositionClickListener(this, 2);
        onClickFour = new com.tellelia.trailertiger.click.PositionClickListener(this, 3);
        onClickTwo = new com.tellelia.trailertiger.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit 0x40 is set, but it is part of every read mask (0x49,
                // 0x4a, 0x4c, 0x58, 0x68), so the first pass also reads and registers all five
                // LiveData values.
                mDirtyFlags = 0x40L;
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
        // 35: id of the viewModel variable
        if (35 == variableId) {

                setViewModel((com.tellelia.trailertiger.viewmodel.PublishPathViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.tellelia.trailertiger.viewmodel.PublishPathViewModel ViewModel) {
        // The view model uses local id 3, so its bit is 0x8 and not 0x1.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all five read masks, so a new view model re-fetches and re-registers every
            // LiveData; with null, the registrations are dropped and all five texts are set to
            // null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each id has its own handler, and the bit it sets is 1 shifted left by that id;
                // for example, id 4 gives 0x10 and id 5 gives 0x20.
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModel((com.tellelia.trailertiger.viewmodel.PublishPathViewModel) object, fieldId);
            case 4 :
                return onChangePrice((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeAmount((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<java.lang.String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.trailertiger.viewmodel.PublishPathViewModel ViewModel, int fieldId) {
        // Only the whole-object id 0 is handled here, so a single property notification from the
        // view model returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(androidx.lifecycle.MutableLiveData<java.lang.String> Price, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmount(androidx.lifecycle.MutableLiveData<java.lang.String> Amount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes arriving during the
            // writes below set new bits for another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.String viewModelDescriptionGetValue = null;
        com.tellelia.trailertiger.viewmodel.PublishPathViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelAmountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescriptionGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelPriceGet = null;


        // 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x49L) != 0) {

                        // The Title slot is filled from getEndCityName(), registered as id 0 and
                        // shown in textThree.
                        if (viewModel != null) {
                            // read viewModel.Title
                            viewModelTitle = viewModel.getEndCityName();
                        }


                        // With no view model this registers null, which drops the previous
                        // observer at id 0.
                        updateLiveDataRegistration(0, viewModelTitle);


                        // A null LiveData leaves the value null, and textThree is then set to
                        // null.
                        if (viewModelTitle != null) {
                            // read viewModel.Title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x4aL) != 0) {

                        // The Subtitle slot is filled from getCarTypeName(), registered as id 1
                        // and shown in textOne.
                        if (viewModel != null) {
                            // read viewModel.Subtitle
                            viewModelSubtitle = viewModel.getCarTypeName();
                        }


                        updateLiveDataRegistration(1, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.Subtitle.getValue()
                            viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x4cL) != 0) {

                        // The Description slot is filled from getLatestStartTime(), registered as
                        // id 2 and shown in textFive.
                        if (viewModel != null) {
                            // read viewModel.Description
                            viewModelDescriptionGet = viewModel.getLatestStartTime();
                        }


                        updateLiveDataRegistration(2, viewModelDescriptionGet);


                        if (viewModelDescriptionGet != null) {
                            // read viewModel.Description.getValue()
                            viewModelDescriptionGetValue = viewModelDescriptionGet.getValue();
                        }
                }
                if ((dirtyFlags & 0x58L) != 0) {

                        // The Price slot is filled from getStartCityName(), registered as id 4 and
                        // shown in textTwo.
                        if (viewModel != null) {
                            // read viewModel.Price
                            viewModelPrice = viewModel.getStartCityName();
                        }


                        updateLiveDataRegistration(4, viewModelPrice);


                        if (viewModelPrice != null) {
                            // read viewModel.Price.getValue()
                            viewModelPriceGet = viewModelPrice.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        // The Amount slot is filled from getEarliestStartTime(), registered as id
                        // 5 and shown in textFour.
                        if (viewModel != null) {
                            // read viewModel.Amount
                            viewModelAmount = viewModel.getEarliestStartTime();
                        }


                        updateLiveDataRegistration(5, viewModelAmount);


                        if (viewModelAmount != null) {
                            // read viewModel.Amount.getValue()
                            viewModelAmountGetValue = viewModelAmount.getValue();
                        }
                }
        }
        // Example: a change on the car-type LiveData sets 0x2. Of the write masks only 0x4a
        // contains it, so textOne alone is rewritten.
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, viewModelSubtitleGetValue);
        }
        // Runs only on a full invalidation (bit 0x40), so the click listeners are attached once,
        // not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buttonMain.setOnClickListener(onClickButton);
            this.layoutTwo.setOnClickListener(onClickTwo);
            this.layoutThree.setOnClickListener(onClickThree);
            this.layoutFour.setOnClickListener(onClickFour);
            this.layoutFive.setOnClickListener(onClickFive);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTwo, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThree, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFour, viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFive, viewModelDescriptionGetValue);
        }
    }

    @Override
    public final void onItemClick(int viewId, View v) {
        // Ids outside 1 to 5 do nothing.
        switch(viewId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tellelia.trailertiger.viewmodel.PublishPathViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // layoutTwo (id 1) and layoutThree (id 2) differ only in the int passed to
                    // selectArea: 1 or 2.
                    viewModel.selectArea(((int) (1)));
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tellelia.trailertiger.viewmodel.PublishPathViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectArea(((int) (2)));
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tellelia.trailertiger.viewmodel.PublishPathViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // layoutFour (id 3) and layoutFive (id 4) differ only in the int passed to
                    // pickTime: 1 or 2.
                    viewModel.pickTime(((int) (1)));
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tellelia.trailertiger.viewmodel.PublishPathViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.pickTime(((int) (2)));
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tellelia.trailertiger.viewmodel.PublishPathViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The button (id 5) calls toSure with no argument, and only when a view model
                    // is set.
                    viewModel.toSure();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.Title
        0x2L: viewModel.Subtitle
        0x4L: viewModel.Description
        0x8L: viewModel
        0x10L: viewModel.Price
        0x20L: viewModel.Amount
        0x40L: listeners
    */
}
