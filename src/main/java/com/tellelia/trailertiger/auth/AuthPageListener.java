/*
 * Receives authorization page events from the verification SDK and ignores every event.
 */
package com.tellelia.trailertiger.auth;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

public final class AuthPageListener extends AuthPageEventListener {
    AuthPageListener() {
    }

    @Override
    public void onEvent(int code, String msg) {
    }
}
