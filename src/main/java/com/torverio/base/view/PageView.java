package com.torverio.base.view;

import android.content.Context;

/**
 * A page-side object (screen, adapter, view) that can toast and may register itself on the event
 * bus; every member has a default, so implementers override only what they use.
 */
public interface PageView {

    default Context context() {
        return null;
    }

    default void toast(String msg) {
    }

    default void registerIfNeeded() {
    }

    default boolean needsRegistration() {
        return false;
    }
}
