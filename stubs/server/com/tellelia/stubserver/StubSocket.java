// Stand-in for the app's websocket server (AppConfig.getDescription()), over Java-WebSocket. Frames in:
// {"path": "http/ws/init|quit|addorder|setposition", "post": {...}, "header": {"X-TOKEN": ...}};
// frames out: {"cmd": "orderinfo" | "updateorder", "order_id": ...}.
package com.tellelia.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs a loopback WebSocket server that parses JSON frames, finds the sender's session through the
 * X-TOKEN header, and dispatches on the frame's path while locked on the shared server. Init binds
 * the connection to that user; addorder pushes orderinfo to other drivers' connections for an
 * order the sender owns; setposition copies a driver's coordinates onto its orders below state 100
 * and records its position. tell pushes a command to each connection of one user.
 */
final class StubSocket extends WebSocketServer {
    final StubServer server;
    /** The user each connection said init for. */
    final Map<WebSocket, JsonObject> users = new ConcurrentHashMap<>();
    final CountDownLatch started = new CountDownLatch(1);

    StubSocket(StubServer server, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.server = server;
        setReuseAddr(true);
    }

    int startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("websocket did not start");
        return getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        JsonObject post = frame.has("post") ? frame.getAsJsonObject("post") : new JsonObject();
        String token = frame.has("header") ? StubServer.s(frame.getAsJsonObject("header"), "X-TOKEN") : "";
        synchronized (server) {
            JsonObject me = server.tokens.get(token);
            switch (StubServer.s(frame, "path")) {
                case "http/ws/init":
                    if (me != null) users.put(conn, me);
                    System.out.println("ws: " + conn.getRemoteSocketAddress() + " connected, init from " + (me == null ? "no session" : StubServer.s(me, "mobile")));
                    break;
                case "http/ws/quit":
                    users.remove(conn);
                    break;
                case "http/ws/addorder": {
                    JsonObject o = server.order(StubServer.s(post, "order_id"));
                    if (me == null || o == null || !StubServer.s(o, "uid").equals(StubServer.s(me, "uid"))) break;
                    users.forEach((c, u) -> {
                        if (StubServer.isDriver(u) && u != me) send(c, "orderinfo", StubServer.s(o, "order_id"));
                    });
                    break;
                }
                case "http/ws/setposition":
                    if (me == null || !StubServer.isDriver(me)) break;
                    String uid = StubServer.s(me, "uid"), lat = StubServer.s(post, "lat"), lng = StubServer.s(post, "lng");
                    JsonObject active = null;
                    for (JsonObject o : server.orders) {
                        if (!StubServer.s(o, "driver_id").equals(uid) || StubServer.state(o) >= 100) continue;
                        o.addProperty("driver_lat", lat);
                        o.addProperty("driver_lng", lng);
                        active = o;
                    }
                    JsonObject p = server.positions.get(uid);
                    String now = StubServer.now();
                    server.positions.put(uid, StubServer.obj("pid", Integer.parseInt(uid), "uid", Integer.parseInt(uid), "type", 1,
                            "order_id", active == null ? 0 : Integer.parseInt(StubServer.s(active, "order_id")), "lat", lat, "lng", lng,
                            "create_time", p == null ? now : StubServer.s(p, "create_time"), "update_time", now, "delete_time", ""));
                    break;
                default:
            }
        }
    }

    /** Sends {"cmd": cmd, "order_id": id} to every connection of the user. */
    void tell(String uid, String cmd, String orderId) {
        users.forEach((c, u) -> {
            if (StubServer.s(u, "uid").equals(uid)) send(c, cmd, orderId);
        });
    }

    static void send(WebSocket c, String cmd, String orderId) {
        if (c.isOpen()) c.send(StubServer.obj("cmd", cmd, "order_id", orderId).toString());
    }
}
