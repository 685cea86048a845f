/*
 * Wraps the WeChat open SDK for login, webpage sharing and payment around one IWXAPI held in a
 * static field. isWeChatInstalled, loginWithWeChat and registerWithWeChat create and store that
 * instance when it is missing. shareWebpage and payWithWeChat instead fall back to a fresh local
 * instance that is not stored. Every path calls registerApp with the app id before sending a
 * request. Requests are only handed to WeChat, and their results arrive later outside this class.
 */
package com.tellelia.trailertiger.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.model.OrderPay;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torverio.base.navigation.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatUtil {
    /**
     * Passed to every registerApp call and copied into PayReq.appId.
     */
    private static String appId = "YOUR_WECHAT_APP_ID";
    /**
     * Null until the first method that stores an instance runs; the companion's getApi and setApi
     * read and write this same field.
     */
    private static IWXAPI api = null;
    public static final Companion companion = new Companion();

    public static IWXAPI getApi() {
        return api;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setApi(IWXAPI iwxapi) {
        api = iwxapi;
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * Appends the current millisecond time to the prefix, so "webpage" becomes "webpage" plus
         * the millis; a null prefix gives only the millis.
         */
        private final String makeTransactionId(String str) {
            if (str == null) {
                return String.valueOf(System.currentTimeMillis());
            }
            return str + System.currentTimeMillis();
        }

        public final IWXAPI getApi() {
            return WeChatUtil.getApi();
        }

        public final String getAppId() {
            return WeChatUtil.getAppId();
        }

        /**
         * Has a side effect: when no instance is stored, it creates one without an app id,
         * registers it and stores it before asking whether WeChat is installed.
         */
        public final boolean isWeChatInstalled(Context context) {
            if (getApi() == null) {
                IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, null);
                Intrinsics.checkNotNullExpressionValue(createWXAPI, "WXAPIFactory.createWXAPI(context, null)");
                createWXAPI.registerApp(getAppId());
                setApi(createWXAPI);
            }
            IWXAPI api = getApi();
            Intrinsics.checkNotNull(api);
            return api.isWXAppInstalled();
        }

        /**
         * Always builds a new instance with signature checking on and registers it, but stores it
         * only when none is stored yet. A stored instance from isWeChatInstalled therefore wins
         * over this one.
         */
        public final void registerWithWeChat(Context mContext) {
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, getAppId(), true);
            Intrinsics.checkNotNullExpressionValue(api, "WXAPIFactory.createWXAPI…ext, WECHAT_APP_ID, true)");
            api.registerApp(getAppId());
            if (getApi() == null) {
                setApi(api);
            }
            // On WeChat's refresh broadcast, re-registers the stored instance, not the local one
            // created above, so the app id stays registered after WeChat restarts or updates.
            mContext.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(intent, "intent");
                    Companion companion = WeChatUtil.companion;
                    IWXAPI api = companion.getApi();
                    Intrinsics.checkNotNull(api);
                    api.registerApp(companion.getAppId());
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }

        public final void setApi(IWXAPI iwxapi) {
            WeChatUtil.setApi(iwxapi);
        }

        /**
         * When WeChat is missing, only a toast is shown and no request is sent.
         */
        public final void loginWithWeChat(Context context) {
            if (isWeChatInstalled(context)) {
                if (getApi() == null) {
                    IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, null);
                    Intrinsics.checkNotNullExpressionValue(createWXAPI, "WXAPIFactory.createWXAPI(context, null)");
                    createWXAPI.registerApp(getAppId());
                    setApi(createWXAPI);
                }
                SendAuth.Req req = new SendAuth.Req();
                // sendReq only hands the request to WeChat; the login result comes back later in
                // the SDK's response callback, with this state value echoed.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                IWXAPI api = getApi();
                Intrinsics.checkNotNull(api);
                api.sendReq(req);
                return;
            }
            ToastUtils.show(context, "您未安装微信或微信版本过低，无法分享");
        }

        /**
         * sceneType picks the target: "1" sends to a chat, "2" to Moments, "3" to favorites.
         */
        public final void shareWebpage(Context context, String url, String title, String desc, String sceneType) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(desc, "desc");
            Intrinsics.checkNotNullParameter(sceneType, "sceneType");
            IWXAPI iwxapi;
            if (getApi() != null) {
                iwxapi = getApi();
                Intrinsics.checkNotNull(iwxapi);
            } else {
                IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, null);
                Intrinsics.checkNotNullExpressionValue(createWXAPI, "WXAPIFactory.createWXAPI(context, null)");
                createWXAPI.registerApp(getAppId());
                iwxapi = createWXAPI;
            }
            WXWebpageObject wXWebpageObject = new WXWebpageObject();
            wXWebpageObject.webpageUrl = url;
            WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
            wXMediaMessage.title = title;
            wXMediaMessage.description = desc;
            // The thumbnail is built in four steps: flatten the launcher icon onto white,
            // re-encode it as JPEG until it fits 32768 bytes or quality 0, scale it to 100 by 100, then take
            // its PNG bytes. The JPEG-sized bitmap and the scaled one are both recycled along the
            // way, so neither may be reused.
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(thumb, "thumb");
            Bitmap jpegThumb = bitmapUtils.compressToJpegLimit(bitmapUtils.drawOnBackground(thumb, Color.WHITE));
            // Scaling to a fixed 100 by 100 ignores aspect ratio, so a non-square icon is
            // stretched to a square.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(jpegThumb, 100, 100, true);
            jpegThumb.recycle();
            Intrinsics.checkNotNullExpressionValue(thumbBmp, "thumbBmp");
            wXMediaMessage.thumbData = bitmapUtils.toPngBytes(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = makeTransactionId("webpage");
            req.message = wXMediaMessage;
            // The three checks are independent ifs; any other sceneType leaves req.scene at its
            // default value.
            if (Intrinsics.areEqual(sceneType, "1")) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            if (Intrinsics.areEqual(sceneType, "2")) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            if (Intrinsics.areEqual(sceneType, "3")) {
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
            }
            iwxapi.sendReq(req);
        }

        /**
         * The prepay fields must come from orderPay.getWechat(), which is read once per field. The
         * package value is the fixed "Sign=WXPay" and the app id comes from getAppId(), not from
         * the order.
         */
        public final void payWithWeChat(Context context, OrderPay orderPay) {
            Intrinsics.checkNotNullParameter(orderPay, "bean");
            IWXAPI iwxapi;
            if (getApi() != null) {
                iwxapi = getApi();
                Intrinsics.checkNotNull(iwxapi);
            } else {
                IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, null);
                Intrinsics.checkNotNullExpressionValue(createWXAPI, "WXAPIFactory.createWXAPI(context, null)");
                createWXAPI.registerApp(getAppId());
                iwxapi = createWXAPI;
            }
            PayReq payReq = new PayReq();
            payReq.appId = getAppId();
            payReq.partnerId = orderPay.getWechat().getPartnerid();
            payReq.prepayId = orderPay.getWechat().getPrepayid();
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = orderPay.getWechat().getNoncestr();
            payReq.timeStamp = orderPay.getWechat().getTimestamp();
            payReq.sign = orderPay.getWechat().getSign();
            iwxapi.sendReq(payReq);
        }
    }
}
