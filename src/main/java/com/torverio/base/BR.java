package com.torverio.base;

/**
 * The base library's binding variable and property ids, the same numbers as the app's BR.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 13;
    public static final int selected = 28;
    public static final int icon = 31;
    public static final int title = 32;
    public static final int viewModel = 35;
    public static final int vm = 35;
}
