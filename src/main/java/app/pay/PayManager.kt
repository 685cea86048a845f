/*
 * Starts a payment off the main thread and reports the outcome on it. pay stores the context and
 * runs PayRunnable on a new Thread. PayRunnable calls PayTask.payV2 and sends the result map as a
 * what=1 Message to handler, which is bound to the main Looper. ResultHandler wraps the map in
 * PayResult: status "9000" posts "PAY_COMPLETE" on RxBus, and any other status shows a toast
 * through appContext.
 */
package app.pay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import com.hwangjr.rxbus.RxBus
import com.alipay.sdk.app.PayTask

object PayManager {

    /**
     * Holds the context from the most recent pay call; each call overwrites it.
     */
    private lateinit var appContext : Context

    /**
     * Bound to the main Looper, so handleMessage, and with it the Toast and the RxBus post, runs
     * on the main thread.
     */
    private val handler = ResultHandler(Looper.getMainLooper())

    class ResultHandler: Handler {

        constructor(looper: Looper):super(looper)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg);
            when (msg.what) {
                1 -> {
                    // Unchecked cast; what=1 messages must carry the map returned by payV2.
                    val result = PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus = result.resultStatus

                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        RxBus.get().post("PAY_COMPLETE", "")
                    } else {
                        if (::appContext.isInitialized) {
                            Toast.makeText(appContext, "支付失败" , Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                2 -> {
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus: String = authResult.resultStatus

                    if (TextUtils.equals(resultStatus, "9000")&& TextUtils.equals(authResult.resultCode, "200")) {
                        //验证成功

                    }
                }
            }
        }
    }

    /**
     * The context must be an Activity, because PayRunnable casts it before building the PayTask.
     */
    fun pay(orderInfo: String, context: Context) {
        appContext = context
        val payRunnable = PayRunnable(context, orderInfo)
        val thread = Thread(payRunnable)
        thread.start()
    }

    private class PayRunnable : Runnable {

        private val orderInfo:String
        private val context:Context

        constructor(context:Context, orderInfo:String) {
            this.context = context
            this.orderInfo = orderInfo
        }

        override fun run() {
            // 构造PayTask 对象
            val alipay = PayTask(context as Activity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)

            val msg = Message()
            msg.what = 1
            msg.obj = result
            handler.sendMessage(msg)
        }
    }
}
