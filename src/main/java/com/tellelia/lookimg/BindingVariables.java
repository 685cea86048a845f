package com.tellelia.lookimg;

/**
 * A collection of variable names available in XML files.
 */
public class BindingVariables {
  /**
   * Field id 0 means the whole observable changed; vm is the id accepted by setVariable.
   */
  public static final int none = 0;
  public static final int vm = 35;
  
}
