/*
 * Contract for objects that expose a name and a description string.
 */
package com.torverio.base.model2;

public interface Described {


    public String getName();

    public String getDescription();
}
