/*
 * Replacement for zhangke's WebSocket ErrorResponse (not served): a frame that could not be sent, and why.
 */
package com.zhangke.websocket.response;

public class ErrorResponse {
    private String requestData;
    private Throwable cause;

    public ErrorResponse(String requestData, Throwable cause) {
        this.requestData = requestData;
        this.cause = cause;
    }

    public String getRequestData() {
        return requestData;
    }

    public Throwable getCause() {
        return cause;
    }

    /** Gives the response back; it holds nothing afterwards. */
    public void release() {
        requestData = null;
        cause = null;
    }

    @Override
    public String toString() {
        return "ErrorResponse{requestData=" + requestData + ", cause=" + cause + "}";
    }
}
