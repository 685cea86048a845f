/*
 * Base for tab-paged fragments. Subclasses must supply the page count and the Fragment for each
 * position, and the other members are copied from the plain fragment base.
 */
package com.tellelia.trailertiger.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.activity.OneLoginActivity;
import com.tellelia.trailertiger.model.User;
import com.torverio.base.base.BaseTabFragment;
import com.torverio.base.base.BaseViewModel;
import com.torverio.base.inter.ResponseMarker;
import com.torverio.base.navigation.ActivityNavigator;

/**
 * Tab base over BaseTabFragment with the same login, user and colour overrides as BaseFragment.
 */
public abstract class BasePagerFragment<VM extends BaseViewModel<?>, B extends ViewDataBinding> extends BaseTabFragment<VM, B> {
    /**
     * Redeclared abstract, so every concrete subclass has to implement it even if BaseTabFragment
     * already gives it a body.
     */
    @Override
    public abstract int getPageCount();

    /**
     * Also redeclared abstract: it takes a tab position and returns the Fragment shown at that
     * position.
     */
    @Override
    public abstract Fragment getPageItem(int position);

    @Override
    public void toLogin() {
        // The parent's handling runs before the login activity is started, the same order as in
        // BaseFragment.
        super.toLogin();
        ActivityNavigator.startActivity(context(), OneLoginActivity.class);
    }

    @Override
    public ResponseMarker user() {
        return User.get();
    }

    @Override
    public int titleColor() {
        return R.color.black;
    }

    @Override
    public int bgColor() {
        return R.color.white;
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
