/*
 * Lazily creates, and then reuses, the default MMKV instance for key-value storage.
 */
package com.torverio.base.navigation;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    private static MMKV kv;

    public static MMKV getKv(){
        if(kv==null){
            kv = MMKV.defaultMMKV();
        }
        return kv;
    }


}
