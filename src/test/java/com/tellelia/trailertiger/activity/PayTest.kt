/*
 * Tests the pay screen against the test server for the wallet, Alipay and WeChat paths, with the
 * customer logged in before each test. The top-level helpers are internal, so other tests in the
 * module can use them to wait for a toast, read the wallet balance and type into the password
 * popup. Each test places an order, opens PayActivity with its order_id and works the coupon,
 * deposit and method switches. It then checks is_pay, pay_money and the balance as the server
 * holds them.
 */
package com.tellelia.trailertiger.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.view.PasswordView
import com.tellelia.trailertiger.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until the toast shown last says [text], or 15 s have passed (the Alipay SDK answers from its own thread). */
internal fun settleUntilToast(text: String) {
    // A wall-clock limit, because the looper runs in 200 ms steps while the answer arrives from
    // another thread.
    val end = System.currentTimeMillis() + 15000
    // Stops as soon as the latest toast matches. If it never does, the loop just ends and the
    // caller's own assertion reports the failure.
    while (ShadowToast.getTextOfLatestToast() != text && System.currentTimeMillis() < end) AppHost.settle(200)
}

/** The wallet balance the server holds for the logged-in user. */
internal fun balance(): Double = AppHost.api("api/amount/amountCount")["datas"].asJsonObject["money"].asDouble

/** Types the pay password into the 6-digit dialog shown last. */
internal fun typePayPassword(password: String) {
    // The password view is looked up in the latest popup, so the password dialog must be the last
    // popup shown.
    shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<PasswordView>(R.id.ppet).setText(password)
    // The settle lets the screen act on the complete password before the caller checks the result.
    AppHost.settle(800)
}

/** J27: paying an order on the pay screen (PayActivity with the order_id the order screens pass). */
@RunWith(RobolectricTestRunner::class)
class PayTest {

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
        // Every test pays as this customer, so balance() reads this customer's wallet.
        AppHost.loginAs(AppHost.CUSTOMER)
    }

    @After
    fun tearDown() = AppHost.closeAll()

    /** A fresh order of the customer's, as placing one leaves it: a short trip costs the start fee, 200. */
    private fun order(far: Boolean = false): String = AppHost.api("api/order/orderEdit", "type_id" to "1", "order_type" to "0",
        "start_lat" to "39.9", "start_lng" to "116.4", "end_lat" to if (far) "31.2" else "39.95", "end_lng" to if (far) "121.5" else "116.45")["datas"].asJsonObject["order_id"].asString

    /**
     * The settle lets the screen load the order and the balance before its texts are read.
     */
    private fun payScreen(id: String): PayActivity = AppHost.open(PayActivity::class.java, Intent().putExtra("order_id", id)).also { AppHost.settle(300) }

    private fun payWithPassword(pay: PayActivity, password: String) {
        // Submit comes first; only then does the password popup appear to take the digits.
        pay.findViewById<View>(R.id.but_submit).performClick()
        AppHost.settle(300)
        typePayPassword(password)
    }

    private fun order(id: String): JsonObject = AppHost.api("api/order/orderGet", "order_id" to id)["datas"].asJsonObject

    @Test
    fun theWalletPaysTheOrderLessTheChosenCouponWithThePayPassword() {
        val id = order()
        val before = balance()
        val pay = payScreen(id)
        // Shows the full price of 200, a 40 deposit (20 % of 200) and the balance formatted to two
        // places.
        assertTrue(AppHost.texts(pay).containsAll(listOf("200.00", "支付定金40.00元", "%.2f".format(before))))

        pay.findViewById<View>(R.id.coupon_layout).performClick()
        AppHost.settle(300)
        assertEquals(listOf("新用户立减券", "托运优惠券"), AppHost.popupTexts().filter { it.endsWith("券") })
        val coupons = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view_content)
        // Picks the second coupon; the totals then read 150.0 to pay and 50 off the 200.
        coupons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.settle(300)
        assertTrue(AppHost.texts(pay).containsAll(listOf("150.0", "50")))

        payWithPassword(pay, "123456")
        assertTrue(pay.isFinishing)
        // is_pay 2 means paid in full; the deposit case below records 1.
        assertEquals("2", order(id)["is_pay"].asString)
        assertEquals(150.0, order(id)["pay_money"].asDouble, 0.001)
        // Only the discounted 150 leaves the wallet.
        assertEquals(before - 150, balance(), 0.001)
    }

    @Test
    fun theWalletAnswersAWrongPasswordAShortBalanceAndPaysOnlyTheDepositInDepositMode() {
        val id = order()
        val pay = payScreen(id)
        AppHost.press(pay.findViewById<View>(R.id.but_submit).parent as View, "定金") // the switch, by its word on it (below the 470 dp screen)
        AppHost.settle(300)
        // In deposit mode the large figure becomes 40.00 and the full 200 moves to the smaller
        // line.
        assertTrue(AppHost.texts(pay).containsAll(listOf("40.00", "支付金额200.00元")))

        // Five digits: the popup keeps asking for the password. It is dismissed so the next
        // attempt opens a fresh one.
        payWithPassword(pay, "12345")
        assertTrue(AppHost.popupTexts().contains("请输入支付密码"))
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()

        // A wrong six-digit password is refused with a toast and the screen stays open. The retry
        // with the right one then pays only the 40 deposit, giving is_pay 1.
        payWithPassword(pay, "111111")
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(pay.isFinishing)
        payWithPassword(pay, "123456")
        assertEquals("1", order(id)["is_pay"].asString)
        assertEquals(40.0, order(id)["pay_money"].asDouble, 0.001)

        val far = payScreen(order(far = true))
        payWithPassword(far, "123456")
        // The far order's price is more than the balance, so the payment is refused and its screen
        // stays open.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertFalse(far.isFinishing)
    }

    @Test
    fun alipayAndWeChatPayEndUnpaidHereAndAPaidResultFromWeChatClosesThePayScreen() {
        val id = order()
        val pay = payScreen(id)
        pay.findViewById<View>(R.id.alipay_layout).performClick()
        pay.findViewById<View>(R.id.but_submit).performClick()
        // Alipay answers on its own thread, so the looper runs until the failure toast rather than
        // for a fixed time.
        settleUntilToast("支付失败")
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())

        pay.findViewById<View>(R.id.wechat_layout).performClick()
        pay.findViewById<View>(R.id.but_submit).performClick()
        AppHost.settle(800)
        // Starting WeChat Pay asks the user to finish paying and leaves the order unpaid, is_pay
        // 0.
        assertEquals("请完成支付", ShadowToast.getTextOfLatestToast())
        assertFalse(pay.isFinishing)
        assertEquals("0", order(id)["is_pay"].asString)

        // the WeChat app's part: its pay result, sent to the app's WXPayEntryActivity
        val answer = Bundle()
        // errCode 0 is the SDK's success code.
        PayResp().apply { errCode = 0 }.toBundle(answer)
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // Sends the bundle to WXPayEntryActivity as the WeChat app would, naming this app's
        // package and that class as the target.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), MMessageActV2.Args().apply {
            targetPkgName = RuntimeEnvironment.getApplication().packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp"
            bundle = answer
        })
        val entry = AppHost.follow(WXPayEntryActivity::class.java)
        // The entry screen handles the success and finishes, and the pay screen finishes with it.
        assertTrue(entry.isFinishing)
        assertTrue(pay.isFinishing)
    }
}
