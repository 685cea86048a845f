/*
 * Stand-in for JVerification's VerifyListener: the answer to a one-key login (code, token or message, operator).
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
