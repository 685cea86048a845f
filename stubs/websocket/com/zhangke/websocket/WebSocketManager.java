/*
 * Replacement for zhangke's WebSocketManager (not served), over OkHttp 3's WebSocket: connects to the setting's
 * address, sends text frames and reports to its listeners on the main thread. A frame that the open connection
 * refuses is reported with onSendDataError; while there is no connection, frames are dropped (on connecting,
 * the app sends its init frame again).
 */
package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;

import com.zhangke.websocket.response.ErrorResponse;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Connects once per start or reconnect call and, when the connection fails or closes, only clears
 * it without retrying, unlike zhangke's WebSocketManager, which reconnects by itself. Callbacks
 * reach the listeners through a main-thread Handler.
 */
public class WebSocketManager {
    private final WebSocketSetting setting;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private WebSocket socket;
    private volatile boolean connected;

    WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
    }

    public WebSocketManager addListener(SocketListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        return this;
    }

    public synchronized boolean isConnect() {
        return connected;
    }

    public synchronized void start() {
        if (socket == null) socket = client.newWebSocket(new Request.Builder().url(setting.getConnectUrl()).build(), new Events());
    }

    public void reconnect() {
        disConnect();
        start();
    }

    public synchronized void disConnect() {
        if (socket != null) socket.close(1000, null);
        socket = null;
        connected = false;
    }

    public synchronized void send(String text) {
        // Frames sent while there is no open connection are dropped here with no report, whereas
        // zhangke's library reports them to the listeners through onSendDataError.
        if (socket == null || !connected) return;
        if (!socket.send(text)) {
            ErrorResponse error = new ErrorResponse(text, new IOException("the connection refused the frame"));
            main.post(() -> {
                for (SocketListener l : listeners) l.onSendDataError(error);
            });
        }
    }

    private interface Report {
        void to(SocketListener listener);
    }

    private final class Events extends WebSocketListener {
        private boolean current(WebSocket webSocket) {
            synchronized (WebSocketManager.this) {
                return webSocket == socket;
            }
        }

        private void report(Report report) {
            main.post(() -> {
                for (SocketListener l : listeners) report.to(l);
            });
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (WebSocketManager.this) {
                if (webSocket != socket) return;
                connected = true;
            }
            report(SocketListener::onConnected);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (current(webSocket)) report(l -> l.onMessage(text, null));
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            ByteBuffer buffer = bytes.asByteBuffer();
            if (current(webSocket)) report(l -> l.onMessage(buffer, null));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (!lost(webSocket)) return;
            report(SocketListener::onDisconnect);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            boolean wasConnected = connected;
            if (!lost(webSocket)) return;
            report(wasConnected ? SocketListener::onDisconnect : l -> l.onConnectFailed(t));
        }

        private boolean lost(WebSocket webSocket) {
            synchronized (WebSocketManager.this) {
                if (webSocket != socket) return false;
                socket = null;
                connected = false;
                return true;
            }
        }
    }
}
