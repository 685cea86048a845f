/*
 * Base fragment that builds a QMUI tab bar linked to a ViewPager of child fragments. After the
 * superclass init, it runs setupTabs and then setupViewPager, both finding their views by shared
 * resource ids in the binding root. The tab builder gets a 3dp indicator, fixed colours and
 * bold/regular typefaces before the subclass creates the tabs. The subclass supplies the page
 * count and each page's fragment. single opens an activity from this fragment's context.
 */
package com.torverio.base.base;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.torverio.base.ResourceIds;
import com.torverio.base.inter.ResponseMarker;
import com.torverio.base.navigation.ActivityNavigator;

public abstract class BaseTabFragment<VM extends BaseViewModel<?>, B extends ViewDataBinding> extends BaseBindingFragment<VM,B> {
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        this.setupTabs();
        this.setupViewPager();
    }

    protected final QMUITabSegment tabs() {
        return (QMUITabSegment)this.getBinding().getRoot().findViewById(ResourceIds.tabs);
    }

    protected final QMUIViewPager viewPager() {
        return (QMUIViewPager)this.getBinding().getRoot().findViewById(ResourceIds.view_pager);
    }

    private void setupTabs() {
        QMUITabSegment qmuiTabSegment = this.tabs();
        // The 3dp indicator height is converted to pixels for the current screen density.
        QMUITabIndicator tabIndicator = new QMUITabIndicator(QMUIDisplayHelper.dp2px(this.context(), 3), false, true);
        qmuiTabSegment.setIndicator(tabIndicator);
        QMUITabBuilder builder = qmuiTabSegment.tabBuilder();
        // The builder is configured before createTabs so every tab built from it picks up these
        // settings.
        builder.setDynamicChangeIconColor(false);
        builder.setSelectColor(Color.parseColor("#FFBC00"));
        builder.setNormalColor(Color.parseColor("#545556"));
        builder.setTypeface(Typeface.DEFAULT_BOLD, Typeface.DEFAULT);
        builder.setAllowIconDrawOutside(false);
        // The array is read once, and each tab is added in array order, which becomes its index in
        // the segment.
        QMUITab[] tabs = this.createTabs(builder);
        int length = tabs.length;

        for(int i = 0; i < length; ++i) {
            QMUITab tab = tabs[i];
            this.tabs().addTab(tab);
        }

    }

    public abstract QMUITab[] createTabs(QMUITabBuilder builder);

    /**
     * Tabs and pages are matched by index, so this should equal the number of tabs from
     * createTabs.
     */
    public abstract int getPageCount();

    public abstract Fragment getPageItem(int position);

    @Override
    public <T> void single(Class<T> clazz) {
        // Starts the given activity class using this fragment's context.
        ActivityNavigator.startActivity(this.context(), clazz);
    }

    private void setupViewPager() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // directly to the activity.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(this.getChildFragmentManager()) {
            @Override
            public int getCount() {
                return BaseTabFragment.this.getPageCount();
            }

            // Supplies the fragment shown on the given page.
            @Override
            public Fragment getItem(int position) {
                return BaseTabFragment.this.getPageItem(position);
            }
        };
        this.viewPager().setAdapter(adapter);
        // With false, the segment keeps the tabs added above instead of taking titles from the
        // pager adapter.
        this.tabs().setupWithViewPager(this.viewPager(), false);
    }

    @Override
    public abstract ResponseMarker user();
}
