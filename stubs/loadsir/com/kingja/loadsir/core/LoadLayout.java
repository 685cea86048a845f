/*
 * Stand-in for LoadSir's LoadLayout: a FrameLayout holding the target's content and the state
 * page shown over it.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;

    LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setupSuccess(SuccessCallback callback) {
        callbacks.put(SuccessCallback.class, callback);
        addView(callback.getRootView());
        currentCallback = SuccessCallback.class;
    }

    void setupCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback.setCallback(getContext(), onReloadListener));
    }

    /**
     * This stub changes the views on the calling thread. LoadSir's own LoadLayout posts the change
     * to the main thread when showCallback is called from another thread, so here a call off the
     * main thread is not moved there.
     */
    public void showCallback(Class<? extends Callback> status) {
        Callback next = callbacks.get(status);
        if (next == null) {
            throw new IllegalArgumentException("The Callback (" + status + ") is not registered");
        }
        Callback current = callbacks.get(currentCallback);
        if (current != null && currentCallback != SuccessCallback.class) {
            current.onDetach();
            removeView(current.getRootView());
        }
        View success = callbacks.get(SuccessCallback.class).getRootView();
        if (status == SuccessCallback.class) {
            success.setVisibility(VISIBLE);
        } else {
            success.setVisibility(next.getSuccessVisible() ? VISIBLE : INVISIBLE);
            View page = next.getRootView();
            addView(page);
            next.onAttach(getContext(), page);
        }
        currentCallback = status;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}
