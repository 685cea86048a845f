/*
 * Contract for objects with a title and an Integer order, which may be null.
 */
package com.torverio.base.model2;

public interface Labeled {

    public String getTitle();

    public Integer getOrder();
}
