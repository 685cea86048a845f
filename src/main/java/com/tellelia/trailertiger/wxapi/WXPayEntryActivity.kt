/*
 * Receives WeChat Pay callback intents and passes them to the SDK, which calls onReq or onResp.
 * Only responses to the pay command are acted on. Success posts PAY_COMPLETE with an empty string
 * on the RxBus; a user cancel and other errors show different short toasts. The activity finishes
 * after each callback and after an intent the SDK cannot handle.
 */
package com.tellelia.trailertiger.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.hwangjr.rxbus.RxBus
import com.tellelia.trailertiger.utils.WeChatUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat Pay's result: a paid order posts PAY_COMPLETE, which the pay, wallet and order screens
 * reload or close on; a failed or cancelled one only shows a toast.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val api = WeChatUtil.getApi() ?: WXAPIFactory.createWXAPI(this, WeChatUtil.getAppId())
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // A null response, or a response to any other command, is ignored and the activity only
        // finishes.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                RxBus.get().post("PAY_COMPLETE", "")
            } else {
                Toast.makeText(this, if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) "支付已取消" else "支付失败", Toast.LENGTH_SHORT).show()
            }
        }
        finish()
    }
}
