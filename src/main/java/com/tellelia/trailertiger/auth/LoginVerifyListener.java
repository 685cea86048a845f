/*
 * Handles the login verification result. Code 6000 passes content to AppRouter.saveToken. Any
 * other code is logged and, except for 6002, shown as a short toast whose text depends on the
 * code.
 */
package com.tellelia.trailertiger.auth;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.VerifyListener;

import com.tellelia.trailertiger.util.AppRouter;

final class LoginVerifyListener implements VerifyListener {
    /**
     * Used only to show toasts; it is held for as long as the listener lives.
     */
    final Context context;

    @Override
    public final void onResult(int code, String content, String operator) {
        // 6000 is the only code treated as success: content goes to saveToken and operator is only
        // logged.
        if(code == 6000){
            AppRouter.INSTANCE.saveToken(content);
            Log.d("LoginVerify", "code=" + code + " ,operator=" + operator);
        } else {
            Log.d("LoginVerify", "code=" + code + ", message=" + content);
            // 6002 is logged but shows no toast; codes without their own branch get the generic
            // failure toast in the final else.
            if(code == 6002){

            } else if (code == 2016) {
                Toast.makeText(context,"当前网络环境不支持认证",Toast.LENGTH_SHORT).show();
            } else if (code==2017){
                Toast.makeText(context,"运营商配置错误",Toast.LENGTH_SHORT).show();
            } else if (code==2018){
                Toast.makeText(context,"本地不支持的运营商",Toast.LENGTH_SHORT).show();
            } else if (code == 3002){
                Toast.makeText(context,"无效电话号码",Toast.LENGTH_SHORT).show();
            } else if (code == 3003){
                Toast.makeText(context,"前后两次请求少于设定时间",Toast.LENGTH_SHORT).show();
            } else Toast.makeText(context, "一键登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    LoginVerifyListener(Context context) {
        this.context = context;
    }
}
