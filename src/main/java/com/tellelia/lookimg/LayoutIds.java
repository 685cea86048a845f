package com.tellelia.lookimg;

/**
 * A collection of layout resource ids.
 */
public final class LayoutIds {
  /**
   * Used as keys in DataBinderMapperImpl and passed to inflateInternal.
   */
  public static final int activityImagepager = 2131492917;

  public static final int fragmentImagedetail = 2131493006;
}
