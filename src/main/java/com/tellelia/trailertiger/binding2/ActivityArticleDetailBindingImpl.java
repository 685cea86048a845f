/*
 * Binds an article detail screen to an ArticleDetailVModel: the view model's loading LiveData
 * controls whether statusLayout is shown, and its message LiveData fills the title, create-time
 * and content texts. Setting the view model, or a change in either observed LiveData, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and recomputes only the groups whose bits are set. Local field slots are 0 for loading, 1
 * for msg and 2 for the view model, and onFieldChange dispatches on these numbers.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.model.MsgGet;
import com.tellelia.trailertiger.viewmodel.ArticleDetailVModel;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // web_content has an id rather than a binding tag, so mapBindings finds it through this
        // table and puts it in index 5, which the constructor hands to the superclass as the
        // WebView.
        sViewsWithIds.put(R.id.web_content, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    private final LinearLayout statusLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    private final android.widget.TextView createTimeText;
    @androidx.annotation.NonNull
    private final android.widget.TextView contentText;

    public ActivityArticleDetailBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root's view tree into an array of 6 slots: indexes 0 to 4 are the
        // tagged views assigned below, and index 5 comes from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local slots, matching cases 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.webkit.WebView) bindings[5]
            );
        // Each located view has its tag cleared, so the binding tags used for lookup are not left
        // on the views.
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.statusLayout = (LinearLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // invalidate all to enable binding
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping other pending bits. This is harmless because 0x8
            // lies in both masks 0xd and 0xe, so the next pass still redoes the loading group and
            // the message group.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value and the 0x8
            // from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration;
        // returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMsg((androidx.lifecycle.MutableLiveData<MsgGet>) object, fieldId);
            case 2 :
                return onChangeViewModel((ArticleDetailVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> loading, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks bit 0x1; any other id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMsg(androidx.lifecycle.MutableLiveData<MsgGet> msg, int fieldId) {
        // Marks bit 0x2, which is in mask 0xe only, so a message change refreshes the three texts
        // but leaves statusLayout alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ArticleDetailVModel ViewModel, int fieldId) {
        // Marks 0x4, which is in both masks 0xd and 0xe, so a view model change re-reads both
        // loading and msg.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is accepted, the same id setViewModel passes to notifyPropertyChanged. Any
        // other id returns false so the caller learns that the variable does not belong to this
        // layout.
        if (35 == variableId) {
            // A variable that is not an ArticleDetailVModel throws ClassCastException here.
            setViewModel((ArticleDetailVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable ArticleDetailVModel ViewModel) {
        // Re-registers slot 2 so the old view model stops being observed and the new one is; a
        // null argument only removes the old observation.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that property 35 changed, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving while views are
            // being set adds new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<MsgGet> viewModelMsg = null;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        com.tellelia.trailertiger.viewmodel.ArticleDetailVModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingJavaLangObjectNull = null;
        com.tellelia.trailertiger.model.MsgGet viewModelMsgJavaLangObjectNull = null;
        com.tellelia.trailertiger.model.MsgGet.MsgBean viewModelMsgJavaLangObjectNullViewModelMsgGetMsg = null;
        java.lang.String viewModelMsgJavaLangObjectNullViewModelMsgGetMsgTitle = null;
        boolean viewModelLoadingJavaLangObjectNullParseBoolean = false;
        int viewModelLoadingJavaLangObjectNullParseBooleanViewVISIBLEVIEWGONE = 0;
        java.lang.String viewModelMsgJavaLangObjectNullViewModelMsgGetMsgContent = null;
        java.lang.String viewModelMsgJavaLangObjectNullViewModelMsgGetMsgMsgCreateTime = null;

        // 0xf covers bits 0 to 3; the branch bits 0x10 and 0x20 do not start any work.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: the loading value changed, the view model changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading2();
                    }
                    // Re-registering slot 0 on each pass moves the LiveData observation to the
                    // current view model's loading; with no view model it passes null and removes
                    // the observation.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingJavaLangObjectNull = viewModelLoading.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingJavaLangObjectNullParseBoolean = ViewDataBinding.safeUnbox(viewModelLoadingJavaLangObjectNull);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingJavaLangObjectNullParseBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingJavaLangObjectNullParseBooleanViewVISIBLEVIEWGONE = ((viewModelLoadingJavaLangObjectNullParseBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8: the message changed, the view model changed, or everything
            // was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.msg
                        viewModelMsg = viewModel.getMsgInfo();
                    }
                    // Same re-registration as for loading, on slot 1, so only the current view
                    // model's msg LiveData is observed.
                    updateLiveDataRegistration(1, viewModelMsg);


                    if (viewModelMsg != null) {
                        // read viewModel.msg.getValue()
                        viewModelMsgJavaLangObjectNull = viewModelMsg.getValue();
                    }


                    // Each step of the chain view model → LiveData → MsgGet → MsgBean is
                    // null-checked. A null anywhere leaves all three strings null, and the texts
                    // are then set to null.
                    if (viewModelMsgJavaLangObjectNull != null) {
                        // read viewModel.msg.getValue().getMsg()
                        viewModelMsgJavaLangObjectNullViewModelMsgGetMsg = viewModelMsgJavaLangObjectNull.getMsg();
                    }


                    if (viewModelMsgJavaLangObjectNullViewModelMsgGetMsg != null) {
                        // read viewModel.msg.getValue().getMsg().getTitle()
                        viewModelMsgJavaLangObjectNullViewModelMsgGetMsgTitle = viewModelMsgJavaLangObjectNullViewModelMsgGetMsg.getTitle();
                        // read viewModel.msg.getValue().getMsg().getCreate_time()
                        viewModelMsgJavaLangObjectNullViewModelMsgGetMsgMsgCreateTime = viewModelMsgJavaLangObjectNullViewModelMsgGetMsg.getCreate_time();
                        // read viewModel.msg.getValue().getMsg().getContent()
                        viewModelMsgJavaLangObjectNullViewModelMsgGetMsgContent = viewModelMsgJavaLangObjectNullViewModelMsgGetMsg.getContent();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same mask as the computation, so the value set here is always the one
            // just computed, never the initial 0.
            this.statusLayout.setVisibility(viewModelLoadingJavaLangObjectNullParseBooleanViewVISIBLEVIEWGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The three texts update together from one MsgBean, so they always show fields of the
            // same message.
            TextViewBindingAdapter.setText(this.titleText, viewModelMsgJavaLangObjectNullViewModelMsgGetMsgTitle);
            TextViewBindingAdapter.setText(this.createTimeText, viewModelMsgJavaLangObjectNullViewModelMsgGetMsgMsgCreateTime);
            TextViewBindingAdapter.setText(this.contentText, viewModelMsgJavaLangObjectNullViewModelMsgGetMsgContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.msg
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewDataBinding.safeUnbox(viewModel.loading.getValue()) is false
        flag 5 (0x20L): ViewDataBinding.safeUnbox(viewModel.loading.getValue()) is true
    flag mapping end*/
}
