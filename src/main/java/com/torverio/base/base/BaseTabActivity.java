/*
 * Base activity that builds a QMUI tab bar linked to a ViewPager of fragments. After the
 * superclass init, it runs setupTabs and then setupViewPager. Both find their views by shared
 * resource ids in the binding root. The tabs share a 3dp indicator, fixed selected and normal
 * colours, and bold/regular typefaces. The subclass supplies the tabs, the page count and each
 * page's fragment.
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

public abstract class BaseTabActivity<VM extends BaseViewModel<?>, B extends ViewDataBinding> extends BaseActivity<VM, B> {
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setupTabs();
        setupViewPager();
    }

    protected final QMUITabSegment tabs() {
        return (QMUITabSegment) getBinding().getRoot().findViewById(ResourceIds.tabs);
    }

    protected final QMUIViewPager viewPager() {
        return (QMUIViewPager) getBinding().getRoot().findViewById(ResourceIds.view_pager);
    }

    private void setupTabs() {
        QMUITabSegment qmuiTabSegment = this.tabs();
        // The 3dp height is converted to pixels for the current screen density.
        QMUITabIndicator tabIndicator = new QMUITabIndicator(QMUIDisplayHelper.dp2px(this.context(), 3), false, true);
        qmuiTabSegment.setIndicator(tabIndicator);
        QMUITabBuilder builder = qmuiTabSegment.tabBuilder();
        // These settings apply to each tab the subclass builds from this builder, so they are set
        // before createTabs is called.
        builder.setDynamicChangeIconColor(false);
        builder.setSelectColor(Color.parseColor("#FFBC00"));
        builder.setNormalColor(Color.parseColor("#302E2F"));
        builder.setTypeface(Typeface.DEFAULT_BOLD, Typeface.DEFAULT);
        builder.setAllowIconDrawOutside(false);

        for (QMUITab tab : this.createTabs(builder)) {
            // tabs() repeats the view lookup on each pass but returns the same segment as
            // qmuiTabSegment.
            this.tabs().addTab(tab);
        }

    }

    public abstract QMUITab[] createTabs(QMUITabBuilder builder);

    /**
     * Tabs and pages are paired by index once linked, so this should equal the length of the
     * createTabs array.
     */
    public abstract int getPageCount();

    public abstract Fragment getPageItem(int position);


    private void setupViewPager() {
        // FragmentPagerAdapter reuses a fragment it already holds for a position and calls getItem
        // only when none exists.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return BaseTabActivity.this.getPageCount();
            }

            // Supplies the fragment shown on the given page.
            @Override
            public Fragment getItem(int position) {
                return BaseTabActivity.this.getPageItem(position);
            }
        };
        this.viewPager().setAdapter(adapter);
        // Passing false keeps the tabs added in setupTabs instead of rebuilding them from the
        // adapter's page titles.
        this.tabs().setupWithViewPager(this.viewPager(), false);
    }


}
