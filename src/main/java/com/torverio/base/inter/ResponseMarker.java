/*
 * Declares no methods, so implementing it adds a type tag and no behavior.
 */
package com.torverio.base.inter;

public interface ResponseMarker {
}
