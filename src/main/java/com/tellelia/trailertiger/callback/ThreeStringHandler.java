/*
 * Same three-string onResult signature as ThreeStringCallback, but a separate, non-interchangeable
 * type.
 */
package com.tellelia.trailertiger.callback;

public interface ThreeStringHandler {
    /**
     * 执行回调方法
     */
    void onResult(String fragmentName,String msg,String t);
}
