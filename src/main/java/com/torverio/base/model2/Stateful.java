/*
 * Contract for objects that report enabled, visible and selected flags.
 */
package com.torverio.base.model2;

public interface Stateful {

    public boolean isEnabled();

    public boolean isVisible();
    public boolean isSelected();
}
