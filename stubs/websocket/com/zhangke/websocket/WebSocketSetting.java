/*
 * Replacement for zhangke's WebSocketSetting (not served): the address to connect to.
 */
package com.zhangke.websocket;

public class WebSocketSetting {
    private String connectUrl;

    public String getConnectUrl() {
        return connectUrl;
    }

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }
}
