/*
 * Contract for objects that expose a string key.
 */
package com.torverio.base.model2;

public interface Identified {
    public String getKey();
}
