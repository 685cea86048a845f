package com.tellelia.trailertiger;

/**
 * The attributes of CircularProgressView, read by index in declaration order.
 */
public final class AttrIds {
    public static final int[] toolbarAttrs = R.styleable.CircularProgressView;
}
