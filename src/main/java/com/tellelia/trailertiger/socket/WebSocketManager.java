package com.tellelia.trailertiger.socket;

import com.tellelia.trailertiger.socket.message.SocketRequests;
import com.zhangke.websocket.c;
import com.zhangke.websocket.d;
import com.zhangke.websocket.g_2;
import com.zhangke.websocket.m.b;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;
import com.hwangjr.rxbus.RxBus;

/**
 * Turns socket callbacks into app events. Only JSON text with a cmd of "orderinfo" or
 * "updateorder" is passed on to the rest of the app.
 */
public class WebSocketManager {
    private d listener= new c() {
        @Override
        public void onConnected() {

            // This text is not JSON, so the parse in dispatchMessage throws and nothing is posted.
            // Only the init frame sent next has an effect.
            dispatchMessage("onConnected");

            SocketRequests.sendInit();

        }

        @Override
        public <T> void h(String text, T message) {
            dispatchMessage(text);
        }

        @Override
        public <T> void g(ByteBuffer byteBuffer, T message) {

        }

        @Override
        public void a() {
            //连接中断
            dispatchMessage("onDisconnect");
        }

        @Override
        public void f(b errorInfo) {
            // The prefixed text never parses as JSON either, so only errorInfo.b() and the resent
            // init frame take effect.
            dispatchMessage("onSendDataError:" + errorInfo.toString());
            errorInfo.b();

            SocketRequests.sendInit();
        }

        @Override
        public void b(Throwable error) {
            if (error != null) {
                dispatchMessage("onConnectFailed:" + error.toString());
            } else {
                dispatchMessage("onConnectFailed:null");
            }
        }
    };



    /**
     * Text that is not a JSON object is dropped silently. A missing order_id is still forwarded,
     * as an empty string, because optString returns "" for absent keys.
     */
    private void dispatchMessage(String text) {
        try {

            JSONObject jsonObject = new JSONObject(text);
            String cmd = jsonObject.optString("cmd");
            if ("setposition".equals(cmd)){
            }

          if ("orderinfo".equals(cmd)){//订单派发
              String order_id = jsonObject.optString("order_id");
              RxBus.get().post("GET_ORDER", order_id);
          }
            if ("updateorder".equals(cmd)){//订单状态
                String order_id = jsonObject.optString("order_id");
                RxBus.get().post("REFRESH_ORDER_STATE", order_id);
            }
        } catch (JSONException e) {
        }
    }

    public static WebSocketManager instance;
    /**
     * Creates the instance on the first call; after that the same instance is always returned and
     * it is never null.
     */
    public static WebSocketManager getInstance() {
        if (instance == null) {
            instance = new WebSocketManager();
        }
        return instance;
    }

    public void disconnect() {
        if (g_2.a()!=null){
            g_2.a().i();
        }
    }

    public void addListener(){
        g_2.a()
            .h(listener);
    }





    /**
     * True only means g_2.a() was non-null when called; false means the message was not passed on.
     */
    public boolean send(String msg) {
        if (g_2.a()!=null){
            g_2.a().o(msg);
            return true;
        } else {
            return false;
        }
    }
}
