/*
 * Gives fragments the app's own login screen, current user and bar resources on top of the shared
 * binding fragment base, so a concrete fragment only picks its view model and binding types. The
 * colour members return resource ids, not colour values.
 */
package com.tellelia.trailertiger.base;

import androidx.databinding.ViewDataBinding;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.activity.OneLoginActivity;
import com.tellelia.trailertiger.model.User;
import com.torverio.base.base.BaseBindingFragment;
import com.torverio.base.base.BaseViewModel;
import com.torverio.base.inter.ResponseMarker;
import com.torverio.base.navigation.ActivityNavigator;

public abstract class BaseFragment<VM extends BaseViewModel<?>, B extends ViewDataBinding> extends BaseBindingFragment<VM, B> {
    @Override
    public void toLogin() {
        // The parent's toLogin runs first, and OneLoginActivity is started after it returns, from
        // this fragment's context().
        super.toLogin();
        ActivityNavigator.startActivity(context(), OneLoginActivity.class);
    }

    @Override
    public ResponseMarker user() {
        // Returns whatever User.get() holds; this override adds no null check of its own.
        return User.get();
    }

    @Override
    public int bgColor() {
        return R.color.white;
    }

    @Override
    public int titleColor() {
        return R.color.black;
    }

    @Override
    public int rightTextColor() {
        return R.color.black;
    }

    @Override
    public int backDrawable() {
        return R.drawable.ic_back_black;
    }
}
