/*
 * Binds a personal-info form to a PersonalInfoVModel: it pushes the avatar URL, the mobile value
 * and the name into the avatar image and two text views, and two inverse listeners write text
 * edits back. Observers on the view model (slot 1) and on two LiveData values (slots 0 and 2) OR
 * bits into mDirtyFlags. requestRebind later runs executeBindings, which snapshots and clears the
 * flags and refreshes only the views whose mask overlaps them. Three PositionClickListener
 * instances route clicks on the avatar, the button container and the submit button to onItemClick
 * with source ids 1, 2 and 3.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.viewmodel.PersonalInfoVModel;
import com.torverio.base.ui.ImageBindingKt;
import com.torverio.base.widget.DelEditText;

public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding implements PositionClickListener.PositionClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	@NonNull
	private final LinearLayout containerLayout;
	@NonNull
	private final LinearLayout buttonContainer;
	@NonNull
	private final TextView summaryText;
	@NonNull
	private final QMUIRoundButton submitButton;
	@Nullable
	private final View.OnClickListener mCallback3;
	@Nullable
	private final View.OnClickListener mCallback1;
	@Nullable
	private final View.OnClickListener mCallback2;
	/**
	 * Fires from the text watcher that executeBindings installs on inputName, and does nothing
	 * while no view model is set.
	 */
	private InverseBindingListener nameCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of viewModel.getName(): writes the edited text back into the view model
			String inverseGetNameToViewModelInputStoreName = TextViewBindingAdapter.getTextString(inputName);
			PersonalInfoVModel viewModel = mViewModel;
			if (viewModel != null) {
				viewModel.setName(inverseGetNameToViewModelInputStoreName);
			}
		}
	};
	/**
	 * Skips the write when either the view model or its mobile LiveData is null.
	 */
	private InverseBindingListener summaryCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of viewModel.getMobile().getValue(): writes the text into the mobile live data
			String inverseGetActorToViewModelInputStoreActor = TextViewBindingAdapter.getTextString(summaryText);
			PersonalInfoVModel viewModel = mViewModel;
			if (viewModel != null) {
				MutableLiveData<String> viewModelMobile = viewModel.getMobile();
				if (viewModelMobile != null) {
					viewModelMobile.setValue(inverseGetActorToViewModelInputStoreActor);
				}
			}
		}
	};
	/**
	 * Starts with every bit set, so hasPendingBindings reports true until the constructor's
	 * invalidateAll narrows the flags to 0x10.
	 */
	private long mDirtyFlags = -1L;

	public ActivityPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	/**
	 * fieldId 0 means the whole view model changed and sets 0x2, which lies in every refresh mask.
	 * fieldId 19 sets 0x8, which only the name mask 0x1a includes, so only inputName is reset. Any
	 * other property returns false.
	 */
	private boolean onChangeViewModel(PersonalInfoVModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		} else if (fieldId == 19) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	/**
	 * executeBindings registers slot 0 to the avatarUrl LiveData, so this sets 0x1, a bit that
	 * only mask 0x13 contains, and only the avatar image reloads.
	 */
	private boolean onChangeNameLiveData(MutableLiveData<String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 2 holds the mobile LiveData, and 0x4 lies only in mask 0x16, so only summaryText is
	 * refreshed.
	 */
	private boolean onChangeSummaryLiveData(MutableLiveData<String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 35 is the only variable this binding accepts, and any other id returns false.
		if (35 == variableId) {
			setViewModel((PersonalInfoVModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x10 lies in every mask that executeBindings tests, so a full pass refreshes all the
			// views and reinstalls the listeners.
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	public void setViewModel(@Nullable PersonalInfoVModel ViewModel) {
		// Moves the slot 1 observer from the old view model to the new one before storing it, so a
		// replaced model no longer marks this binding dirty.
		updateRegistration(1, ViewModel);
		this.mViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId, View v) {
		// viewModel
		PersonalInfoVModel viewModel = mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;

		// Each case reads the view model at click time, so a click before setViewModel does
		// nothing.
		switch (sourceId) {
		case 1: {

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModel.pickAvatar();
			}
			break;
		}
		case 2: {

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModel.changeMobile();
			}
			break;
		}
		case 3: {

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModel.saveInfo();
			}
			break;
		}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are read and cleared together under the lock, so a change that arrives
			// during the pass sets new bits and schedules another rebind instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String androidxDatabindingViewDataBindingSafeUnboxNameToViewModelNameValue = null;
		PersonalInfoVModel viewModel = mViewModel;
		String androidxDatabindingViewDataBindingSafeUnboxSummaryLiveDataValue = null;
		String androidxDatabindingViewDataBindingSafeUnboxAvatarUrlValue = null;
		MutableLiveData<String> safeUnboxSummaryLiveData = null;
		LiveData<String> safeUnboxAvatarUrl = null;

		// Example: a name property change gives 0x8; 0x8 & 0x13 = 0 and 0x8 & 0x16 = 0, but 0x8 &
		// 0x1a = 0x8, so only the name is read and set.
		long Adp0 = dirtyFlags & 0x1fL;
		if (Adp0 != 0) {
			if ((dirtyFlags & 0x13L) != 0) {
				if (viewModel != null) {
					// viewModel.avatarUrl()
					safeUnboxAvatarUrl = viewModel.getAvatarUrl();
				}
				// Registers slot 0 again on each avatar pass, even with null, so the observer
				// follows whichever LiveData the view model returns now.
				this.updateLiveDataRegistration(0, safeUnboxAvatarUrl);

				if (safeUnboxAvatarUrl != null) {
					// read viewModel.avatarUrl().value()
					androidxDatabindingViewDataBindingSafeUnboxAvatarUrlValue = safeUnboxAvatarUrl.getValue();
				}
			}
			if ((dirtyFlags & 0x16L) != 0) {
				if (viewModel != null) {
					// viewModel.getMobile()
					safeUnboxSummaryLiveData = viewModel.getMobile();
				}
				// Slot 2 is registered again in the same way, following the current mobile
				// LiveData.
				this.updateLiveDataRegistration(2, safeUnboxSummaryLiveData);

				if (safeUnboxSummaryLiveData != null) {
					// read viewModel.getMobile().value()
					androidxDatabindingViewDataBindingSafeUnboxSummaryLiveDataValue = safeUnboxSummaryLiveData.getValue();
				}
			}
			if ((dirtyFlags & 0x1aL) != 0) {
				if (viewModel != null) {
					// read viewModel.getName()
					androidxDatabindingViewDataBindingSafeUnboxNameToViewModelNameValue = viewModel.getName();
				}
			}
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			TextViewBindingAdapter.setText(this.inputName, androidxDatabindingViewDataBindingSafeUnboxNameToViewModelNameValue);
		}
		// Listeners and text watchers are installed only on a full rebind, which the constructor's
		// invalidateAll triggers.
		if ((dirtyFlags & 0x10L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.inputName, null, null, null, nameCallback);
			this.avatarImage.setOnClickListener(mCallback1);
			this.buttonContainer.setOnClickListener(mCallback2);
			TextViewBindingAdapter.setTextWatcher(this.summaryText, null, null, null, summaryCallback);
			this.submitButton.setOnClickListener(mCallback3);
		}
		if ((dirtyFlags & 0x13L) != 0) {
			ImageBindingKt.loadImage(this.avatarImage, androidxDatabindingViewDataBindingSafeUnboxAvatarUrlValue, null);
		}
		if ((dirtyFlags & 0x16L) != 0) {
			TextViewBindingAdapter.setText(this.summaryText, androidxDatabindingViewDataBindingSafeUnboxSummaryLiveDataValue);
		}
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

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0: {
			return onChangeNameLiveData(((MutableLiveData<String>) object), fieldId);
		}
		case 1: {
			return onChangeViewModel(((PersonalInfoVModel) object), fieldId);
		}
		case 2: {
			return onChangeSummaryLiveData(((MutableLiveData<String>) object), fieldId);
		}
		}
		return false;
	}

	/**
	 * The slot count of 3 matches the three observed sources. invalidateAll runs last, after the
	 * three click listeners exist, so the first full pass installs listeners that are not null.
	 */
	private ActivityPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 3
			, (DelEditText) bindings[2]
			, (QMUIRadiusImageView) bindings[1]
			);
		this.inputName.setTag(null);
		this.avatarImage.setTag(null);
		this.containerLayout = (LinearLayout) bindings[0];
		this.containerLayout.setTag(null);
		this.buttonContainer = (LinearLayout) bindings[3];
		this.buttonContainer.setTag(null);
		this.summaryText = (TextView) bindings[4];
		this.summaryText.setTag(null);
		this.submitButton = (QMUIRoundButton) bindings[5];
		this.submitButton.setTag(null);
		setRootTag(root);
		// listeners
		mCallback3 = new PositionClickListener(this, 3);
		mCallback1 = new PositionClickListener(this, 1);
		mCallback2 = new PositionClickListener(this, 2);
		invalidateAll();
	}
}
