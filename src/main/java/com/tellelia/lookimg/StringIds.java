/*
 * Holds the resource id of the format string for the pager indicator.
 */
package com.tellelia.lookimg;

public final class StringIds {
  public static final int pagerIndicatorFormat = 2131821362;
}
