/*
 * Callback that delivers one string result through a single method.
 */
package com.tellelia.trailertiger.callback;

public interface StringCallback {
    void onResult(String result);
}
