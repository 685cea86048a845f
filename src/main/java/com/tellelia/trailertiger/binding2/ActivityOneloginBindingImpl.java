/*
 * Concrete binding for the one-click login layout: it wires two click listeners to views and
 * routes their clicks to the login view model or to a navigator. setViewModel registers the model
 * for observation and stores it, and invalidateAll asks for a full refresh. executeBindings takes
 * the dirty flags under the object lock and attaches the listeners on a full refresh. Clicks read
 * the viewModel field at the moment they happen, so a model set later takes effect without a new
 * bind pass.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.click.PositionClickListener;
import com.tellelia.trailertiger.utils.ActivityNavigator;
import com.tellelia.trailertiger.viewmodel.LoginVModel;
import com.torverio.base.view.PageView;

public class ActivityOneloginBindingImpl extends ActivityOneloginBinding implements PositionClickListener.PositionClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids to slots 3 to 5 of the six-slot bindings array; slots 0 to 2 are filled
     * from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.btn_one_click_login, 5);
    }

    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full refresh. The constructor replaces this
     * starting value through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout loginPanel;
    private final android.view.View.OnClickListener mBackListener;
    private final android.view.View.OnClickListener mLoginListener;

    public ActivityOneloginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityOneloginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
                , (QMUIRoundButton) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        // Must run before setRootTag. If cl is the root view, clearing its tag afterwards
        // would drop the binding stored there.
        this.cl.setTag(null);
        this.loginPanel = (LinearLayout) bindings[2];
        this.loginPanel.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mBackListener = new PositionClickListener(this, 2);
        // Source ids 1 and 2 select the matching case in onItemClick when these listeners fire.
        mLoginListener = new PositionClickListener(this, 1);
        // invalidate all flags
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 35 is the variable id for viewModel. Any other id returns false and changes nothing, and
        // a value that is not a LoginVModel fails the cast.
        if (35 == variableId) {
            setViewModel((LoginVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((LoginVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginVModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; notifications for other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(LoginVModel ViewModel) {
        // Moves observation of local field 0 to the new model, so change events from the old one
        // stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelHasAttch;
        switch (sourceId) {
        case  1: {
            viewModelHasAttch = viewModel != null;
            // Login navigation needs the navigator instance, a view model and a non-null page
            // view; if any of them is missing, the click does nothing.
            ActivityNavigator navigator = ActivityNavigator.INSTANCE;
            if (navigator != null) {
                if (viewModelHasAttch) {
                    PageView view_ = viewModel.requireView();
                    if (view_!=null) {
                        navigator.toLogin(view_.context());
                        return;
                    }
                }

            }

            break;
        }
        case  2: {
            if ((viewModel != null)) {
                viewModel.loginWithWeChat();
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock, so a bit set while the views are being
        // updated is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {{
            // Listeners are attached only on the full-refresh bit. Tapping loginPanel fires source
            // id 2 and calls loginWithWeChat; tapping titleText fires source id 1 and calls
            // navigator.toLogin.
            this.loginPanel.setOnClickListener(mBackListener);
            this.titleText.setOnClickListener(mLoginListener);
        }
        }
    }
}
