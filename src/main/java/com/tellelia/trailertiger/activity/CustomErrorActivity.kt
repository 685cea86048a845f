/*
 * Shows the crash report passed along by the crash-capture library. init reads the stack trace and
 * the crash configuration from the launching intent and puts the trace on screen. It then sets up
 * a copy button, plus one more button that either restarts or closes the app, depending on that
 * configuration. The screen also listens on the event bus, so a GET_ORDER event that arrives while
 * it is live updates the shared order counters on App and attaches the floating window.
 */
package com.tellelia.trailertiger.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.binding2.ActivityErrorBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.qmuiteam.qmui.kotlin.onClick
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig

class CustomErrorActivity : BaseActivity<BaseViewModel<BRepository>, ActivityErrorBinding>() {
    /**
     * Records an order id posted under the GET_ORDER tag while [flag] is set.
     */
    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        // Without a context the event is dropped and the shared counters stay as they were.
        if (context() == null) {
            return
        }
        Log.e("-shy-", "flag=: " + flag)
        if (flag) {
            App.Companion.badge = 1;
            App.Companion.orders.add(order_id)
            // orderCount is recomputed from the collection, so it matches orders.size after each
            // add.
            App.Companion.orderCount = App.Companion.orders.size
            FloatWindowManager.attach(this)
        }
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        var config: CaocConfig? = null
        // Any failure while reading the intent is swallowed, which leaves config null so the check
        // below finishes the screen.
        try {
            binding.errorDetails.text = CustomActivityOnCrash.getStackTraceFromIntent(intent)
            config = CustomActivityOnCrash.getConfigFromIntent(intent)
        } catch (e: java.lang.Exception) {
        }
        binding.restartCopy.onClick {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, binding.errorDetails.text)
            clipboard.setPrimaryClip(clip)

            toast("错误信息已复制到粘贴板")

        }
        // Restart and close both need the configuration, so without one the screen just finishes.
        if (config == null) {
            finish()
            return
        }
        // Restart is offered only when the configuration enables the button and also names an
        // activity to restart into; otherwise the same button closes the app.
        if (config.isShowRestartButton && config.restartActivityClass != null) {
            binding.restartButton.text = "重启应用"
            binding.restartButton.onClick { CustomActivityOnCrash.restartApplication(this@CustomErrorActivity, config) }

        } else {
            binding.restartButton.onClick { CustomActivityOnCrash.closeApplication(this@CustomErrorActivity, config) }

        }
    }

    override fun binding(): ActivityErrorBinding {
        return ActivityErrorBinding.inflate(
            layoutInflater
        )

    }

    override fun title(): String {
        return "错误信息"
    }

    /**
     * Returning true opts this screen into the event bus, which the GET_ORDER subscriber above
     * depends on.
     */
    override fun isRxbus(): Boolean {
        return true
    }
}
