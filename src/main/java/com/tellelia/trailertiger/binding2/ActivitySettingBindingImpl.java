/*
 * Concrete binding for the settings layout: it shows two on/off switch images and a nickname text,
 * hides two texts when isRegistWx is true, and sends five clicks to the settings view model. It
 * observes the view model and three of its LiveData values through four local fields, and each
 * change sets its own dirty bit. executeBindings reads the flags once and recomputes only the
 * sections whose mask covers a set bit. It re-registers the LiveData it read, then writes the
 * results to the views. invalidateAll sets the full-refresh bit, which also attaches the click
 * listeners and sets the cache text.
 */
package com.tellelia.trailertiger.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.databinding.ActivitySettingBinding;
import com.tellelia.trailertiger.model.User;
import com.tellelia.trailertiger.viewmodel.SettingViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements PositionClickListener.PositionClickCallback{

    private static final IncludedLayouts sIncludes;
    /**
     * Ids for two views without binding tags, placed in slots 9 and 10 of the eleven-slot bindings
     * array; slots 0 to 8 come from tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_lay_checkupdate, 9);
        sViewsWithIds.put(R.id.but_logout, 10);
    }

    /**
     * Bit 0x1 marks a userLive change, 0x2 a view model change, 0x4 a noticeState change, 0x8 a
     * voiceState change and 0x10 a full refresh. The constructor replaces the starting value
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ImageView ivNotify;
    private final ImageView ivAutoUpdate;
    private final LinearLayout llAccount;
    private final LinearLayout llCheckUpdate;
    private final LinearLayout llAbout;
    private final View.OnClickListener mListener4;
    private final View.OnClickListener mListener3;
    private final View.OnClickListener mListener1;
    private final View.OnClickListener mListener5;
    private final View.OnClickListener mListener2;

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 is userLive, 1 the view model, 2 noticeState and 3 voiceState,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (QMUIRoundButton) bindings[10]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
        );
        this.leftLayout.setTag(null);
        this.ivNotify = (ImageView) bindings[1];
        this.ivNotify.setTag(null);
        this.ivAutoUpdate = (ImageView) bindings[2];
        this.ivAutoUpdate.setTag(null);
        this.llAccount = (LinearLayout) bindings[3];
        this.llAccount.setTag(null);
        this.llCheckUpdate = (LinearLayout) bindings[4];
        this.llCheckUpdate.setTag(null);
        this.llAbout = (LinearLayout) bindings[5];
        this.llAbout.setTag(null);
        this.cacheText.setTag(null);
        this.passwordText.setTag(null);
        this.logoutText.setTag(null);
        setRootTag(root);
        // listeners
        mListener4 = new PositionClickListener(this, 4);
        mListener3 = new PositionClickListener(this, 3);
        mListener1 = new PositionClickListener(this, 1);
        mListener5 = new PositionClickListener(this, 5);
        // Each source id picks a case in onItemClick; executeBindings attaches these listeners to
        // the views on a full refresh.
        mListener2 = new PositionClickListener(this, 2);
        // invalidate all flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 instead of OR-ing drops any pending bits. Nothing is lost, because 0x10
            // is part of every section mask (0x13, 0x16, 0x1a) and so makes every section
            // recompute.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 35 is the variable id for viewModel; other ids return false without changing anything.
        if (35 == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids here must match the slots passed to updateLiveDataRegistration
                // and updateRegistration, or a change would set the wrong dirty bit.
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<User>) object, fieldId);
            case 2 :
                return onChangeViewModelNotice((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((SettingViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<User> UserLive, int fieldId) {
        // Only field id 0 counts as a change here, and the same holds for the other three
        // handlers.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNotice(androidx.lifecycle.MutableLiveData<Integer> NoticeState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SettingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<Integer> VoiceState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(SettingViewModel ViewModel) {
        // Observing the model in slot 1 and setting 0x2 makes the next pass re-read all three
        // LiveData values from the new model, since 0x2 is in each section mask.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean viewModelHasAttch;
        // Each case does nothing when no view model is set. The listeners wired in executeBindings
        // give ivNotify id 1 (toggleNotice), ivAutoUpdate 2 (toggleVoice), llAccount 3
        // (openChangePassword), llCheckUpdate 4 (openChangeMobile) and llAbout 5 (unbindWx).
        switch (sourceId) {
        case  1: {
            viewModelHasAttch = viewModel != null;
            if (viewModelHasAttch) {
                viewModel.toggleNotice();
            }
            break;
        }
        case  3: {
            viewModelHasAttch = viewModel != null;
            if (viewModelHasAttch) {
                viewModel.openChangePassword();
            }
            break;
        }
        case  4: {
            viewModelHasAttch = viewModel != null;
            if (viewModelHasAttch) {
                viewModel.openChangeMobile();
            }
            break;
        }
        case  2: {
            viewModelHasAttch = viewModel != null;
            if (viewModelHasAttch) {
                viewModel.toggleVoice();
            }
            break;
        }
        case  5: {
            viewModelHasAttch = viewModel != null;
            if (viewModelHasAttch) {
                viewModel.unbindWx();
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewModelCount = 0;
        String viewModelUserNickname = null;
        Boolean viewModelUserIsRegistWx = null;
        User viewModelUser = null;
        String stringValue = "V1.0.4";
        Integer viewModelNoticeStateValue = null;
        Integer viewModelVoiceStateValue = null;
        boolean viewModelNoticeAutoInteger1 = false;
        boolean viewModelVoiceAutoInteger1 = false;
        Drawable viewModelNoticeDrawableIvNotifyAndroidDrawableIcTrTurnOnIvNotifyAndroidDrawableIcTrTurnOff = null;
        LiveData<User> viewModelUserLive = null;
        Drawable viewModelVoiceDrawableIvAutoUpdateAndroidDrawableIcTrTurnOnIvAutoUpdateAndroidDrawableIcTrTurnOff = null;
        LiveData<Integer> viewModelNoticeState = null;
        LiveData<Integer> viewModelVoiceState = null;
        // The field is read once, so every read in this pass uses the same model even if
        // setViewModel runs meanwhile.
        SettingViewModel viewModel = this.viewModel;
        String viewModelUserNicknameJavaLangStringString = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1f covers all five bits, so the computation is skipped only when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x13 means a full refresh, a new view model or a userLive change. For example,
                // if only noticeState changed, the flags are 0x4 and 0x13 & 0x4 = 0, so this
                // section and the text updates below are skipped.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userLive
                            viewModelUserLive = viewModel.getUserLive();
                        }
                        // Re-registering on each pass keeps slot 0 observing the LiveData the
                        // model returns now; passing null when there is no model ends that
                        // observation.
                        updateLiveDataRegistration(0, viewModelUserLive);


                        if (viewModelUserLive != null) {
                            // read viewModel.userLive.getValue()
                            viewModelUser = viewModelUserLive.getValue();
                        }


                        if (viewModelUser != null) {
                            // read viewModel.userLive.getValue().nickname
                            viewModelUserNickname = viewModelUser.nickname;
                            // read viewModel.userLive.getValue().isRegistWx()
                            viewModelUserIsRegistWx = viewModelUser.isRegistWx();
                        }
                        // read viewModel.userLive.getValue().nickname
                        viewModelUserNicknameJavaLangStringString = (viewModelUserNickname);
                        // A missing user or a null isRegistWx unboxes to false, which gives
                        // View.VISIBLE; true gives View.GONE for both texts updated below.
                        boolean viewModelUserIsRegistWxUnboxed = safeUnbox(viewModelUserIsRegistWx);
                        if((dirtyFlags & 0x13L) != 0) {
                            if(viewModelUserIsRegistWxUnboxed) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // read viewModel.userLive.getValue().isRegistWx() ? View.GONE : View.VISIBLE
                        viewModelCount = viewModelUserIsRegistWxUnboxed ? View.GONE : View.VISIBLE;
                }
                // 0x16 means a full refresh, a new view model or a noticeState change.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.noticeState
                            viewModelNoticeState = viewModel.getNoticeState();
                        }
                        // Slot 2 follows noticeState, so its changes set 0x4 through
                        // onFieldChange.
                        updateLiveDataRegistration(2, viewModelNoticeState);


                        if (viewModelNoticeState != null) {
                            // read viewModel.noticeState.getValue()
                            viewModelNoticeStateValue = viewModelNoticeState.getValue();
                        }


                        // read viewModel.noticeState.getValue() == 1
                        viewModelNoticeAutoInteger1 = safeUnbox(viewModelNoticeStateValue) == 1;
                        if((dirtyFlags & 0x16L) != 0) {
                            if(viewModelNoticeAutoInteger1) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // Only a value of exactly 1 selects the on image. null unboxes to 0, so a
                        // missing value and a value of 2 both show the off image.
                        if (viewModelNoticeAutoInteger1) {
                            viewModelNoticeDrawableIvNotifyAndroidDrawableIcTrTurnOnIvNotifyAndroidDrawableIcTrTurnOff = AppCompatResources.getDrawable(ivNotify.getContext(), R.drawable.ic_tr_turn_on);
                        } else {
                            viewModelNoticeDrawableIvNotifyAndroidDrawableIcTrTurnOnIvNotifyAndroidDrawableIcTrTurnOff = AppCompatResources.getDrawable(ivNotify.getContext(), R.drawable.ic_tr_turn_off);
                        }
                }
                // 0x1a means a full refresh, a new view model or a voiceState change. The voice
                // image follows the same rule as the notice image: only 1 selects the on image.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.voiceState
                            viewModelVoiceState = viewModel.getVoiceState();
                        }
                        // Slot 3 tracks voiceState, so its changes set 0x8 through onFieldChange.
                        updateLiveDataRegistration(3, viewModelVoiceState);


                        if (viewModelVoiceState != null) {
                            // read viewModel.voiceState.getValue()
                            viewModelVoiceStateValue = viewModelVoiceState.getValue();
                        }


                        // read viewModel.voiceState.getValue() == 1
                        viewModelVoiceAutoInteger1 = safeUnbox(viewModelVoiceStateValue) == 1;
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelVoiceAutoInteger1) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        if (viewModelVoiceAutoInteger1) {
                            viewModelVoiceDrawableIvAutoUpdateAndroidDrawableIcTrTurnOnIvAutoUpdateAndroidDrawableIcTrTurnOff = AppCompatResources.getDrawable(ivAutoUpdate.getContext(), R.drawable.ic_tr_turn_on);
                        } else {
                            viewModelVoiceDrawableIvAutoUpdateAndroidDrawableIcTrTurnOnIvAutoUpdateAndroidDrawableIcTrTurnOff = AppCompatResources.getDrawable(ivAutoUpdate.getContext(), R.drawable.ic_tr_turn_off);
                        }
                }
        }
        // Views are written only for the sections that ran, so each image keeps its last drawable
        // while its own bits are clear.
        if ((dirtyFlags & 0x16L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivNotify, viewModelNoticeDrawableIvNotifyAndroidDrawableIcTrTurnOnIvNotifyAndroidDrawableIcTrTurnOff);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivAutoUpdate, viewModelVoiceDrawableIvAutoUpdateAndroidDrawableIcTrTurnOnIvAutoUpdateAndroidDrawableIcTrTurnOff);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // passwordText gets the nickname, and it and logoutText share the one visibility value
            // computed from isRegistWx.
            TextViewBindingAdapter.setText(this.passwordText, viewModelUserNicknameJavaLangStringString);
            this.passwordText.setVisibility(viewModelCount);
            this.logoutText.setVisibility(viewModelCount);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners and the constant cache text are set only on a full refresh, which the
            // constructor triggers through invalidateAll.
            this.ivNotify.setOnClickListener(mListener1);
            this.ivAutoUpdate.setOnClickListener(mListener2);
            this.llAccount.setOnClickListener(mListener3);
            this.llCheckUpdate.setOnClickListener(mListener4);
            this.llAbout.setOnClickListener(mListener5);
            TextViewBindingAdapter.setText(this.cacheText, stringValue);
        }
    }
}
