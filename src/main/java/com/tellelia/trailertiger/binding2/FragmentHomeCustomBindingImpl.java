/*
 * Binds a HomeCustomViewModel to a fragment layout. The model's LiveData and getters set the text
 * and visibility of views, and text typed into four DelEditText fields is written back to the
 * model by inverse listeners. Changes set bits in dirtyFlags through onFieldChange, setViewModel
 * or invalidateAll, and requestRebind schedules executeBindings. executeBindings takes and clears
 * those bits under a lock, reads only the values whose bits are set, and then applies them to
 * views. Clicks on four views reach onItemClick through PositionClickListener with a source id,
 * and each id starts a model action.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.view.InputTextWatcher;
import com.tellelia.trailertiger.viewmodel.HomeCustomViewModel;
import com.torverio.base.widget.DelEditText;

public class FragmentHomeCustomBindingImpl extends FragmentHomeCustomBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expressions to slots 16 to 21 of the
     * bindings array. The private constructor casts those slots and passes them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.center, 18);
        sViewsWithIds.put(R.id.qm_view_pager, 19);
        sViewsWithIds.put(R.id.fl_end_chose, 20);
        sViewsWithIds.put(R.id.img_banner, 21);
    }

    /**
     * Bound views that only this class holds. The constructor casts each one from its bindings
     * slot and clears its tag.
     */
    private final LinearLayout llActions;
    private final TextView tvHint;
    private final DelEditText etTitle;
    private final DelEditText etPrice;
    private final TextView tvTip;
    private final QMUIRoundButton btnSubmit;
    private final TextView tvLabel;
    private final DelEditText etDescription;
    private final LinearLayout llExtra;
    /**
     * Built once in the constructor. Each listener carries the source id that onItemClick switches
     * on, and mCallback5 carries id 4.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback2;
    /**
     * When etTitle's text changes, reads it as a String and passes it to setDestPhone. It does
     * nothing while no view model is set, and it is attached only on a full rebind.
     */
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleName = TextViewBindingAdapter.getTextString(etTitle);
            HomeCustomViewModel viewModel = FragmentHomeCustomBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setDestPhone(titleName);
            }
        }
    };
    /**
     * Writes etPrice's text to the model through setDestContact. Like the other inverse listeners,
     * it skips the write when viewModel is null.
     */
    private InverseBindingListener priceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String priceName = TextViewBindingAdapter.getTextString(etPrice);
            HomeCustomViewModel viewModel = FragmentHomeCustomBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setDestContact(priceName);

            }
        }
    };
    /**
     * Writes etDescription's text to the model through setSendContact.
     */
    private InverseBindingListener descWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String descName = TextViewBindingAdapter.getTextString(etDescription);
            HomeCustomViewModel viewModel = FragmentHomeCustomBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setSendContact(descName);

            }
        }
    };
    /**
     * Writes searchEdit's text to the model through setSendPhone.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(searchEdit);
            HomeCustomViewModel viewModel = FragmentHomeCustomBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setSendPhone(textString);
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 stand for the LiveData slots 0 to 7, and slot 1 (0x2) is the model itself.
     * Bits 0x100 to 0x800 stand for the model properties 30, 29, 9 and 8, and 0x1000 means a full
     * rebind. Every read and write outside executeBindings' local copy happens inside
     * synchronized(this).
     */
    private long dirtyFlags;
    /**
     * The InputTextWatcher now added to all four edit fields. It is kept so that it can be removed
     * before a different one is attached, and it is null when none is attached.
     */
    private InputTextWatcher attachedWatcher;

    public FragmentHomeCustomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills a 22-slot array. Tagged views go to
        // their own indexes and the views in sViewsWithIds go to 16 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentHomeCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observer slots. It matches cases 0 to 7 in onFieldChange and
        // the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 8
                , (QMUILinearLayout) bindings[18]
                , (FrameLayout) bindings[20]
                , (BGABanner) bindings[21]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[8]
                , (MapView) bindings[16]
                , (QMUIViewPager) bindings[19]
                , (DelEditText) bindings[6]
                , (TextView) bindings[5]);
        // -1 sets every bit until invalidateAll below replaces it with 0x1000, which alone passes
        // every mask in executeBindings.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find each view, so those tags are free
        // again.
        this.imgUp.setTag(null);
        this.imgDown.setTag(null);
        this.tabLayout.setTag(null);
        this.serviceLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.llActions = (LinearLayout) bindings[1];
        this.llActions.setTag(null);
        this.tvHint = (TextView) bindings[10];
        this.tvHint.setTag(null);
        this.etTitle = (DelEditText) bindings[11];
        this.etTitle.setTag(null);
        this.etPrice = (DelEditText) bindings[12];
        this.etPrice.setTag(null);
        this.tvTip = (TextView) bindings[13];
        this.tvTip.setTag(null);
        this.btnSubmit = (QMUIRoundButton) bindings[15];
        this.btnSubmit.setTag(null);
        this.tvLabel = (TextView) bindings[2];
        this.tvLabel.setTag(null);
        this.etDescription = (DelEditText) bindings[7];
        this.etDescription.setTag(null);
        this.llExtra = (LinearLayout) bindings[9];
        this.llExtra.setTag(null);
        this.searchEdit.setTag(null);
        this.tvStartPosition.setTag(null);
        // Stores this binding on the root view, so that it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        // Must come after the callbacks are created, because the first executeBindings attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns the flags rather than OR-ing them. Every view block in executeBindings tests a mask
     * that includes 0x1000, so all views refresh and all listeners and watchers are attached
     * again.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBannerVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeModel((HomeCustomViewModel) object, fieldId);
            case 2:
                return onChangeCount((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeSubmitEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeCheckedFlag((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeHintText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeUploading((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeDescText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole model changed and sets 0x2, which reruns every block that depends
     * on the model. Ids 30, 29, 9 and 8 set only the bit that executeBindings pairs with
     * getSendPhone, getSendContact, getDestPhone and getDestContact respectively. Any other id
     * returns false.
     */
    private boolean onChangeModel(HomeCustomViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like each LiveData handler below, this reacts only to fieldId 0, the stored value. Here that
     * is slot 7, which executeBindings fills from getEndLocationLive.
     */
    private boolean onChangeDescText(MutableLiveData<String> DescText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUploading(MutableLiveData<Boolean> Uploading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBannerVisible(MutableLiveData<Boolean> BannerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubmitEnabled(MutableLiveData<Boolean> SubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(MutableLiveData<Integer> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckedFlag(MutableLiveData<Boolean> CheckedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHintText(MutableLiveData<String> HintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((HomeCustomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration(1) moves the slot 1 observer from the old model to the new one. Bit 0x2
     * then makes every block that depends on the model read the new instance.
     */
    public void setViewModel(HomeCustomViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. A change that arrives while binding is in
        // progress sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeCustomViewModel viewModel = this.viewModel;
        String countString = null;
        int VisibleViewValue = 0;
        String hintTextValue = null;
        int iconLeftVisible = 0;
        int countVisible = 0;
        String selfSenderPhoneValue = null;
        String titleValue = null;
        String descTextValue = null;
        InputTextWatcher countValue = null;
        int loadingVisible = 0;
        int loadingViewVisible = 0;
        int loadTipVisible = 0;
        String selfPhoneValue = null;
        String selfNameValue = null;

        // 0x1fff covers all thirteen trigger bits. When none of them is set, nothing is read from
        // the model.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // updateLiveDataRegistration(0) points slot 0's observer at the current LiveData, or
            // drops it when the model is null. safeUnbox turns a null value into false, so
            // btnSubmit stays GONE until the LiveData holds true.
            if ((dirtyFlags & 0x1003L) != 0) {
                LiveData<Boolean> bannerVisible = null;
                if (viewModel != null) {
                    bannerVisible = viewModel.getCanSubmitLive();
                }
                updateLiveDataRegistration(0, bannerVisible);

                boolean BannerVisibleValue = safeUnbox(bannerVisible != null ? bannerVisible.getValue() : null);
                if ((dirtyFlags & 0x1003L) != 0) {
                    if (BannerVisibleValue) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                VisibleViewValue = BannerVisibleValue ? View.VISIBLE : View.GONE;
            }

            // getSendPhone is a plain getter. It is read again only on a model change, a full
            // rebind, or property 30 (0x100).
            if ((dirtyFlags & 0x1102L) != 0) {
                if (viewModel != null) {
                    selfPhoneValue = viewModel.getSendPhone();
                }
            }
            // For example, a value of 3 sets tvLabel to "3" and makes llActions VISIBLE. A value
            // of 0 makes llActions GONE, and a null value both hides it and sets the label text to
            // null.
            if ((dirtyFlags & 0x1006L) != 0) {
                LiveData<Integer> count = null;
                if (viewModel != null) {
                    count = viewModel.getNumLive();
                }
                updateLiveDataRegistration(2, count);

                Integer countV = null;
                if (count != null) {
                    countV = count.getValue();
                }

                int CountVisibles = safeUnbox(countV);

                countString = countV != null ? countV.toString() : null;

                boolean draw = (0 < CountVisibles);

                if ((dirtyFlags & 0x1006L) != 0) {
                    if (draw) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                countVisible = draw ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1402L) != 0) {
                if (viewModel != null) {
                    titleValue = viewModel.getDestPhone();
                }
            }

            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    selfSenderPhoneValue = viewModel.getDestContact();
                }
            }

            // Slot 3 reads getSubmitLoadingLive. A null value or false hides imgDown.
            if ((dirtyFlags & 0x100aL) != 0) {
                LiveData<Boolean> submit = null;
                if (viewModel != null) {
                    submit = viewModel.getSubmitLoadingLive();
                }

                updateLiveDataRegistration(3, submit);

                boolean uploadViewVisibles = safeUnbox(submit != null ? submit.getValue() : null);
                if ((dirtyFlags & 0x100aL) != 0) {
                    if (uploadViewVisibles) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // INVISIBLE rather than GONE keeps imgDown's space while it is hidden. imgUp
                // below is handled the same way.
                loadingVisible = uploadViewVisibles ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 0x1202L) != 0) {
                if (viewModel != null) {
                    descTextValue = viewModel.getSendContact();
                }
            }

            // Slot 4 reads getVisibleLive. true shows imgUp, and false or null makes it INVISIBLE.
            if ((dirtyFlags & 0x1012L) != 0) {
                LiveData<Boolean> visible = null;
                if (viewModel != null) {
                    visible = viewModel.getVisibleLive();
                }

                updateLiveDataRegistration(4, visible);

                boolean VisibleBoolean = safeUnbox(visible != null ? visible.getValue() : null);
                if ((dirtyFlags & 0x1012L) != 0) {
                    if (VisibleBoolean) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                iconLeftVisible = VisibleBoolean ? View.VISIBLE : View.INVISIBLE;
            }

            // Slot 5 reads the start location text for tvStartPosition. The text stays null when
            // the model or the LiveData is missing.
            if ((dirtyFlags & 0x1022L) != 0) {
                LiveData<String> startLocation = null;
                if (viewModel != null) {
                    startLocation = viewModel.getStartLocationLive();
                }

                updateLiveDataRegistration(5, startLocation);

                if (startLocation != null) {
                    selfNameValue = startLocation.getValue();
                }
            }

            // One flag drives two views in opposite ways. true gives llExtra VISIBLE and tvTip
            // GONE, while false or null gives llExtra GONE and tvTip VISIBLE.
            if ((dirtyFlags & 0x1042L) != 0) {
                LiveData<Boolean> loading = null;
                if (viewModel != null) {
                    loading = viewModel.getLoadingLive();
                }

                updateLiveDataRegistration(6, loading);

                boolean LoadingViewVisibles = safeUnbox(loading != null ? loading.getValue() : null);
                if ((dirtyFlags & 0x1042L) != 0) {
                    if (LoadingViewVisibles) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    }
                }

                loadingViewVisible = LoadingViewVisibles ? View.VISIBLE : View.GONE;

                loadTipVisible = LoadingViewVisibles ? View.GONE : View.VISIBLE;
            }

            // Slot 7 reads the end location text for tvHint.
            if ((dirtyFlags & 0x1082L) != 0) {
                LiveData<String> endLocation = null;
                if (viewModel != null) {
                    endLocation = viewModel.getEndLocationLive();
                }

                updateLiveDataRegistration(7, endLocation);

                if (endLocation != null) {
                    hintTextValue = endLocation.getValue();
                }
            }

            // The shared InputTextWatcher is fetched only when the model changes or on a full
            // rebind.
            if ((dirtyFlags & 0x1002L) != 0) {
                if (viewModel != null) {
                    countValue = viewModel.getSendContactWatcher();
                }
            }
        }

        // Views are updated only after every value has been computed. Each block tests the same
        // mask as the block that computed its value, so a default left unset is never applied.
        if ((dirtyFlags & 0x1012L) != 0) {
            this.imgUp.setVisibility(iconLeftVisible);
        }

        if ((dirtyFlags & 0x100aL) != 0) {
            this.imgDown.setVisibility(loadingVisible);
        }

        // setTextWatcher with null before and on listeners installs a watcher that calls the
        // inverse listener after each text change. It replaces any watcher it installed earlier on
        // that view.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.serviceLayout.setOnClickListener(mCallback3);
            this.bottomLayout.setOnClickListener(mCallback2);
            this.llActions.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.etTitle, null, null, null, titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPrice, null, null, null, priceWatcher);
            this.btnSubmit.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.etDescription, null, null, null, descWatcher);
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, phoneWatcher);
        }
        if ((dirtyFlags & 0x1006L) != 0) {
            this.llActions.setVisibility(countVisible);
            TextViewBindingAdapter.setText(this.tvLabel, countString);
        }

        if ((dirtyFlags & 0x1082L) != 0) {
            TextViewBindingAdapter.setText(this.tvHint, hintTextValue);
        }

        if ((dirtyFlags & 0x1402L) != 0) {
            // The setText adapter skips the write when the text is already equal. This keeps a
            // value that the inverse listener just pushed to the model from being written back and
            // moving the cursor.
            TextViewBindingAdapter.setText(this.etTitle, titleValue);
        }

        if ((dirtyFlags & 0x1002L) != 0) {
            // Removes the old watcher from all four fields before attaching the new one, so no
            // field holds two. With a null model, countValue stays null and the fields end up with
            // no watcher.
            if (attachedWatcher != null) {
                this.etTitle.removeTextChangedListener(attachedWatcher);
                this.etPrice.removeTextChangedListener(attachedWatcher);
                this.etDescription.removeTextChangedListener(attachedWatcher);
                this.searchEdit.removeTextChangedListener(attachedWatcher);
            }
            attachedWatcher = countValue;
            if (countValue != null) {
                this.etTitle.addTextChangedListener(countValue);
                this.etPrice.addTextChangedListener(countValue);
                this.etDescription.addTextChangedListener(countValue);
                this.searchEdit.addTextChangedListener(countValue);
            }
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.etPrice, selfSenderPhoneValue);
        }
        if ((dirtyFlags & 0x1042L) != 0) {
            this.tvTip.setVisibility(loadTipVisible);

            this.llExtra.setVisibility(loadingViewVisible);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            this.btnSubmit.setVisibility(VisibleViewValue);
        }

        if ((dirtyFlags & 0x1202L) != 0) {
            TextViewBindingAdapter.setText(this.etDescription, descTextValue);
        }


        if ((dirtyFlags & 0x1102L) != 0) {
            TextViewBindingAdapter.setText(this.searchEdit, selfPhoneValue);
        }

        if ((dirtyFlags & 0x1022L) != 0) {
            TextViewBindingAdapter.setText(this.tvStartPosition, selfNameValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                HomeCustomViewModel viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.openOrderList();
                }
                break;
            }
            case 2: {
                HomeCustomViewModel viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.chooseAddress(2);

                }
                break;
            }
            case 3: {
                HomeCustomViewModel viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.chooseAddress(3);
                }
                break;
            }
            case 4: {
                HomeCustomViewModel viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.submitOrder(true);
                }
                break;
            }
        }
    }

}
