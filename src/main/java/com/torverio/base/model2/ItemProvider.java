/*
 * Contract for objects that hand out a ModelItem through getItem.
 */
package com.torverio.base.model2;

public interface ItemProvider {

    public ModelItem getItem();
}
