/*
 * Receives WeChat callback intents and hands them to the SDK, which calls back onReq or onResp. A
 * successful authorization response posts its code on the RxBus under ADD_SEND_CODE. Each callback
 * then finishes the activity.
 */
package com.tellelia.trailertiger.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hwangjr.rxbus.RxBus
import com.tellelia.trailertiger.utils.WeChatUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's answer to a login or share request: a granted login posts its code under
 * ADD_SEND_CODE, for the login and the bind screens.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // Uses the shared API when there is one; otherwise it creates one from the app id so the
        // intent can still be parsed.
        val api = WeChatUtil.getApi() ?: WXAPIFactory.createWXAPI(this, WeChatUtil.getAppId())
        // An intent the SDK cannot handle brings no callback, so the activity closes itself here.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.get().post("ADD_SEND_CODE", resp.code)
        }
        finish()
    }
}
