/*
 * Exposes three slide animation resource ids as constants for activity enter and exit transitions.
 */
package com.torverio.base;

/**
 * The base library's transition animations.
 */
public final class AnimRes {
    public static final int activityEnter = R.anim.base_slide_in_right;
    public static final int activityExit = R.anim.base_slide_out_left;
    public static final int exitAnim = R.anim.base_slide_out_right;
}
