/*
 * Stand-in for MixPush's GetRegisterIdCallback: receives the device's push registration, null when there is none.
 */
package com.mixpush.core;

public abstract class GetRegisterIdCallback {
    public abstract void callback(MixPushPlatform platform);
}
