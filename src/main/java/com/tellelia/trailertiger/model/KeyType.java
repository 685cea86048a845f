package com.tellelia.trailertiger.model;

import k.d0.d.l_2;

/**
 * Holds a single mutable key. Both the constructor and the setter pass it to l_2.f.
 */
public final class KeyType {
    private String key;

    public KeyType(String key) {
        l_2.f(key, "key");
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        l_2.f(key, "<set-?>");
        this.key = key;
    }
}
