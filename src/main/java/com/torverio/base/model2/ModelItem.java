/*
 * Combines Described, Identified, Labeled and Stateful into one item type and adds no methods.
 */
package com.torverio.base.model2;

public interface ModelItem extends Described, Identified, Labeled,Stateful {
}
