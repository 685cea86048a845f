/*
 * Builds JSON frames and sends them through the WebSocketManager singleton. Each frame has a path,
 * a post object with the call's values, and a header whose X-TOKEN holds the token string from the
 * default MMKV store, or an empty string when none is saved. sendInit and sendQuit check
 * User.get() for null first. sendPosition reads User.get().uid directly and so needs a logged-in
 * user, while sendAddOrder needs no user at all. If no default socket handler exists, send returns
 * false and the frame goes nowhere.
 */
package com.tellelia.trailertiger.socket.message;

import android.util.Log;

import com.google.gson.JsonObject;
import com.tellelia.trailertiger.model.User;
import com.tellelia.trailertiger.socket.WebSocketManager;
import com.tencent.mmkv.MMKV;

public class SocketRequests {

    /**
     * Called from WebSocketManager on connect and after a send error. It sends the current user's
     * uid and type under path http/ws/init.
     */
    public static void sendInit() {
        if (User.get()!=null) {
            JsonObject  requestUserObj = new JsonObject();
            requestUserObj.addProperty("path", "http/ws/init");//登录
            JsonObject  sub_2UserObj = new JsonObject();
            sub_2UserObj.addProperty("uid", User.get().uid);
            sub_2UserObj.addProperty("type", User.get().type);
            requestUserObj.add("post", sub_2UserObj);
            JsonObject  sub_3UserObj = new JsonObject();
            sub_3UserObj.addProperty("X-TOKEN", MMKV.defaultMMKV().getString("token",""));
            requestUserObj.add("header", sub_3UserObj);

            String jsonFormat_user = requestUserObj.toString();
            WebSocketManager.getInstance().send(jsonFormat_user);
        }

    }

    /**
     * uid comes from the argument, not from User.get(). The quit frame is handed to send before
     * disconnect is called on the same manager.
     */
    public static void sendQuit(String uid) {
        if (User.get() != null &&WebSocketManager.getInstance() != null) {
            JsonObject  requestUserObj = new JsonObject();
            requestUserObj.addProperty("path", "http/ws/quit");
            JsonObject  sub_2UserObj = new JsonObject();
            sub_2UserObj.addProperty("uid", uid);
            requestUserObj.add("post", sub_2UserObj);
            JsonObject  sub_3UserObj = new JsonObject();
            sub_3UserObj.addProperty("X-TOKEN", MMKV.defaultMMKV().getString("token",""));
            requestUserObj.add("header", sub_3UserObj);
            String jsonFormat_user = requestUserObj.toString();
            WebSocketManager.getInstance().send(jsonFormat_user);
            WebSocketManager.getInstance().disconnect();
        }
    }
    /**
     * Does not check User.get(), so it can send with no user logged in; the token is still read
     * from MMKV.
     */
    public static void sendAddOrder(String order_id) {
        JsonObject  requestUserObj = new JsonObject();
        requestUserObj.addProperty("path", "http/ws/addorder");//加入抢单池
        JsonObject  sub_2UserObj = new JsonObject();
        sub_2UserObj.addProperty("order_id", order_id);
        requestUserObj.add("post", sub_2UserObj);
        JsonObject  sub_3UserObj = new JsonObject();
        sub_3UserObj.addProperty("X-TOKEN", MMKV.defaultMMKV().getString("token",""));
        requestUserObj.add("header", sub_3UserObj);
        String jsonFormat_user = requestUserObj.toString();
        // only the body is logged, the header carries the token
        Log.e("-ws--","jsonFormat=: "+sub_2UserObj);
        WebSocketManager.getInstance().send(jsonFormat_user);
    }
    /**
     * For lat "30.1", lng "120.2" and uid "7", the frame is
     * {"path":"http/ws/setposition","post":{"lat":"30.1","lng":"120.2","uid":"7"},"header":{"X-TOKEN":...}},
     * with keys in insertion order.
     */
    public static void sendPosition(String lat,String lng) {
        JsonObject  requestUserObj = new JsonObject();
        requestUserObj.addProperty("path", "http/ws/setposition");
        JsonObject  sub_2UserObj = new JsonObject();
        sub_2UserObj.addProperty("lat", lat);
        sub_2UserObj.addProperty("lng", lng);
        sub_2UserObj.addProperty("uid", User.get().uid);
        requestUserObj.add("post", sub_2UserObj);
        JsonObject  sub_3UserObj = new JsonObject();
        sub_3UserObj.addProperty("X-TOKEN", MMKV.defaultMMKV().getString("token",""));
        requestUserObj.add("header", sub_3UserObj);
        String jsonFormat_user = requestUserObj.toString();
        // only the body is logged, the header carries the token
        Log.e("-ws--","jsonFormat=: "+sub_2UserObj);
        WebSocketManager.getInstance().send(jsonFormat_user);
    }

}
