package com.torverio.base;

/**
 * The base library's texts.
 */
public final class StringRes {
    public static final int phoneEmpty = R.string.phone_empty;
}
