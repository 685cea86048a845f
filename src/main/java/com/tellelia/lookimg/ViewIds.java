/*
 * View resource ids that the binding classes use to find views in their inflated layouts.
 */
package com.tellelia.lookimg;

public final class ViewIds {
  public static final int ivExtra = 2131296636;

  public static final int ivBack = 2131296664;

  public static final int progressBar = 2131296752;

  public static final int pager = 2131296831;
}
