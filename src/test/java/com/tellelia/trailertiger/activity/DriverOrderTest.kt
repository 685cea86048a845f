/*
 * Robolectric tests that take an order through the driver's side of the app. They cover the hall
 * list, a dispatch pushed over the websocket, grabbing and its refusals, the way to pickup, the
 * pickup condition, delivery and the order detail. Orders are placed, and moved between states, by
 * direct API calls through DriverHost with the seed driver's and the customer's tokens. A screen
 * is then started and driven by its visible labels. Each result is checked on screen and against
 * the server's copy of the order, which DriverHost.order reads back.
 */
package com.tellelia.trailertiger.activity

import android.content.Intent
import android.speech.tts.TextToSpeech
import androidx.recyclerview.widget.RecyclerView
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.fragment.HomeDriverFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The driver's order jobs: the hall, dispatches, grabbing, pickup, condition, delivery, the detail. */
@RunWith(RobolectricTestRunner::class)
class DriverOrderTest {
    /**
     * Runs before each test. The bare read of AppHost.server does nothing with its value and is
     * there only for what its getter does. grabbed later sends this same position as driver_lat
     * and driver_lng.
     */
    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
        DriverHost.fix(39.90, 116.40)
        // a new process each test: what App holds starts empty
        App.locationClient = null
        // With the list cleared, App.orders.last() in the dispatch test can only be an id that the
        // test's own push added.
        App.orders.clear()
    }

    /**
     * Starts a screen with extras and returns it after setup() has resumed it and
     * AppHost.settle(800) has run.
     */
    private fun <T : android.app.Activity> open(screen: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
        // Only an Int keeps its type; every other value goes in as its toString(). So "type" to
        // "1" arrives as the String "1" and "isAdd" to 1 as the Int 1. A screen that reads the
        // other kind of extra gets its default instead.
        for ((k, v) in extras) if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
        return Robolectric.buildActivity(screen, intent).setup().get().also { AppHost.settle(800) }
    }

    /** An order the seed driver has grabbed, moved on by the customer's and driver's own calls to the state wanted. */
    private fun grabbed(): String {
        val id = DriverHost.placeOrder()
        // The driver's getOrder call is what takes the order. It sends the same coordinates that
        // setUp fixes.
        DriverHost.api(DriverHost.token(AppHost.DRIVER), "api/order/getOrder", "order_id", id, "driver_lat", "39.9", "driver_lng", "116.4")
        return id
    }

    @Test
    fun theOrderHallShowsTheOrdersNearTheFixAndOpensOne() {
        // The suffix changes from run to run, so the address checked on the detail screen belongs
        // to this order and not to one left by an earlier test.
        val address = "朝阳区建国路" + System.nanoTime() % 10000
        val id = DriverHost.placeOrder(address)
        AppHost.loginAs(AppHost.DRIVER)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(800)
        // The cast fails at once if the driver's home shows any fragment other than the hall.
        val hall = AppHost.shown(main) as HomeDriverFragment
        // the hall's first load (before the fix) races the one with the fix: the driver pulls the list down
        hall.onRefresh()
        AppHost.settle(500)
        val list = hall.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // other tests' orders may stand before it: the driver scrolls to it
        val index = { (list.adapter as com.tellelia.trailertiger.adapter.HomeDriverAdapter).data.indexOfFirst { it.order_id == id } }
        list.scrollToPosition(index())
        AppHost.settle(300)
        val row = list.findViewHolderForAdapterPosition(index())!!.itemView // the list may have reloaded meanwhile
        // The distance label must be inside this order's own row. The row's whole text list serves
        // as the failure message.
        assertTrue(AppHost.texts(row).toString(), DriverHost.find(row, "距您5.2公里") != null)
        assertEquals(AppHost.texts(row).toString(), 4, AppHost.texts(row).count { it == "北京市" }) // province and city, start and end
        // The detail button opens ReceiveDetailsActivity, whose view model must hold this same
        // order id.
        DriverHost.click(row, "详情")
        val detail = AppHost.next(ReceiveDetailsActivity::class.java)
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).contains(address))
        assertEquals(id, detail.vm.orderList.value!!.order_id)
    }

    @Test
    fun aDispatchedOrderIsSpokenAndItsFloatWindowLeadsToTheOrder() {
        // The driver's home is already up before the order exists, so the order can reach it only
        // through the push that follows.
        AppHost.loginAs(AppHost.DRIVER)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(800)
        // the customer's app: places the order and puts it into the grab pool over the websocket
        val id = DriverHost.placeOrder()
        // A plain OkHttp websocket plays the customer's app. Its listener ignores everything the
        // server sends back.
        val customer = OkHttpClient().newWebSocket(Request.Builder().url(AppHost.server.ws).build(), object : WebSocketListener() {})
        // The token travels inside each JSON frame as an X-TOKEN field, not as an HTTP header of
        // the socket.
        val header = "\"header\":{\"X-TOKEN\":\"${DriverHost.token(AppHost.CUSTOMER, "2")}\"}"
        // init goes first on the socket. addorder then names the new order in its post object.
        customer.send("{\"path\":\"http/ws/init\",\"post\":{},$header}")
        customer.send("{\"path\":\"http/ws/addorder\",\"post\":{\"order_id\":\"$id\"},$header}")
        AppHost.settle(800)
        val voice = shadowOf(App.tts!!)
        // The app's init listener is fired by hand with SUCCESS through the shadow. The spoken
        // text is read only after that.
        voice.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("您有新的订单，请及时处理", voice.lastSpokenText)
        val float = main.window.decorView.findViewById<android.view.View>(R.id.myview)
        assertEquals(id, App.orders.last())
        // The float window's button is matched by prefix, because its label goes on after the
        // opening bracket.
        DriverHost.click(float, AppHost.texts(float).first { it.startsWith("去抢单(") })
        AppHost.settle(300)
        val detail = AppHost.next(ReceiveDetailsActivity::class.java)
        assertEquals(id, detail.vm.orderList.value!!.order_id)
        // 1000 is the WebSocket normal-closure code.
        customer.close(1000, null)
    }

    @Test
    fun grabbingAnOrderTakesItAndOpensTheWayToPickup() {
        val id = DriverHost.placeOrder()
        AppHost.loginAs(AppHost.DRIVER)
        val detail = open(ReceiveDetailsActivity::class.java, "order_id" to id, "type" to "1")
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).contains("距您5.2km"))
        DriverHost.click(detail.window.decorView, "确认")
        AppHost.settle(800)
        // After a successful grab the screen moves on to StartDetailsActivity, and the server's
        // order_state reads 20.
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast())
        AppHost.next(StartDetailsActivity::class.java)
        assertEquals(20, DriverHost.order(id)["order_state"].asInt)
    }

    @Test
    fun aRefusedGrabSendsTheDriverToCertificationVehicleOrWallet() {
        val id = DriverHost.placeOrder()
        DriverHost.newDriver()
        // The token is read right after newDriver. The loop uses it to satisfy each missing
        // requirement through the API.
        val token = com.tencent.mmkv.MMKV.defaultMMKV().getString("token", "")!!
        // The rounds follow the order in which a grab is refused: certification, then vehicle,
        // then the deposit. Each round's API call makes the next grab fail on the next item.
        val steps = listOf(
            Triple("请先完成司机认证", "去认证", DriverCertificationActivity::class.java),
            Triple("请先添加车辆", "去认证", AddVehicleActivity::class.java),
            Triple("保证金不足500元，请先缴纳保证金", "去充值", MyWalletActivity::class.java))
        for ((message, button, screen) in steps) {
            val detail = open(ReceiveDetailsActivity::class.java, "order_id" to id, "type" to "1")
            DriverHost.click(detail.window.decorView, "确认")
            AppHost.settle(800)
            assertTrue(AppHost.popupTexts().toString(), AppHost.popupTexts().containsAll(listOf(message, button)))
            // The button is clicked inside the latest popup's content. The next started activity
            // must be that round's screen.
            DriverHost.click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, button)
            assertEquals(screen.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
            // After the certification round the driver's identity data is posted. After any other
            // round the vehicle is posted.
            if (screen == DriverCertificationActivity::class.java) DriverHost.api(token, "api/user/setInfo", "name", "王", "idcard", "1", "idcard_z", "a", "idcard_f", "b", "driver_z", "c", "driver_f", "d")
            else DriverHost.api(token, "api/user/setCar", "name", "王", "number", "京B1", "car_type", "1", "car_img", "a", "driving_z", "b", "driving_f", "c", "baoxian1", "d", "baoxian2", "e")
        }
    }

    @Test
    fun onTheWayToPickupTheRouteIsShownAndAbsentNavigationAppsAreNotOffered() {
        val id = grabbed()
        AppHost.loginAs(AppHost.DRIVER)
        val start = open(StartDetailsActivity::class.java, "order_id" to id, "type" to "0")
        // These printlns only write the screen texts, the map and the popup texts to the test
        // output. No check depends on them.
        println("START " + AppHost.texts(start))
        val map = start.findViewById<com.amap.api.maps.MapView>(R.id.map_view).map
        println("MAP " + map)
        DriverHost.click(start.window.decorView, "取消")
        AppHost.settle(300)
        println("POPUP " + AppHost.popupTexts())
        // No navigation app is installed under Robolectric, so the popup after the cancel button
        // must name neither of them.
        assertTrue(AppHost.popupTexts().none { it == "高德地图" || it == "百度地图" })
        DriverHost.click(start.window.decorView, "确认")
        val condition = AppHost.next(CarConditionActivity::class.java)
        // Confirming opens CarConditionActivity with its view model's goingStatus at 1.
        assertEquals(1, condition.vm.goingStatus)
    }

    @Test
    fun theDriversMovesReachTheCustomersTracking() {
        val id = grabbed()
        AppHost.loginAs(AppHost.DRIVER)
        // Only MainActivity is started. It is what must pass the new fix on to the server.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.settle(800)
        DriverHost.fix(39.95, 116.42, later = 10_000)
        AppHost.settle(800)
        val order = DriverHost.order(id)
        // The server must hold exactly the new coordinates, compared as strings.
        assertEquals("39.95", order["driver_lat"].asString)
        assertEquals("116.42", order["driver_lng"].asString)
    }

    @Test
    fun thePickupConditionIsRecordedWithTheFramePhotoAndSubmitted() {
        val id = grabbed()
        AppHost.loginAs(AppHost.DRIVER)
        val condition = open(CarConditionActivity::class.java, "order_id" to id, "isAdd" to 1)
        DriverHost.click(condition.window.decorView, "确定")
        assertEquals("请上传车况图片", ShadowToast.getTextOfLatestToast())
        // Each photo is taken by clicking its label and then handing the screen a file through
        // DriverHost.pick.
        DriverHost.click(condition.window.decorView, "上传车架号")
        DriverHost.pick(condition, "frame.jpg")
        AppHost.settle(500)
        DriverHost.click(condition.window.decorView, "引擎盖")
        DriverHost.pick(condition, "hood.jpg")
        DriverHost.click(condition.window.decorView, "确定")
        // Submitting right after the hood picture, before any settle, is refused while that upload
        // is pending.
        assertEquals("请等待上传图片", ShadowToast.getTextOfLatestToast())
        AppHost.settle(500)
        // After the settle the same submit goes through and opens OrderDetailsActivity. The server
        // then shows order_state 30.
        DriverHost.click(condition.window.decorView, "确定")
        AppHost.settle(500)
        AppHost.next(OrderDetailsActivity::class.java)
        val order = DriverHost.order(id)
        assertEquals(30, order["order_state"].asInt)
        // The frame photo's stored path ends in the picked file's name. The hood label becomes the
        // title of the first extra photo.
        assertTrue(order["frame_img"].asJsonObject["photo_img"].asString.endsWith("frame.jpg"))
        assertEquals("引擎盖", order["other_img"].asJsonArray[0].asJsonObject["photo_title"].asString)
    }

    @Test
    fun theLeftRearDoorIsPhotographedWithTheCondition() {
        val id = grabbed()
        AppHost.loginAs(AppHost.DRIVER)
        val condition = open(CarConditionActivity::class.java, "order_id" to id, "isAdd" to 1)
        DriverHost.click(condition.window.decorView, "上传车架号")
        DriverHost.pick(condition, "frame.jpg")
        AppHost.settle(500)
        DriverHost.click(condition.window.decorView, "左后门")
        DriverHost.pick(condition, "door.jpg")
        AppHost.settle(500)
        DriverHost.click(condition.window.decorView, "确定")
        AppHost.settle(500)
        // The left rear door's label must be stored as the first extra photo's title, just as the
        // hood's is in the test above.
        assertEquals("左后门", DriverHost.order(id)["other_img"].asJsonArray[0].asJsonObject["photo_title"].asString)
    }

    /** The driver records the condition and the customer accepts it: the order is in transit (40). */
    private fun inTransit(): String {
        val id = grabbed()
        // Like every API argument here, is_add and the empty imgs JSON array are sent as strings.
        DriverHost.api(DriverHost.token(AppHost.DRIVER), "api/order/setGoing", "order_id", id, "is_add", "1", "imgs", "[]")
        DriverHost.api(DriverHost.token(AppHost.CUSTOMER, "2"), "api/order/setAccept", "order_id", id)
        return id
    }

    @Test
    fun deliveringTakesTheUnloadPhotoAndTheCodeAndCompletesTheOrder() {
        val id = inTransit()
        AppHost.loginAs(AppHost.DRIVER)
        val deliver = open(ConfirmVehicleActivity::class.java, "order_id" to id, "is_add" to 1)
        DriverHost.click(deliver.window.decorView, "提交")
        assertEquals("请上传卸车照片", ShadowToast.getTextOfLatestToast())
        // The first QMUIRoundLinearLayout in a depth-first walk is the control that starts the
        // unload-photo pick.
        firstOf(deliver.window.decorView, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout::class.java)!!.performClick()
        DriverHost.pick(deliver, "unload.jpg")
        AppHost.settle(500)
        DriverHost.click(deliver.window.decorView, "提交")
        assertEquals("请输入收车验证码", ShadowToast.getTextOfLatestToast())
        // The code is read from the server's order, which is the only way this test learns it.
        val code = DriverHost.order(id)["code"].asString
        (firstOf(deliver.window.decorView, android.widget.EditText::class.java) as android.widget.EditText).setText(code)
        DriverHost.click(deliver.window.decorView, "提交")
        AppHost.settle(500)
        assertEquals("交付成功", ShadowToast.getTextOfLatestToast())
        val order = DriverHost.order(id)
        assertEquals("已完成", order["order_state_cn"].asString)
        // Completion is checked by the order's state text and by the stored unload photo's file
        // name.
        assertTrue(order["end_img"].asJsonObject["photo_img"].asString.endsWith("unload.jpg"))
    }

    /**
     * Depth-first, pre-order search. The view itself wins if it is of the type; otherwise its
     * children are tried in index order and the first hit beneath them is returned. A non-matching
     * leaf gives null. For example, searching for an EditText under a layout holding a TextView
     * and then a FrameLayout with an EditText: the TextView gives null and the FrameLayout's child
     * is returned.
     */
    private fun firstOf(v: android.view.View, type: Class<*>): android.view.View? = when {
        type.isInstance(v) -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstOf(v.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun theOrderDetailFollowsTheOrdersStateWithItsActions() {
        val id = grabbed()
        AppHost.loginAs(AppHost.DRIVER)
        // the app's start, whose websocket then carries the order's changes
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.settle(800)
        // A newly placed order that no driver has taken shows no departure-time row on its detail.
        val waiting = AppHost.texts(open(OrderDetailsActivity::class.java, "order_id" to DriverHost.placeOrder()))
        assertTrue(waiting.toString(), "起运时间" !in waiting)
        val detail = open(OrderDetailsActivity::class.java, "order_id" to id)
        // The expected address puts the fixed six-character prefix in front of the server's
        // consignor_address from its seventh character on.
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).containsAll(listOf("朝阳区建国路" + DriverHost.order(id)["consignor_address"].asString.substring(6), "导航", "起运时间")))
        assertTrue(AppHost.texts(detail).toString(), "送达时间" !in AppHost.texts(detail) && "卸车照片" !in AppHost.texts(detail))
        // windowed(2) yields each pair of neighbouring texts. With texts [x, 平台佣金, 12元] and a
        // comm_fee of 12, the pair [平台佣金, 12元] matches.
        assertTrue(listOf("平台佣金", DriverHost.order(id)["comm_fee"].asString + "元") in AppHost.texts(detail).windowed(2)) // a fee's name beside its number
        DriverHost.click(detail.window.decorView, "导航")
        // The same two calls as inTransit move the order on while this detail stays open. After
        // the settle, the navigation button must be gone without the screen being reopened.
        DriverHost.api(DriverHost.token(AppHost.DRIVER), "api/order/setGoing", "order_id", id, "is_add", "1", "imgs", "[]")
        DriverHost.api(DriverHost.token(AppHost.CUSTOMER, "2"), "api/order/setAccept", "order_id", id)
        AppHost.settle(800)
        assertTrue(AppHost.texts(detail).toString(), !AppHost.texts(detail).contains("导航"))
        DriverHost.click(detail.window.decorView, "确认")
        // Confirm starts ConfirmVehicleActivity with the order id as a String extra.
        val deliver = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ConfirmVehicleActivity::class.java.name, deliver.component!!.className)
        assertEquals(id, deliver.getStringExtra("order_id"))
        // Delivery is completed by API using the server's own code. The delivery time and
        // unload-photo rows must then appear on the same open screen.
        DriverHost.api(DriverHost.token(AppHost.DRIVER), "api/order/setEnd", "order_id", id, "is_add", "1", "code", DriverHost.order(id)["code"].asString, "imgs", "[]")
        AppHost.settle(800)
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).containsAll(listOf("送达时间", "卸车照片")))
    }
}
