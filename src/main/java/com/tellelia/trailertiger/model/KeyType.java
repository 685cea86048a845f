package com.tellelia.trailertiger.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a single mutable key. Both the constructor and the setter pass it to Intrinsics.checkNotNullParameter.
 */
public final class KeyType {
    private String key;

    public KeyType(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }
}
