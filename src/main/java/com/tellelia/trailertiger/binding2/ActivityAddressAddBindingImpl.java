/*
 * Keeps the address-entry screen and an AddressAddViewModel in step. View-model values flow into
 * the inputs, the area name text and the default-choice icon, and phone and contact-name edits
 * flow back through two inverse listeners. Change notices from the view model and its two LiveData
 * fields land in onFieldChange, which sets bits in dirtyFlags. executeBindings later takes and
 * clears those bits and updates only the views whose masks match. Clicks on the save button, icon
 * and area row reach onItemClick through PositionClickListener and are dispatched by the position
 * each listener was built with.
 */
package com.tellelia.trailertiger.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.viewmodel.AddressAddViewModel;
import com.torverio.base.widget.DelEditText;
import androidx.appcompat.content.res.AppCompatResources;

public class ActivityAddressAddBindingImpl extends ActivityAddressAddBinding implements PositionClickListener.PositionClickCallback  {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ll_chose_map view has no binding expression, so this table gives it slot 9 in the
        // bindings array; the private constructor hands it to the base class as the second
        // LinearLayout.
        sViewsWithIds.put(R.id.ll_chose_map, 9);
    }
    // views
    @NonNull
    private final DelEditText detailInput;
    // listeners
    private final View.OnClickListener clickListener2;
    /**
     * The three click listeners are built in the constructor with positions 1, 2 and 3 and
     * attached in executeBindings: clickListener2 (1) to areaLayout, clickListener3 (2) to
     * iconView and clickListener (3) to butSave. onItemClick switches on the same numbers, so a
     * position changed here must also change there.
     */
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener;
    /**
     * Attached to phoneInput in executeBindings(). Each edit is copied into viewModel.setPhone and is dropped
     * while no view model is set.
     */
    @NonNull
    private InverseBindingListener streetTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model is read at each edit rather than captured when the listener is made,
            // so a later setViewModel takes effect without attaching the watcher again.
            AddressAddViewModel viewModel = ActivityAddressAddBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(ActivityAddressAddBindingImpl.this.phoneInput);


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPhone(callbackArg0);
            }
        }
    };
    /**
     * Attached to contactNameInput in executeBindings(). Each edit is copied into viewModel.setContactName and
     * is dropped while no view model is set.
     */
    @NonNull
    private InverseBindingListener cityTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // As with the phone watcher, a null view model at edit time means the typed name stays
            // only in the view.
            AddressAddViewModel viewModel = ActivityAddressAddBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(ActivityAddressAddBindingImpl.this.contactNameInput);


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setContactName(callbackArg0);
            }
        }
    };
    // Dirty Flag
    private  long dirtyFlags = -1L;

    public ActivityAddressAddBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-element array, slots 0 to 9, from the views tagged in the layout
        // plus the one listed in sViewsWithIds; every slot index cast below must match that
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }
    private ActivityAddressAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 covers the three observed objects that onFieldChange handles: the area
        // name LiveData, the choose state LiveData and the view model.
        super(bindingComponent, root, /* num flag bindings */ 3
        , (QMUIRoundButton) bindings[8]
        , (DelEditText) bindings[6]
        , (DelEditText) bindings[1]
        , (DelEditText) bindings[2]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        );
        // These views were located through their layout tags, so the tags are cleared once each
        // view is held by a field.
        this.butSave.setTag( null);
        this.detailAddressInput.setTag( null);
        this.contactNameInput.setTag( null);
        this.phoneInput.setTag( null);
        this.iconView.setTag( null);
        this.parentLayout.setTag( null);
        this.areaLayout.setTag( null);
        // detailInput, slot 5, is held only in this class; executeBindings fills it from
        // viewModel.getPosition().
        this.detailInput = (DelEditText) bindings[5];
        this.detailInput.setTag( null);
        this.areaNameView.setTag( null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 3);
        clickListener2 = new PositionClickListener(this, 1);
        clickListener3 = new PositionClickListener(this, 2);
        // Sets 0x80 so the first executeBindings reads every value and attaches all listeners and
        // watchers.
        invalidateAll();
    }
    /**
     * Slot 0 is the areaName LiveData (bit 0x1), slot 1 the chooseState LiveData (0x2), and slot 2
     * the view model itself. These numbers must match the registration calls in executeBindings() and
     * setViewModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeAreaName((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeChooseState((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onViewModelFieldChange((AddressAddViewModel) object, fieldId);
            }
        }
        // Returning false tells the base class that nothing relevant changed, so no rebind is
        // requested.
        return false;
    }
    private boolean onChangeAreaName(androidx.lifecycle.MutableLiveData<String> viewModelAreaName2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like onChangeAreaName, but for chooseState and bit 0x2; only fieldId 0 counts.
     */
    private boolean onChangeChooseState(androidx.lifecycle.MutableLiveData<Integer> viewModelChooseState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 0 means everything changed and sets 0x4, which every mask in executeBindings() includes. Single
     * fields map as 19 to 0x8 contact name, 24 to 0x10 phone, 25 to 0x20 position and 1 to 0x40
     * detail address.
     */
    private boolean onViewModelFieldChange(AddressAddViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 24: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        // Any other field id returns false, so view-model properties this binding does not show
        // cause no rebind.
        return false;
    }
    /**
     * Only variable id 35 is accepted and routed to setViewModel. A value of another type under
     * that id fails the cast, and any other id returns false so the caller knows it was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((AddressAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask in executeBindings(), and it is the only bit that attaches listeners and
            // text watchers.
            dirtyFlags = 0x80L;
        }
        // requestRebind leads to executeBindings, which consumes the flags set here.
        requestRebind();
    }

    public void setViewModel(@Nullable AddressAddViewModel viewModel) {
        // Moves the slot 2 observer from the old view model to this one, so its property changes
        // reach onViewModelFieldChange; with null it only stops observing the old one.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 appears in every mask, so a new view model refreshes every bound view. It does
            // not re-attach listeners, which only 0x80 does.
            dirtyFlags |= 0x4L;
        }
        // Lets listeners registered on this binding learn that the view model variable changed.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Example: after invalidateAll the flags are 0x80, which every mask contains, so all values
     * are read and all views set. After only a phone change the flags are 0x10. Only mask 0x94
     * matches, so getPhone is read and just phoneInput is updated, while the area name and icon
     * keep their values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelChooseStateInt1 = false;
        android.graphics.drawable.Drawable iconViewViewViewModelChooseStateInt1IconViewGetContextGetDrawableIcDefaultOnIconViewGetContextGetDrawableIcDefaultOff = null;
        int dataBindingIfViewModelPositionIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String areaNameViewViewModelAreaName2 = null;
        java.lang.String inputFieldJavaLangStringViewModelContactName = null;
        androidx.lifecycle.MutableLiveData<Integer> viewModelChooseState = null;
        androidx.lifecycle.MutableLiveData<String> viewModelAreaName2 = null;
        AddressAddViewModel viewModel = this.viewModel;
        java.lang.String viewModelPhone = null;
        java.lang.String detailInputJavaLangStringViewModelPosition = null;
        java.lang.String detailAddressInputJavaLangStringViewModelDetailAddress = null;

        // 0xff covers bits 0x1 to 0x80, the only ones set outside this method.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x85 is area name 0x1, new view model 0x4 and full rebind 0x80.
            if ((dirtyFlags & 0x85L) != 0) {
                    // read viewModel.getAreaName()
                    if (viewModel != null) {
                        viewModelAreaName2 = viewModel.getAreaName();
                    }
                    // Points slot 0 at the LiveData the current view model returns, or at nothing
                    // when there is no view model, so later value changes come back as bit 0x1.
                    updateLiveDataRegistration(0, viewModelAreaName2);


                if (viewModelAreaName2 != null) {
                    areaNameViewViewModelAreaName2 = viewModelAreaName2.getValue();
                }
            }
            if ((dirtyFlags & 0x86L) != 0) {
                    // read viewModel.getChooseState()
                    if (viewModel != null) {
                        viewModelChooseState = viewModel.getChooseState();
                    }
                    // Same as slot 0, but for chooseState, reporting back as bit 0x2.
                    updateLiveDataRegistration(1, viewModelChooseState);

                // safeUnbox turns a null Integer into 0, so a missing LiveData or unset value
                // shows ic_default_off. Only exactly 1 shows ic_default_on; a value such as 2 also
                // shows off.
                viewModelChooseStateInt1 = ViewDataBinding.safeUnbox(viewModelChooseState != null ? viewModelChooseState.getValue() : null) == 1;
                if((dirtyFlags & 0x86L) != 0) {
                    if(viewModelChooseStateInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // chooseState == 1 ? @drawable/ic_default_on : @drawable/ic_default_off
                    iconViewViewViewModelChooseStateInt1IconViewGetContextGetDrawableIcDefaultOnIconViewGetContextGetDrawableIcDefaultOff = viewModelChooseStateInt1 ? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_default_on) : AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_default_off);
            }
            // 0x94 is phone 0x10 plus 0x4 and 0x80.
            if ((dirtyFlags & 0x94L) != 0) {

                    // read viewModel.getPhone()
                    if (viewModel != null) {
                        viewModelPhone = viewModel.getPhone();
                    }
            }
            // 0xc4 is detail address 0x40 plus 0x4 and 0x80.
            if ((dirtyFlags & 0xc4L) != 0) {
                        // read viewModel.getDetailAddress()
                        java.lang.String viewModelDetailAddress = null;
                    if (viewModel != null) {
                        viewModelDetailAddress = viewModel.getDetailAddress();
                    }


                        // isEmpty is true for both null and "", so detailAddressInput is hidden
                        // (GONE) when there is no detail address; any text, even a single space,
                        // makes it VISIBLE.
                        boolean androidTextTextUtilsIsEmptyViewModelDetailAddress = TextUtils.isEmpty(viewModelDetailAddress);
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(androidTextTextUtilsIsEmptyViewModelDetailAddress) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read TextUtils.isEmpty(viewModel.getDetailAddress()) ? View.GONE : View.VISIBLE
                        dataBindingIfViewModelPositionIsEmptyViewGONEViewVISIBLE = androidTextTextUtilsIsEmptyViewModelDetailAddress ? View.GONE : View.VISIBLE;


                        detailAddressInputJavaLangStringViewModelDetailAddress = viewModelDetailAddress;
            }
            // 0x8c is contact name 0x8 plus 0x4 and 0x80.
            if ((dirtyFlags & 0x8cL) != 0) {

                    // read viewModel.getContactName()
                    if (viewModel != null) {
                        inputFieldJavaLangStringViewModelContactName = viewModel.getContactName();
                    }
            }
            // 0xa4 is position 0x20 plus 0x4 and 0x80.
            if ((dirtyFlags & 0xa4L) != 0) {

                    // read viewModel.getPosition()
                    if (viewModel != null) {
                        detailInputJavaLangStringViewModelPosition = viewModel.getPosition();
                    }
            }
        }
        // Listeners are attached only on a full rebind and stay attached through later partial
        // passes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.butSave.setOnClickListener(this.clickListener);
            // With the three plain watchers null, only the inverse listener is installed. Each
            // text change in contactNameInput calls cityTextWatcher.onChange, and each change in
            // phoneInput calls streetTextWatcher.onChange.
            TextViewBindingAdapter.setTextWatcher(this.contactNameInput, null, null, null, cityTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, streetTextWatcher);
            this.iconView.setOnClickListener(this.clickListener3);
            this.areaLayout.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.detailAddressInput.setVisibility(dataBindingIfViewModelPositionIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.detailAddressInput, detailAddressInputJavaLangStringViewModelDetailAddress);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            TextViewBindingAdapter.setText(this.contactNameInput, inputFieldJavaLangStringViewModelContactName);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // so a value that came from the view's own edit is not written back into it.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhone);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewViewViewModelChooseStateInt1IconViewGetContextGetDrawableIcDefaultOnIconViewGetContextGetDrawableIcDefaultOff);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            TextViewBindingAdapter.setText(this.detailInput, detailInputJavaLangStringViewModelPosition);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.areaNameView, areaNameViewViewModelAreaName2);
        }
    }
    /**
     * callbackArg0 is the position the listener was built with: 3 calls save, 1 calls
     * openAreaSelect and 2 calls toggleChoose. Each reads the view model at click time and does
     * nothing when none is set; any other position is ignored.
     */
    @Override
    public final void onItemClick(int callbackArg0, View callbackArg1) {
        switch(callbackArg0) {
            case 3: {
                AddressAddViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.save();
                }
                return;
            }
            case 1: {
                AddressAddViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openAreaSelect();
                }
                return;
            }
            case 2: {
                AddressAddViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleChoose();
                }
                return;
            }
        }
    }

    /**
     * True from construction until the first pass, because invalidateAll sets 0x80, and after any
     * change until executeBindings clears the flags.
     */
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
