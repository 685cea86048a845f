/*
 * Turns a clicked push notification into navigation using its JSON payload. A non-empty
 * android_url is routed through AppRouter. A url with an http or https scheme opens in
 * WebViewActivity. A missing payload or an empty url starts the app's launch activity. Only the
 * web and launch cases build an Intent, which is started at the end. A malformed payload's
 * JSONException is rethrown unchecked from the click handler.
 */
package com.tellelia.trailertiger.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mixpush.core.MixPushMessage;
import com.mixpush.core.MixPushPlatform;
import com.tellelia.trailertiger.activity.WebViewActivity;
import com.tellelia.trailertiger.util.AppRouter;

import org.json.JSONException;
import org.json.JSONObject;

public final class MixPushReceiver extends com.mixpush.core.MixPushReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, MixPushMessage message) {
        try {
            Intent intent = null;
            // No payload at all falls back to the app's launcher entry.
            if (message.getPayload() == null) {
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            } else {
                JSONObject jo = new JSONObject(message.getPayload());

                String url = jo.optString("url","");
                String android_url = jo.optString("android_url","");
                //打开安卓app界面
                if(!TextUtils.isEmpty(android_url)){
                    // android_url takes priority over url; intent stays null here, so nothing else
                    // is started.
                    AppRouter.INSTANCE.openUrl(context,android_url);
                }else {
                    if("".equals(url)){
                        //开始app界面
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    }else {
                        Uri uri = Uri.parse(jo.getString("url"));
                        String scheme = uri.getScheme();
                        // startsWith("http") accepts both http and https; a scheme-less url such
                        // as /user has a null scheme and goes to the path check.
                        if (scheme != null && scheme.startsWith("http")) {
                            intent = new Intent(context, WebViewActivity.class).putExtra("url", url);
                        } else if ("/user".equals(uri.getPath())) {
                            // user links open no screen
                        }
                    }
                }
            }
            // Several branches leave intent null, and getLaunchIntentForPackage can return null.
            // The new-task flag is required when starting an Activity from a non-Activity context.
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onRegisterSucceed(Context context, MixPushPlatform mixPushPlatform) {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
