/*
 * Binds a CallServiceVModel to the call-service screen: the title shows a fixed prefix plus the
 * article's getKf_mobile value, the time text wraps the article's getKf_time value in fixed text,
 * and the call button leads to callService. setViewModel and changes of the observed article
 * LiveData set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears
 * those bits and updates only the views they cover. Bit 0x1 is the article, 0x2 the view model and
 * 0x4 a full refresh.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.model.ArticleInfo;
import com.tellelia.trailertiger.viewmodel.CallServiceVModel;

public class ActivityCallServiceBindingImpl extends ActivityCallServiceBinding implements  PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton callButton;
    /**
     * Built once in the constructor and attached to callButton only on a full refresh, so the
     * listener stays in place across later rebinds.
     */
    @NonNull
    private final View.OnClickListener mCallback2;

    public ActivityCallServiceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of views mapped from root, matching bindings[0] to bindings[3] below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCallServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the article LiveData and slot 1 for the view
        // model.
        super(bindingComponent, root, 2
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.callButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3];
        this.callButton.setTag(null);
        setRootTag(root);
        mCallback2 = new PositionClickListener(this, 1);
        // Starts with only the full-refresh bit, so the first executeBindings sets the click
        // listener and both texts.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((com.tellelia.trailertiger.viewmodel.CallServiceVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x4 falls inside every mask in
                // executeBindings, so the next pass redoes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings and setViewModel; an unknown
        // slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onArticleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onViewModelChanged((CallServiceVModel) object, fieldId);
        }
        return false;
    }
    private boolean onArticleChanged(androidx.lifecycle.MutableLiveData<ArticleInfo> Article, int fieldId) {
        // Only field id 0 marks the article dirty; any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(CallServiceVModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.tellelia.trailertiger.viewmodel.CallServiceVModel ViewModel) {
        // Moves slot 1's listener to the new view model, so changes on the old one no longer mark
        // this binding dirty.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * The position and view are ignored; the only effect is callService on the current view model,
     * skipped when none is set.
     */
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // viewModel
        CallServiceVModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.callService();
        }
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArticleGetTimeNormalString = null;
        com.tellelia.trailertiger.viewmodel.CallServiceVModel viewModel = this.viewModel;
        LiveData viewModelArticle = null;
        java.lang.String optionalString = null;
        java.lang.String optionalString1 = null;
        com.tellelia.trailertiger.model.ArticleInfo viewModelArticleGetInfo = null;
        java.lang.String viewModelArticleGetTime = null;

        // 0x7 covers any of the three bits; for example, an article change sets 0x1, so the texts
        // are rebuilt but the 0x4 listener step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.article
                    viewModelArticle = viewModel.getArticle();
                }
                // Re-registered on every pass, so if the view model returns a different LiveData
                // the old one stops being observed; a null view model clears slot 0.
                updateLiveDataRegistration(0, viewModelArticle);

                if (viewModelArticle != null) {
                    // read viewModel.article.getValue()
                    viewModelArticleGetInfo = (ArticleInfo) viewModelArticle.getValue();
                }

                // With no article value both fields stay null, and string concatenation then
                // writes the word null into the two texts.
                if (viewModelArticleGetInfo != null) {
                    // read viewModel.article.getValue().getKf_time()
                    viewModelArticleGetTime = viewModelArticleGetInfo.getKf_time();
                    // read viewModel.article.getValue().getKf_mobile()
                    optionalString = viewModelArticleGetInfo.getKf_mobile();
                }

            // read (("(\u670d\u52a1\u65f6\u95f4") + (viewModel.article.getValue().getKf_time())) + ("\uff09")
            viewModelArticleGetTimeNormalString = (("(\u670d\u52a1\u65f6\u95f4") + (viewModelArticleGetTime)) + ("\uff09");
            // read ("\u5ba2\u670d\u7535\u8bdd:") + (viewModel.article.getValue().getKf_mobile())
            optionalString1 = ("\u5ba2\u670d\u7535\u8bdd:") + (optionalString);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            callButton.setOnClickListener(mCallback2);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, optionalString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelArticleGetTimeNormalString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Article
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
