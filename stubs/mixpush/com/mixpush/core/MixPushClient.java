/*
 * Stand-in for MixPush's client (a push service, not rebuilt): it keeps the app's receiver, and register
 * gives this device an id of its own under the vendor name "stub" (no push ever arrives through it).
 */
package com.mixpush.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class MixPushClient {
    private static final MixPushClient INSTANCE = new MixPushClient();
    private MixPushReceiver receiver;
    private MixPushPlatform platform;

    public static MixPushClient getInstance() {
        return INSTANCE;
    }

    public void setPushReceiver(MixPushReceiver receiver) {
        this.receiver = receiver;
    }

    public void register(Context context) {
        if (platform == null) platform = new MixPushPlatform("stub", UUID.randomUUID().toString());
    }

    public void getRegisterId(Context context, GetRegisterIdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.callback(getRegisterId(context)));
    }

    /** The registration this device holds, null before register. */
    public MixPushPlatform getRegisterId(Context context) {
        return platform;
    }
}
