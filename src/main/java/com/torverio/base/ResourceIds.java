/*
 * Re-exports view id resources as public constants: the content container, list, refresh layout,
 * tabs and pager, and the left, right and title image and text slots of the title bar.
 */
package com.torverio.base;

/**
 * View ids the base screens and the title bar look up.
 */
public final class ResourceIds {
    public static final int container = R.id.container;
    public static final int recyclerView = R.id.recycler_view;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int tabs = R.id.tabs;
    public static final int view_pager = R.id.view_pager;
    public static final int imgLeft = R.id.img_left;
    public static final int imgRight = R.id.img_right;
    public static final int imgRightLeft = R.id.img_right_left;
    public static final int tvLeft = R.id.tv_left;
    public static final int tvRight = R.id.tv_right;
    public static final int tvSub = R.id.tv_sub;
    public static final int tvTitle = R.id.tv_title;
}
