/*
 * Stand-in for MixPush's client (a push service, not rebuilt): it keeps the app's receiver and registers
 * nothing, so the registration it answers is null.
 */
package com.mixpush.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MixPushClient {
    private static final MixPushClient INSTANCE = new MixPushClient();
    private MixPushReceiver receiver;

    public static MixPushClient getInstance() {
        return INSTANCE;
    }

    public void setPushReceiver(MixPushReceiver receiver) {
        this.receiver = receiver;
    }

    public void register(Context context) {
    }

    public void getRegisterId(Context context, GetRegisterIdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.callback(getRegisterId(context)));
    }

    /** The registration this device holds, null as nothing registers. */
    public MixPushPlatform getRegisterId(Context context) {
        return null;
    }
}
