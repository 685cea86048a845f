/*
 * Stand-in for JVerification's one-key login (a carrier sign-in service). loginAuth answers at once, on the main
 * thread: with the SIM's number from Android's TelephonyManager it gives code 6000 and a token that is the
 * number's UTF-8 bytes in Base64 (java.util.Base64, basic alphabet, padded), which the stand-in API server decodes
 * back to the number; with no number it gives 3002 ("invalid phone number").
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class JVerificationInterface {
    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final int CODE_INVALID_NUMBER = 3002;

    private JVerificationInterface() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = null;
        String operator = null;
        try {
            number = phone.getLine1Number();
            operator = phone.getSimOperatorName();
        } catch (SecurityException e) {
            number = null;
        }
        final int code;
        final String content;
        if (TextUtils.isEmpty(number)) {
            code = CODE_INVALID_NUMBER;
            content = "no phone number on the SIM";
        } else {
            code = CODE_LOGIN_SUCCESS;
            content = Base64.getEncoder().encodeToString(number.getBytes(StandardCharsets.UTF_8));
        }
        final String op = operator;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code, content, op));
    }
}
