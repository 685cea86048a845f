package com.tellelia.trailertiger

import android.speech.tts.TextToSpeech
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.amap.api.location.AMapLocationClient
import com.tellelia.trailertiger.activity.CustomErrorActivity
import com.tellelia.trailertiger.activity.MainActivity
import com.tellelia.trailertiger.config.AppConfig
import com.tellelia.trailertiger.utils.WeChatUtil
import com.torverio.base.base.BaseApplication
import com.torverio.base.model2.ModelItem
import com.zhangke.websocket.WebSocketHandler
import com.zhangke.websocket.WebSocketSetting

/**
 * The application: holds the queue of dispatched orders shown by the float window, the driver's
 * location client and the voice that announces new orders, and sets up the outside SDKs.
 */
class App : BaseApplication() {

    companion object {
        /** Order ids received while a screen was in front, newest last. */
        var orders: MutableList<String> = ArrayList()
        var orderCount = 0
        var badge = 0
        var orderFlag = 0
        var locationClient: AMapLocationClient? = null
        var tts: TextToSpeech? = null

        /** Announces a new order; the voice is made on first use and again after a shutdown. */
        fun speak() {
            val text = "您有新的订单，请及时处理"
            if (tts == null) {
                tts = TextToSpeech(getInstance()) { status ->
                    if (status == TextToSpeech.SUCCESS) tts?.speak(text, TextToSpeech.QUEUE_ADD, null, "order")
                }
            } else {
                tts?.speak(text, TextToSpeech.QUEUE_ADD, null, "order")
            }
        }
    }

    private val config = AppConfig()

    override fun getItem(): ModelItem = config

    override fun initAppExtras() {
        CaocConfig.Builder.create()
            .errorActivity(CustomErrorActivity::class.java)
            .restartActivity(MainActivity::class.java)
            .showRestartButton(true)
            .apply()
        // What the library's init provider does where its manifest is merged.
        CustomActivityOnCrash.install(this)
        WeChatUtil.companion.registerWithWeChat(this)
        com.mixpush.core.MixPushClient.getInstance().setPushReceiver(com.tellelia.trailertiger.auth.MixPushReceiver())
        val setting = WebSocketSetting()
        setting.setConnectUrl(config.description)
        WebSocketHandler.init(setting).start()
        com.tellelia.trailertiger.socket.WebSocketManager.getInstance().addListener()
    }
}
