/*
 * Stand-in for MixPush's MixPushMessage: a pushed notification's payload.
 */
package com.mixpush.core;

public class MixPushMessage {
    private String payload;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
