/*
 * Callback that delivers three strings at once, the first named fragmentName.
 */
package com.tellelia.trailertiger.callback;

public interface ThreeStringCallback {
    /**
     * 执行回调方法
     */
    void onResult(String fragmentName,String msg,String t);
}
