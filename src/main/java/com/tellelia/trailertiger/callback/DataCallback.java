/*
 * Generic single-method callback that delivers one value of type D.
 */
package com.tellelia.trailertiger.callback;

/**
 * 数据回调
 */
public interface DataCallback<D> {
    void onCall(D data);
}
