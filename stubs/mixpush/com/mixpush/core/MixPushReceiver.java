/*
 * Stand-in for MixPush's MixPushReceiver: what the app implements to hear of registration and notification taps.
 */
package com.mixpush.core;

import android.content.Context;

public abstract class MixPushReceiver {
    public abstract void onRegisterSucceed(Context context, MixPushPlatform platform);

    public abstract void onNotificationMessageClicked(Context context, MixPushMessage message);
}
