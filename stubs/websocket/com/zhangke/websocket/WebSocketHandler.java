/*
 * Replacement for zhangke's WebSocketHandler (not served): holds the default connection manager.
 */
package com.zhangke.websocket;

public final class WebSocketHandler {
    private static WebSocketManager defaultManager;

    private WebSocketHandler() {
    }

    /** Makes the default manager for a setting (it connects on start or reconnect). */
    public static synchronized WebSocketManager init(WebSocketSetting setting) {
        if (defaultManager == null) defaultManager = new WebSocketManager(setting);
        return defaultManager;
    }

    /** The default manager, null before init. */
    public static WebSocketManager getDefault() {
        return defaultManager;
    }
}
