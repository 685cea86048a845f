/*
 * Stand-in for JVerification's AuthPageEventListener: events of the carrier's login page (the stand-in shows none).
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String msg);
}
