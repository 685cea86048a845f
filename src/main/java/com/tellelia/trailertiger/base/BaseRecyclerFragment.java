/*
 * Base for fragments that show a recycler list backed by a BRViewModel. Each subclass builds its
 * own adapter, while login, user and bar resources come from the members below.
 */
package com.tellelia.trailertiger.base;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.activity.OneLoginActivity;
import com.tellelia.trailertiger.model.User;
import com.torverio.base.base.BRViewModel;
import com.torverio.base.base.BaseListFragment;
import com.torverio.base.inter.ResponseMarker;
import com.torverio.base.navigation.ActivityNavigator;

/**
 * List version of BaseFragment over BaseListFragment. It has the same login, user and bar
 * overrides, and each subclass fixes the adapter type A.
 */
public abstract class BaseRecyclerFragment<VM extends BRViewModel<?>, A extends BaseQuickAdapter<?, ? extends BaseViewHolder>, B extends ViewDataBinding> extends BaseListFragment<VM, A, B> {
    /**
     * Redeclared abstract, so each subclass must create its adapter. The result must be of type A,
     * which the bound limits to a BaseQuickAdapter whose holder type extends BaseViewHolder.
     */
    @Override
    public abstract A initAdapter();

    @Override
    public void toLogin() {
        // super.toLogin runs before OneLoginActivity opens, as in the other two fragment bases.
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
