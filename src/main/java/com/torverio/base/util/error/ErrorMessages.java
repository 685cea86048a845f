/*
 * Maps a request failure to a user-facing Chinese message: a timeout notice, a check-your-network
 * notice for SSL handshake failures, or a generic busy notice; subclasses match through
 * instanceof.
 */
package com.torverio.base.util.error;

import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

public class ErrorMessages {

    public static String toMessage(Throwable throwable){
        String msg;
            if(throwable instanceof SocketTimeoutException){
                msg = "请求超时，请重新尝试！";
            }else if(throwable instanceof SSLHandshakeException){
                msg = "网络错误，请检查手机网络";
            }else{
                msg = "系统繁忙，请重新尝试！";
            }

        return msg;
    }
}
