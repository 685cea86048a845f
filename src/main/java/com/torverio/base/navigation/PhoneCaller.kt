/*
 * Handles a request to call a number. An empty number shows a short toast and returns. Any other
 * number asks for the CALL_PHONE runtime permission and passes the number and context to
 * DialOnGranted once it is granted.
 */
package com.torverio.base.navigation

import android.content.Context
import android.text.TextUtils
import com.torverio.base.StringRes
import com.yanzhenjie.permission.AndPermission

object PhoneCaller {
    @JvmField
    val instance = this

    @JvmStatic
    fun callPhone(context: Context?, phoneNum: String) {
        if (TextUtils.isEmpty(phoneNum)) {
            // The 0 duration is Toast.LENGTH_SHORT.
            ToastUtils.instance.show(context, context?.getString(StringRes.phoneEmpty), 0)
            return
        }
        val request = AndPermission.with(context).runtime().permission("android.permission.CALL_PHONE")
        request.onGranted(DialOnGranted<Any>(phoneNum, context))
        request.start()
    }
}
