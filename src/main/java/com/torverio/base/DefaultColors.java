/*
 * Exposes the base colour resources under role names. The three colorScheme entries reuse the
 * main, accent and dark colours, and titleColor is the same resource as textColor.
 */
package com.torverio.base;

/**
 * The base library's default colours.
 */
public final class DefaultColors {
    public static final int primaryColor = R.color.base_main;
    public static final int primaryDarkColor = R.color.base_primary_dark;
    public static final int accentColor = R.color.base_colorAccent;
    public static final int textColor = R.color.base_title_text;
    public static final int colorScheme1 = R.color.base_main;
    public static final int colorScheme2 = R.color.base_colorAccent;
    public static final int colorScheme3 = R.color.base_primary_dark;
    public static final int titleColor = R.color.base_title_text;
}
