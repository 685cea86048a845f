/*
 * Re-exports the TitleBar styleable array and its attribute indexes. Pass the array to
 * obtainStyledAttributes, then index the TypedArray with these constants to read the colour,
 * texts, drawables and the left-is-back flag.
 */
package com.torverio.base;

/**
 * The attributes of TitleBar.
 */
public final class TitleBarStyleable {
    public static final int[] TitleBar = R.styleable.TitleBar;
    public static final int TitleBar_tbColor = R.styleable.TitleBar_tbColor;
    public static final int TitleBar_tbTitle = R.styleable.TitleBar_tbTitle;
    public static final int TitleBar_tbRightText = R.styleable.TitleBar_tbRightText;
    public static final int TitleBar_tbLeftText = R.styleable.TitleBar_tbLeftText;
    public static final int TitleBar_tbRightDrawable = R.styleable.TitleBar_tbRightDrawable;
    public static final int TitleBar_tbRightLeftDrawable = R.styleable.TitleBar_tbRightLeftDrawable;
    public static final int TitleBar_tbLeftIsBack = R.styleable.TitleBar_tbLeftIsBack;
}
