package com.torverio.base;

/**
 * The base library's layouts.
 */
public final class LayoutIds {
    public static final int titleBar = R.layout.base_title_bar;
}
