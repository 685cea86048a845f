/*
 * Single shared wrapper around the library's default WebSocketHandler. One listener turns socket
 * events into strings and hands them to dispatchMessage, which reads JSON commands and posts order
 * ids on RxBus. A connect and a send error each trigger SocketRequests.sendInit, which sends back
 * through getInstance().send. addListener must run only after the default handler exists, because
 * unlike send and disconnect it calls getDefault() without a null check.
 */
package com.tellelia.trailertiger.socket;

import com.tellelia.trailertiger.socket.message.SocketRequests;
import com.zhangke.websocket.SimpleListener;
import com.zhangke.websocket.SocketListener;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.response.ErrorResponse;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;
import com.hwangjr.rxbus.RxBus;

public class WebSocketManager {
    private SocketListener listener= new SimpleListener() {
        @Override
        public void onConnected() {

            // The plain status word is not JSON, so dispatchMessage posts nothing for it. The same
            // holds for the disconnect and connect-failure texts.
            dispatchMessage("onConnected");

            // Sends the init frame each time this callback fires.
            SocketRequests.sendInit();

        }

        @Override
        public <T> void onMessage(String text, T message) {
            dispatchMessage(text);
        }

        @Override
        public <T> void onMessage(ByteBuffer byteBuffer, T message) {

        }

        @Override
        public void onDisconnect() {
            //连接中断
            dispatchMessage("onDisconnect");
        }

        @Override
        public void onSendDataError(ErrorResponse errorInfo) {
            // The prefixed text never parses as JSON either, so only errorInfo.release() and the resent
            // init frame take effect.
            dispatchMessage("onSendDataError:" + errorInfo.toString());
            errorInfo.release();

            SocketRequests.sendInit();
        }

        @Override
        public void onConnectFailed(Throwable error) {
            if (error != null) {
                dispatchMessage("onConnectFailed:" + error.toString());
            } else {
                dispatchMessage("onConnectFailed:null");
            }
        }
    };



    /**
     * Parses text as a JSON object and acts on its cmd: orderinfo posts order_id under tag
     * GET_ORDER, and updateorder posts it under REFRESH_ORDER_STATE. For example,
     * {"cmd":"orderinfo","order_id":"42"} posts "42" with tag GET_ORDER. optString gives an empty
     * string for a missing key, so a command without order_id posts an empty string. Text that is
     * not a JSON object ends in the catch and posts nothing.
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
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static WebSocketManager getInstance() {
        if (instance == null) {
            instance = new WebSocketManager();
        }
        return instance;
    }

    public void disconnect() {
        if (WebSocketHandler.getDefault()!=null){
            WebSocketHandler.getDefault().disConnect();
        }
    }

    public void addListener(){
        WebSocketHandler.getDefault()
            .addListener(listener);
    }





    /**
     * True only means WebSocketHandler.getDefault() was non-null when called; false means the message was not passed on.
     */
    public boolean send(String msg) {
        if (WebSocketHandler.getDefault()!=null){
            WebSocketHandler.getDefault().send(msg);
            return true;
        } else {
            return false;
        }
    }
}
