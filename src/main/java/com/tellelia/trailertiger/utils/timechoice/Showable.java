/*
 * Marker interface with no methods; BaseDialog implements it, and show returns it.
 */
package com.tellelia.trailertiger.utils.timechoice;

public interface Showable {

}
