package com.torverio.base;

/**
 * Default colours behind text.
 */
public final class DefaultTextColors {
    public static final int bgColor = R.color.white;
}
