package com.tellelia.trailertiger.callback;

/**
 * 回调
 */
public interface TwoStringCallback {
    /**
     * 执行回调方法
     */
    void onResult(String fragmentName,String msg);
}
