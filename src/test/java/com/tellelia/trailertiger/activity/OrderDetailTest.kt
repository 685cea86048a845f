/*
 * Covers the customer's order detail screen and the tracking map it opens, against the test
 * server. Helpers place an order through the API, optionally pay it, and let the seed driver's
 * session grab it and record the car's condition. Each test can therefore put an order into a
 * chosen state before opening the detail, either directly by intent or through the order list.
 * Assertions compare the screen's texts with the server's copy of the order from orderGet, and the
 * screens that get started are read from Robolectric's queue of started intents.
 */
package com.tellelia.trailertiger.activity

import android.content.ClipboardManager
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.google.gson.JsonParser
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.apiAs
import com.tellelia.trailertiger.find
import com.tellelia.trailertiger.rows
import com.tellelia.trailertiger.session
import com.tellelia.trailertiger.tapRow
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The customer's order detail and its actions (J29), and following the driver on the map (J30). */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    /**
     * A getter, so every use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
    }

    @After
    fun tearDown() = AppHost.closeAll()

    /** The customer's order in Beijing, as placing one leaves it, paid ("1" deposit, "2" in full) if asked. */
    private fun order(pay: String? = null): String {
        // The server answers with the new order's id under datas.order_id, which every later call
        // uses.
        val id = AppHost.api("api/order/orderEdit", "type_id" to "1", "car_type" to "奥迪 A4L", "start_lat" to "39.91", "start_lng" to "116.46",
            "end_lat" to "39.99", "end_lng" to "116.31", "consignor_name" to "李女士", "start_city_name" to "北京市")["datas"].asJsonObject["order_id"].asString
        // Same pay_type and password the other tests use for wallet payments; money_type alone
        // decides deposit or full.
        if (pay != null) AppHost.api("api/order/orderPay", "order_id" to id, "pay_type" to "3", "money_type" to pay, "pay_pwd" to "123456")
        return id
    }

    private fun server(id: String) = AppHost.api("api/order/orderGet", "order_id" to id)["datas"].asJsonObject

    /** The seed driver's app: grabs the order and, up to state 30, records the car's condition. */
    private fun driverTakes(id: String, state: Int = 20) {
        val driver = AppHost.session(AppHost.DRIVER)
        // getOrder is the grab; setGoing is sent only when the asked state is 30 or more, so the
        // default of 20 stops after the grab.
        AppHost.apiAs(driver, "api/order/getOrder", "order_id" to id, "driver_lat" to "39.9", "driver_lng" to "116.4")
        if (state >= 30) AppHost.apiAs(driver, "api/order/setGoing", "order_id" to id, "is_add" to "1", "imgs" to "[]")
    }

    /** The detail as the order list opens it. */
    private fun detail(id: String): WaybillDetailsActivity = AppHost.open(WaybillDetailsActivity::class.java,
        Intent(app, WaybillDetailsActivity::class.java).putExtra("order_id", id).putExtra("again_type", 1))

    /**
     * Reads the primary clip as text; after a copy tap this is what the screen put there.
     */
    private fun clipboard() = app.getSystemService(ClipboardManager::class.java).text.toString()

    /**
     * Each call takes the next recorded start off Robolectric's queue, so it must follow the tap
     * that started that screen.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun theCustomerCopiesSharesPaysConfirmsAndTracksFromTheDetail() {
        AppHost.loginAs(AppHost.CUSTOMER)
        // Deposit paid and condition recorded: the state in which the detail offers both the
        // remaining payment and the condition check.
        val id = order("1")
        driverTakes(id, 30)
        val orders = AppHost.open(CustomerOrderActivity::class.java)
        AppHost.settle(800)
        val all = orders.supportFragmentManager.fragments[0].requireView() // the first tab, 全部
        AppHost.tapRow(AppHost.rows(all.findViewById(R.id.recycler_view))[0])
        val detail = AppHost.follow(WaybillDetailsActivity::class.java)
        val order = server(id)
        val screen = detail.window.decorView
        // The detail reached from the list's first row shows the server's serial number and the
        // driver's name.
        assertTrue(AppHost.texts(detail).containsAll(listOf("订单编号：" + order["sn"].asString, "张师傅")))

        AppHost.tap(screen, "复制")
        // The copy button copies the order's code, not its serial number.
        assertEquals(order["code"].asString, clipboard())
        AppHost.tap(screen, "分享")
        // Sharing opens a popup whose copy-link entry puts share_url on the clipboard. The popup
        // is dismissed afterwards, so the next taps reach the detail.
        AppHost.tap(shadowOf(app).latestPopupWindow.contentView, "复制链接")
        assertEquals(order["share_url"].asString, clipboard())
        shadowOf(app).latestPopupWindow.dismiss()

        AppHost.tap(screen, "立即支付（" + order["wait_pay"].asString + "元)") // the rest after the deposit
        // The pay screen gets the order id as a string extra.
        val pay = started()
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        assertEquals(id, pay.getStringExtra("order_id"))

        AppHost.tap(screen, "确认车况")
        // Confirming the condition moves the order from state 30 to 40 on the server.
        assertEquals(40, server(id)["order_state"].asInt)

        AppHost.tap(screen, "运输轨迹")
        val track = started()
        assertEquals(TrackActivity::class.java.name, track.component!!.className)
        // The track screen receives the whole order as JSON in the data extra, not just its id.
        assertEquals(id, JsonParser.parseString(track.getStringExtra("data")).asJsonObject["order_id"].asString)
    }

    @Test
    fun cancellingWithoutAReasonIsRefusedAndWithOneTheServerKeepsIt() {
        AppHost.loginAs(AppHost.CUSTOMER)
        val id = order()
        val detail = detail(id)
        shadowOf(app).latestPopupWindow.dismiss() // the reminder to pay
        AppHost.tap(detail.window.decorView, "取消订单")
        val popup = shadowOf(app).latestPopupWindow.contentView
        // Confirming before any reason is chosen only shows a toast; the order stays in 10, the
        // state it was placed in.
        AppHost.tap(popup, "确定")
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast())
        assertEquals(10, server(id)["order_state"].asInt)
        // Choosing row 1 and confirming stores that row's reason text, sets state 110 and finishes
        // the detail.
        AppHost.tapRow(AppHost.rows(popup.findViewById(R.id.recycler_view))[1])
        AppHost.settle(300)
        AppHost.tap(popup, "确定")
        AppHost.settle(500)
        assertEquals(110, server(id)["order_state"].asInt)
        assertEquals("我赶时间", server(id)["cancel_reason"].asString)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun theDetailShowsPayCancelAndTrackOnlyInTheirStates() {
        AppHost.loginAs(AppHost.CUSTOMER)
        // Each call opens a new detail screen for that id, so each state below is read on its own
        // screen.
        fun shown(id: String) = AppHost.texts(detail(id))
        val waiting = "正在为您匹配司机，平均时长10请耐心等候"
        val unpaid = shown(order())
        assertEquals(1, unpaid.count { it.startsWith("立即支付") })
        // An unpaid order also raises the pay reminder popup, which is dismissed so it does not
        // sit over the next screen.
        assertTrue(unpaid.contains(waiting) && AppHost.popupTexts().contains("去支付"))
        assertTrue(unpaid.toString(), listOf("等候费", "¥0.00") in unpaid.windowed(2)) // a fee's name beside its number, none yet
        shadowOf(app).latestPopupWindow.dismiss()
        val paid = shown(order("2"))
        assertTrue(paid.contains(waiting) && paid.none { it.startsWith("立即支付") })
        // In state 30 cancel is offered, the driver-search notice is gone and the track button is
        // not shown yet.
        val condition = order("1").also { driverTakes(it, 30) }
        val checking = shown(condition)
        assertTrue(checking.contains("取消") && waiting !in checking && "查看轨迹" !in checking)
        assertEquals(1, checking.count { it.startsWith("立即支付") }) // the rest after the deposit
        // The customer's accept and then the driver's end, sent with the order's code, complete
        // the order. Only then does the track button show and cancel go.
        AppHost.api("api/order/setAccept", "order_id" to condition)
        AppHost.apiAs(AppHost.session(AppHost.DRIVER), "api/order/setEnd", "order_id" to condition, "is_add" to "1",
            "code" to server(condition)["code"].asString, "imgs" to "[]")
        val done = shown(condition)
        assertTrue(done.contains("查看轨迹") && "取消" !in done)
    }

    @Test
    fun aWaitingOrderShowsTheTimeItHasWaited() {
        AppHost.loginAs(AppHost.CUSTOMER)
        val id = order("2")
        // Edits the server's stored order in place, so the detail's next orderGet sees 90 seconds
        // of waiting.
        AppHost.server.orders.first { it["order_id"].asString == id }.addProperty("wait_time", 90) // a minute and a half so far
        val shown = detail(id).binding.progressBar.text
        assertTrue(shown, shown.startsWith("00:01:3")) // 90 s and the second or so the screen has ticked since
    }

    @Test
    fun aCustomerWhoLogsInAfterTheStartSeesTheDetailReloadWhenADriverTakesTheOrder() {
        // The store is cleared except for the limits flag, so the app starts with no token and
        // shows the one-tap login screen.
        MMKV.defaultMMKV().clearAll()
        MMKV.defaultMMKV().putBoolean("limits", true)
        AppHost.open(MainActivity::class.java)
        AppHost.tap(AppHost.follow(OneLoginActivity::class.java).binding.titleText)
        val login = AppHost.follow(LoginActivity::class.java).window.decorView
        AppHost.tap(login.findViewById<View>(R.id.iv_change)!!)
        login.findViewById<android.widget.EditText>(R.id.et_account).setText(AppHost.CUSTOMER)
        login.findViewById<android.widget.EditText>(R.id.et_password).setText("123456")
        AppHost.tap(login.findViewById<View>(R.id.ll_login)!!, 600)
        AppHost.follow(MainActivity::class.java)
        val id = order("1")
        val detail = detail(id)
        // No driver name shows before the grab. After the grab and a settle it appears on the same
        // screen without reopening it.
        assertTrue("张师傅" !in AppHost.texts(detail))
        driverTakes(id)
        AppHost.settle(800)
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).contains("张师傅"))
    }

    @Test
    fun theTrackingScreenShowsTheDriversPositionAndFollowsHisMoves() {
        AppHost.loginAs(AppHost.CUSTOMER)
        val id = order("1")
        driverTakes(id)
        // the driver's app reports its position over the websocket
        val driver = OkHttpClient().newWebSocket(Request.Builder().url(AppHost.server.ws).build(), object : WebSocketListener() {})
        // Each message is a JSON envelope with a path, a post body and a header carrying the
        // driver's token, which ties the position to that driver.
        fun driverAt(lat: String, lng: String) = driver.send("{\"path\":\"http/ws/setposition\",\"post\":{\"lat\":\"$lat\",\"lng\":\"$lng\"}," +
            "\"header\":{\"X-TOKEN\":\"${AppHost.session(AppHost.DRIVER)}\"}}")
        driverAt("39.92", "116.41")
        AppHost.tap(detail(id).window.decorView, "运输轨迹")
        val track = AppHost.follow(TrackActivity::class.java)
        val map = track.findViewById<MapView>(R.id.map_view).map
        // The last marker on the map is the driver's most recent reported position.
        assertEquals(LatLng(39.92, 116.41), map.mapScreenMarkers.last().position)
        driverAt("39.95", "116.43")
        AppHost.settle(300)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS) // the next poll
        AppHost.settle(500)
        assertEquals(LatLng(39.95, 116.43), map.mapScreenMarkers.last().position)
        // the way back to the car shows only after a finger has moved the map away, and goes on a tap
        assertNull(AppHost.find(track.window.decorView, "回到车辆位置"))
        // A single touch-down on the map counts as the finger moving it, which brings up the
        // return button.
        track.findViewById<MapView>(R.id.map_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        AppHost.settle(300)
        AppHost.tap(track.window.decorView, "回到车辆位置")
        assertNull(AppHost.find(track.window.decorView, "回到车辆位置"))
        // 1000 is the websocket normal-closure code; closing ends the driver's socket before the
        // next test.
        driver.close(1000, null)
    }
}
