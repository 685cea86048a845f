/*
 * Starts the one-key login flow through the JVerification SDK. It first styles the authorization
 * page and installs that style with setCustomUIWithConfig, then calls loginAuth with a 15-second
 * timeout. LoginVerifyListener receives the result and either saves a token or shows an error
 * toast. AuthPageListener receives page events and ignores them.
 */
package com.tellelia.trailertiger.auth;

import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;

/**
 * 一键登录
 */
public final class OneKeyLogin {

    private OneKeyLogin(){

    }

    public static final OneKeyLogin INSTANCE = new OneKeyLogin();

    /**
     * Static, so it is called on the class; each call rebuilds the page config and starts a new
     * auth request.
     */
    public static void startLogin(Context context){
        // Colours are 0xAARRGGBB with full alpha, and image paths name drawable resources. The Y
        // offsets 50, 190, 220 and 254 stack the logo, number, slogan and login button from top to
        // bottom, so changing one may require moving the others.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                //设置授权页背景图,（drawable文件下）
                .setAuthBGImgPath("main_bg")
                //授权页导航栏
                .setNavColor(0xffebdf72)
                .setNavText("登录")
                .setNavTextColor(0xffffffff)
                .setNavReturnImgPath("umcsdk_return_bg")
                //Logo
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoHidden(false)
                //手机号码
                .setNumberColor(0xff333333)
                //登录按钮
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnHeight(50)
                .setLogBtnTextSize(18)
                .setLogBtnImgPath("umcsdk_login_btn_bg")
                //隐私协议
                .setAppPrivacyColor(0xff666666,0xff0085d0)
                //选择框
                .setCheckedImgPath("umcsdk_check_image")
                .setUncheckedImgPath("umcsdk_uncheck_image")
                //slogan（认证服务提供商）
                .setSloganTextColor(0xff999999)
                .setSloganTextSize(13)
                //logo
                .setLogoOffsetY(50)
                .setLogoImgPath("logo_cm")
                //手机号码
                .setNumFieldOffsetY(190)
                //slogan
                .setSloganOffsetY(220)
                //登录按钮
                .setLogBtnOffsetY(254)
                //其他
                .setNumberSize(22)
                .setPrivacyState(true)
                .setNavTransparent(false)
                .setPrivacyOffsetY(30)
                .build();
        // Must run before loginAuth so the page opened below uses this config.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);

        LoginSettings loginSettings = new LoginSettings();
        loginSettings.setAutoFinish(true);
        // 15 * 1000 = 15000 milliseconds, a 15-second limit.
        loginSettings.setTimeout(15*1000);
        loginSettings.setAuthPageEventListener(new AuthPageListener());
        // The listener gets the same context, which it uses for its error toasts.
        JVerificationInterface.loginAuth(context, loginSettings,
                new LoginVerifyListener(context));
    }
}
