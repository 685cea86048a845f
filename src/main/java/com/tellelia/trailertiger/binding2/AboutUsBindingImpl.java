/*
 * Fills the about-us screen from AboutUsViewModel: article content and site URL, a value from
 * kfMobile, a fixed version string, and a click that calls callService. setViewModel and
 * onFieldChange record what changed as bits in dirtyFlags. executeBindings takes and clears those
 * bits under the lock, then refreshes only the views whose bit group is set. The view model is
 * observed as local field 1 and its two LiveData as fields 0 and 2, and those LiveData are
 * registered again on each bind that reads them, so a replaced LiveData instance is followed.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.model.ArticleInfo;
import com.tellelia.trailertiger.viewmodel.AboutUsViewModel;

public class AboutUsBindingImpl extends AboutUsBinding implements PositionClickListener.PositionClickCallback {
    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two ids into slots 6 and 7 of the bindings array; those are the views the
     * constructor passes on as leftLayout and rightLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView siteUrlText;
    private final LinearLayout clickLayout;
    private final View.OnClickListener clickListener;
    private final TextView versionText2;
    // Dirty bits: 0x1 articleInfo, 0x2 viewModel, 0x4 kfMobile, 0x8 initial bind
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_one, 6);
        sViewsWithIds.put(R.id.ll_two, 7);
    }

    public AboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots: slot 0 is the root, slots 1 to 5 are tagged views, and slots
        // 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields (articleInfo, viewModel, kfMobile), and it must
        // cover ids 0 to 2 used in onFieldChange. Slot 1 becomes the parent's versionText.
        super(bindingComponent, root, 3,  (LinearLayout) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[1]
        );
        // initialize views
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags that mapBindings used to find each view are cleared so they don't stay on the
        // views.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.siteUrlText = (TextView) bindings[3];
        this.siteUrlText.setTag(null);
        this.clickLayout = (LinearLayout) bindings[4];
        this.clickLayout.setTag(null);
        this.versionText2 = (TextView) bindings[5];
        this.versionText2.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // Invalidate all flags and callbacks
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // 8 is only the initial-bind bit, but both masks in executeBindings contain it (0xb is
            // 1011 and 0xe is 1110), so the first pass still sets every view.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags != 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 35 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows the variable is not used here.
        if (35 == variableId) {
            setViewModel((AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AboutUsViewModel ViewModel) {
        // The new view model is registered as local field 1 before it is stored, so its change
        // notifications reach onChangeViewModel. Passing null drops the earlier registration.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // set the flag for the related bindings
            dirtyFlags |= 0x2L;
        }
        // Tells this binding's own observers that the viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The case numbers match the registration slots: 0 is the articleInfo LiveData, 1
                // is the view model, 2 is the kfMobile LiveData.
                return onChangeViewModelArticleInfo((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModel((AboutUsViewModel) object, fieldId);
            case 2:
                return onChangeViewModelKfMobile((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AboutUsViewModel viewModel, int fieldId) {
        // A field id of 0 means the whole object changed. Any other property id is ignored and
        // triggers no refresh.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelArticleInfo(androidx.lifecycle.MutableLiveData<ArticleInfo> articleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelKfMobile(androidx.lifecycle.MutableLiveData<String> kfMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int mSourceId , View view) {
        // localize variables for thread safety
        AboutUsViewModel viewModel = this.viewModel;
        // Clicks that come before a view model is set do nothing. mSourceId is not checked because
        // the constructor creates only one listener.
        if (viewModel != null) {
            viewModel.callService();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // binding sets new bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        LiveData<ArticleInfo> articleInfoLiveData = null;
        java.lang.String articleInfoSiteUrl = null;
        java.lang.String articleInfoContent = null;
        com.tellelia.trailertiger.viewmodel.AboutUsViewModel viewModel = this.viewModel;
        ArticleInfo articleInfo = null;
        LiveData<java.lang.String> kfMobile = null;
        java.lang.String kfMobileValue = null;

        // 0xb covers articleInfo, viewModel and initial bind. Example: if only kfMobile changed,
        // dirtyFlags is 0x4 and 0x4 & 0xb is 0, so the article is not read again.
        if ((dirtyFlags & 0xbL) != 0) {



            if (viewModel != null) {
                // read viewModel.articleInfo
                articleInfoLiveData = viewModel.getArticleInfo();
            }
            // A null LiveData here removes any earlier registration in slot 0, so clearing or
            // replacing the view model stops updates from the old one.
            updateLiveDataRegistration(0, articleInfoLiveData);


            if (articleInfoLiveData != null) {
                // read viewModel.articleInfo.getValue()
                articleInfo = articleInfoLiveData.getValue();
            }

            // If the LiveData has no value yet, content and site URL stay null and both text views
            // are set to null.
            if (articleInfo != null) {
                // read viewModel.articleInfo.getValue().content
                articleInfoContent = articleInfo.getContent();
                // read viewModel.articleInfo.getValue().site_url
                articleInfoSiteUrl = articleInfo.getSite_url();
            }
        }
        // 0xe covers viewModel, kfMobile and initial bind. A change to articleInfo alone (0x1)
        // skips this read.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.kfMobile
                    kfMobile = viewModel.getKfMobile();
                }
                updateLiveDataRegistration(2, kfMobile);


                if (kfMobile != null) {
                    // read viewModel.kfMobile.getValue()
                    kfMobileValue = kfMobile.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, articleInfoContent);
            TextViewBindingAdapter.setText(this.siteUrlText, articleInfoSiteUrl);
        }
        // The click listener and the literal version text are set only when the initial-bind bit
        // is present, that is after invalidateAll, because neither depends on the view model.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clickLayout.setOnClickListener(clickListener);
            // This writes to versionText, the parent's view taken from slot 1, not to
            // versionText2.
            TextViewBindingAdapter.setText(this.versionText, "1.0.4");
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // versionText2 shows the kfMobile value, which is null until that LiveData holds one
            // or while no view model is set.
            TextViewBindingAdapter.setText(this.versionText2, kfMobileValue);
        }
    }
}
