/*
 * Builds a driver whose account the server already holds as certified, with a vehicle and deposit,
 * and has him take customer orders placed through the API. His order screen is then opened from
 * the home drawer, and its tab counts, paging, delete and row states are checked against the
 * server. The received-orders page shows three state tabs, each with its own child list fragment,
 * and the helpers find the visible one. The orders the driver placed himself sit on the screen's
 * second page, which has four tabs.
 */
package com.tellelia.trailertiger.activity

import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.fragment.DriverOrderListFragment
import com.tellelia.trailertiger.fragment.OwnerOrderTabFragment
import com.tellelia.trailertiger.fragment.ReceiveOrderTabFragment
import com.tellelia.trailertiger.rows
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The driver's order lists from the drawer: counts per state, the state tabs, paging and delete (J41). */
@RunWith(RobolectricTestRunner::class)
class DriverOrderListTest {
    @After
    fun tearDown() = AppHost.closeAll()

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
        // The device position is set near the Beijing orders that placeOrder makes.
        DriverHost.fix(39.90, 116.40)
    }

    /** A new driver, certified, with a vehicle and his deposit paid (Alipay's confirmation, which only a test gives), logged in; his session. */
    private fun driver(): String {
        val mobile = DriverHost.newDriver()
        val token = MMKV.defaultMMKV().getString("token", "")!!
        // Placeholder values fill every certification and vehicle field, so the server holds the
        // driver certified and equipped without any screen.
        DriverHost.api(token, "api/user/setInfo", "name", "王", "idcard", "1", "idcard_z", "a", "idcard_f", "b", "driver_z", "c", "driver_f", "d")
        DriverHost.api(token, "api/user/setCar", "number", "京B1", "car_type", "1", "car_img", "a", "driving_z", "b", "driving_f", "c", "baoxian1", "d", "baoxian2", "e")
        AppHost.server.users.first { it["mobile"].asString == mobile }.addProperty("deposit", "1000")
        return token
    }

    /** A customer's order that this driver grabs and, if done, delivers. */
    private fun order(token: String, done: Boolean = false): String {
        val id = DriverHost.placeOrder()
        DriverHost.api(token, "api/order/getOrder", "order_id", id, "driver_lat", "39.9", "driver_lng", "116.4")
        if (done) {
            // Delivery runs in three steps: going, the customer's accept, then the end with the
            // code read from the order.
            DriverHost.api(token, "api/order/setGoing", "order_id", id, "is_add", "1", "imgs", "[]")
            DriverHost.api(DriverHost.token(AppHost.CUSTOMER, "2"), "api/order/setAccept", "order_id", id)
            DriverHost.api(token, "api/order/setEnd", "order_id", id, "is_add", "1", "code", DriverHost.order(id)["code"].asString, "imgs", "[]")
        }
        return id
    }

    /**
     * A tab's list is the child fragment that is both visible and marked visible to the user;
     * hidden tab fragments stay in the manager.
     */
    private fun list(tabs: ReceiveOrderTabFragment): RecyclerView =
        tabs.childFragmentManager.fragments.filterIsInstance<DriverOrderListFragment>().first { it.isVisible && it.userVisibleHint }
            .requireView().findViewById(R.id.recycler_view)

    private fun tabs(tabs: ReceiveOrderTabFragment): QMUITabSegment = tabs.requireView().findViewById(R.id.tabs)

    /**
     * This page has three tabs: all, in progress and finished.
     */
    private fun counts(tabs: ReceiveOrderTabFragment) = (0 until 3).map { tabs(tabs).getTab(it).text.toString() }

    private fun screen(): DriverOrderActivity {
        val main = AppHost.open(MainActivity::class.java)
        // The order screen is reached as a user would reach it, through the home drawer's 我的订单
        // entry.
        AppHost.tap(AppHost.openDrawer(main), "我的订单")
        return AppHost.follow(DriverOrderActivity::class.java)
    }

    /**
     * The screen's first page holds the orders the driver received.
     */
    private fun orders(): ReceiveOrderTabFragment = screen().list[0] as ReceiveOrderTabFragment

    @Test
    fun theDriversOrdersShowCountsPerStatePagesAndDeleteADoneOne() {
        val token = driver()
        repeat(10) { order(token) }
        val done = order(token, done = true)
        val tabs = orders()
        // Ten taken orders are in progress and the delivered one is finished, eleven in all.
        assertEquals(listOf("全部(11)", "进行中(10)", "已完成(1)"), counts(tabs))
        val all = list(tabs)
        AppHost.rows(all)
        assertEquals(11, all.adapter!!.itemCount) // ten orders and the row that loads more
        // Scrolling to the load-more row fetches the second page.
        all.scrollToPosition(10)
        AppHost.rows(all)
        AppHost.settle(500)
        assertEquals(12, all.adapter!!.itemCount) // eleven orders and the list's end row

        // Tab 2 is the finished tab, whose first row is the delivered order.
        tabs(tabs).selectTab(2)
        AppHost.settle(500)
        val finished = list(tabs)
        val row = AppHost.rows(finished)[0]
        assertTrue(AppHost.texts(row).contains("订单号:" + DriverHost.order(done)["sn"].asString))
        AppHost.press(row, "删除")
        assertTrue(AppHost.popupTexts().contains("确定删除该订单么？"))
        AppHost.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "确定")
        AppHost.settle(300)
        // Delete marks the server's order with del_d rather than removing it, and the counts and
        // the finished list drop it.
        assertTrue(AppHost.server.orders.first { it["order_id"].asString == done }.has("del_d"))
        assertEquals(listOf("全部(10)", "进行中(10)", "已完成(0)"), counts(tabs))
        assertEquals(0, finished.adapter!!.itemCount)
    }

    @Test
    fun onlyAFinishedOrderOffersDeleteAndARowOpensItsDetail() {
        val token = driver()
        val taken = order(token)
        order(token, done = true)
        val cancelled = order(token)
        // The customer cancels the third order, which then counts as finished, so two of the three
        // sit in that tab.
        DriverHost.api(DriverHost.token(AppHost.CUSTOMER, "2"), "api/order/orderCancel", "order_id", cancelled, "cancel_reason", "不需要用车")
        val tabs = orders()
        assertEquals(listOf("全部(3)", "进行中(1)", "已完成(2)"), counts(tabs))
        AppHost.rows(list(tabs))
        AppHost.settle(300) // the rows' bindings run
        val rows = AppHost.rows(list(tabs)).take(3) // the newest first, laid out as bound
        // the state's word on each row but the finished one, which shows its icon and the arrow instead
        assertEquals(listOf(true, false, true), rows.zip(listOf("已取消", "已完成", "已接单")).map { (row, state) -> state in AppHost.texts(row) })
        assertEquals(listOf(false, true, false), rows.map { AppHost.word(it, "删除") != null })
        assertEquals(listOf(false, true, false), rows.map { r -> ArrayList<android.view.View>().also { r.findViewsWithText(it, "已完成", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            .any { it.isShown && shadowOf((it as android.widget.ImageView).drawable).createdFromResId == R.drawable.ic_order_finished } }) // the finished row's state: its image saying 已完成
        // Tapping the oldest row, the taken order, opens its detail with its id.
        AppHost.tap(rows[2])
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, detail.component!!.className)
        assertEquals(taken, detail.getStringExtra("order_id"))
    }

    @Test
    fun theOrdersTheDriverPlacedForCustomersStandOnTheSecondPage() {
        val token = driver()
        // order_type 1 makes this an order the driver places for a customer, listed on the
        // screen's second page rather than among received ones.
        DriverHost.api(token, "api/order/orderEdit", "order_id", "0", "order_type", "1", "type_id", "1", "start_lat", "39.91", "start_lng", "116.46",
            "end_lat", "39.99", "end_lng", "116.31", "consignor_name", "王五", "receiver_name", "赵六", "car_type", "奥迪 A4L")
        val screen = screen()
        // The 发单 tab switches to that second page.
        AppHost.tap(screen.window.decorView, "发单")
        AppHost.settle(200)
        val placed = screen.list[1] as OwnerOrderTabFragment
        assertTrue(placed.isVisible)
        val tabs = placed.requireView().findViewById<QMUITabSegment>(R.id.tabs)
        assertEquals(listOf("全部(1)", "待接单(1)", "进行中(0)", "已完成(0)"), (0 until 4).map { tabs.getTab(it).text.toString() })
        val row = AppHost.rows(placed.childFragmentManager.fragments.first { it.isVisible && it.userVisibleHint }.requireView().findViewById(R.id.recycler_view))[0]
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).any { "奥迪 A4L" in it })
    }
}
