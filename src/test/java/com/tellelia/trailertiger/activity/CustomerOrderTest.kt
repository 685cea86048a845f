/*
 * Drives the customer's order screens against the test server. Orders are made through the same
 * API call the order screen sends. The list, filter drawer, re-order form and detail screen are
 * then opened and their texts compared with what the server holds. Helpers build an order, find
 * the all-orders tab's list and carry an order through to finished, with a driver session doing
 * the driver's steps. Tests that open screens through AppHost.open close them at their end, since
 * the class has no teardown.
 */
package com.tellelia.trailertiger.activity

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.rows
import com.tellelia.trailertiger.session
import com.tellelia.trailertiger.apiAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The customer's orders: the list per state, its filter and delete, re-ordering, and one order's detail (J26, J28, J29). */
@RunWith(RobolectricTestRunner::class)
class CustomerOrderTest {

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
    }

    /** An order as the order screen sends it, from (31.23, 121.47) to (31.3, 121.5). */
    private fun order(car: String = "A4L-奥迪", vararg more: Pair<String, String>): String =
        AppHost.api("api/order/orderEdit", "order_id" to "0", "type_id" to "1", "car_type" to car, "start_lat" to "31.23", "start_lng" to "121.47",
            "end_lat" to "31.3", "end_lng" to "121.5", "consignor_name" to "张三", "receiver_name" to "李四", "start_city_name" to "上海市", *more)["datas"]
            .asJsonObject["order_id"].asString

    /** The list of the first tab, all the orders (order_state "0"). */
    private fun list(orders: CustomerOrderActivity): RecyclerView =
        orders.supportFragmentManager.fragments.first { it.arguments?.getString("order_state") == "0" }.requireView().findViewById(R.id.recycler_view)

    @Test
    fun myOrdersShowCountsPerStateAndPages() {
        AppHost.newAccount()
        // Eleven waiting orders and one cancelled make twelve in all, and the cancelled one is
        // counted under the finished tab, as the expected labels show.
        repeat(11) { order("车$it") }
        AppHost.api("api/order/orderCancel", "order_id" to order("取消的车"), "cancel_reason" to "不需要用车")
        val orders = Robolectric.buildActivity(CustomerOrderActivity::class.java).setup().get()
        AppHost.settle(800)
        val tabs = orders.binding.tabSegment
        assertEquals(listOf("全部(12)", "待接单(11)", "进行中(0)", "已完成(1)"), (0 until 4).map { tabs.getTab(it).text.toString() })
        val list = AppHost.shown(orders)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppHost.rows(list)
        assertEquals(11, list.adapter!!.itemCount) // ten orders and the row that loads more
        // Scrolling to position 10, the load-more row, fetches the second page.
        list.scrollToPosition(10)
        AppHost.rows(list)
        AppHost.settle(800)
        assertEquals(12, list.adapter!!.itemCount) // the shown tab's eleven waiting orders and the list's end row
    }

    @Test
    fun theDetailShowsTheOrderAndTheDriverWhoTookIt() {
        AppHost.loginAs(AppHost.CUSTOMER)
        val id = order()
        // Paying leaves the order waiting for a driver: the detail shows it paid 200.00 and still
        // matching.
        AppHost.api("api/order/orderPay", "order_id" to id, "pay_type" to "3", "money_type" to "2", "pay_pwd" to "123456")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.settle(800)
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(WaybillDetailsActivity::class.java,
            Intent(app, WaybillDetailsActivity::class.java).putExtra("order_id", id).putExtra("again_type", 1)).setup()
        val detail = screen.get()
        AppHost.settle(800)
        // The order number is read from the server, so the expected text follows whatever number
        // it assigned.
        val sn = AppHost.api("api/order/orderGet", "order_id" to id)["datas"].asJsonObject["sn"].asString
        assertTrue(AppHost.texts(detail).containsAll(listOf("订单编号：$sn", "(已支付200.00)", "正在为您匹配司机，平均时长10请耐心等候")))
        // no driver yet: neither his card nor what acts on him or on the car's condition
        assertTrue(AppHost.texts(detail).toString(), listOf("接单次数：null单", "联系司机", "查看轨迹", "确认车况").none { it in AppHost.texts(detail) })
        val driver = AppHost.session(AppHost.DRIVER)
        // The driver grabs the order and sets off; after this, orderGet carries a driver_info
        // whose name and order count the detail must show once it is reloaded.
        AppHost.apiAs(driver, "api/order/getOrder", "order_id" to id, "driver_lat" to "31.2", "driver_lng" to "121.4")
        AppHost.apiAs(driver, "api/order/setGoing", "order_id" to id, "is_add" to "0", "imgs" to "[]")
        screen.pause().resume() // the customer comes back to the screen
        AppHost.settle(800)
        val driverInfo = AppHost.api("api/order/orderGet", "order_id" to id)["datas"].asJsonObject["driver_info"].asJsonObject
        assertTrue(AppHost.texts(detail).containsAll(listOf(driverInfo["name"].asString, "接单次数：" + driverInfo["nums"].asString + "单")))
    }

    @Test
    fun anOldOrderIsPlacedAgainFromItsRow() {
        AppHost.newAccount()
        // The old order carries addresses and a receiver phone so that the form it opens can be
        // checked for restoring them.
        val old = order("X5-宝马", "consignor_address" to "人民广场", "receiver_address" to "外滩", "receiver_mobile" to "13900000000")
        val orders = AppHost.open(CustomerOrderActivity::class.java)
        // The row's 操作 action opens the place-order form filled from the old order; 8.3km is the
        // distance the form shows between the helper's fixed start and end points, and 200元 is the
        // cost on its button.
        AppHost.tap(AppHost.rows(list(orders))[0], "操作")
        val form = AppHost.follow(PlaceOrderActivity::class.java)
        assertTrue(AppHost.texts(form).containsAll(listOf("人民广场", "外滩", "8.3km", "X5-宝马", "去下单 (200元)")))
        AppHost.tap(form.window.decorView, "去下单 (200元)")
        AppHost.settle(500)
        // The newest order heads the server's first page, so held[0] is the one just placed: a new
        // id, yet the same car, addresses, phone, names and destination as the old one.
        val held = AppHost.api("api/order/orderList", "p" to "1")["datas"].asJsonArray.map { it.asJsonObject }
        assertEquals(2, held.size)
        assertTrue(held[0]["order_id"].asString != old)
        assertEquals(listOf("X5-宝马", "人民广场", "外滩", "13900000000", "张三", "李四", "31.3"),
            listOf("car_type", "consignor_address", "receiver_address", "receiver_mobile", "consignor_name", "receiver_name", "end_lat").map { held[0][it].asString })
        // Closed here because the class has no teardown.
        AppHost.closeAll()
    }

    @Test
    fun anOrderPlacedAgainRestoresItsStartingAndDistanceFeesAsTheCost() {
        AppHost.newAccount()
        order("X5-宝马", "end_lat" to "31.5") // past the car type's starting kilometres, so both fees count
        val orders = AppHost.open(CustomerOrderActivity::class.java)
        AppHost.tap(AppHost.rows(list(orders))[0], "操作")
        val form = AppHost.follow(PlaceOrderActivity::class.java)
        // the route's cost replaces the restored one once it answers, so the restore is read on its own
        val held = AppHost.api("api/order/orderList", "p" to "1")["datas"].asJsonArray[0]
        form.setAgainData(Gson().fromJson(held, OrderList::class.java))
        // The restored cost is the order's total printed as a Double, so a total of 200 reads
        // "200.0".
        assertEquals(held.asJsonObject["total"].asDouble.toString(), form.vm.cost.value)
        AppHost.closeAll()
    }

    @Test
    fun theFilterDrawerListsOnlyTheMatchingOrders() {
        AppHost.newAccount()
        // Of the three orders, only the last matches both the keyword 宝马 and type_id 2, which the
        // drawer names 双车板, so the filter leaves it alone.
        order("X5-宝马")
        order("A4L-奥迪", "type_id" to "2")
        order("X5-宝马", "type_id" to "2")
        val orders = AppHost.open(CustomerOrderActivity::class.java)
        AppHost.tap(orders.window.decorView, "筛选")
        val drawer = orders.binding.containerLayout
        orders.binding.drawerLayout.computeScroll() // a frame of its slide
        assertTrue(orders.binding.drawerLayout.isDrawerVisible(drawer))
        AppHost.edits(drawer).first { it.hint == "请输入关键字" }.setText("宝马")
        orders.binding.roundButton1.performClick() // the vehicle type, from the server's types
        AppHost.settle(300)
        DriverHost.choose("双车板")
        AppHost.tap(drawer, "确定")
        AppHost.settle(500)
        // Row texts containing 车板- are the type-and-car lines, which join the type name to the
        // car.
        val cars = AppHost.rows(list(orders)).flatMap { AppHost.texts(it) }.filter { it.contains("车板-") }
        assertEquals(listOf("双车板-X5-宝马"), cars)
        // The all tab's count follows the filter too.
        assertEquals("全部(1)", orders.binding.tabSegment.getTab(0).text.toString())
        AppHost.closeAll()
    }

    /** The customer's order with its deposit paid, taken, carried and delivered by the driver: finished. */
    private fun finished(): String {
        val id = order()
        // The helper pays with money_type 1, unlike the detail test's 2, then has the driver take
        // and start the order and the customer accept it.
        AppHost.api("api/order/orderPay", "order_id" to id, "pay_type" to "3", "money_type" to "1", "pay_pwd" to "123456")
        val driver = AppHost.session(AppHost.DRIVER)
        AppHost.apiAs(driver, "api/order/getOrder", "order_id" to id, "driver_lat" to "31.2", "driver_lng" to "121.4")
        AppHost.apiAs(driver, "api/order/setGoing", "order_id" to id, "is_add" to "0", "imgs" to "[]")
        AppHost.api("api/order/setAccept", "order_id" to id)
        // setEnd needs the order's code, which the customer side reads from orderGet and the
        // driver hands over.
        val code = AppHost.api("api/order/orderGet", "order_id" to id)["datas"].asJsonObject["code"].asString
        AppHost.apiAs(driver, "api/order/setEnd", "order_id" to id, "is_add" to "1", "code" to code, "imgs" to "[]")
        return id
    }

    @Test
    fun aFinishedOrderIsDeletedFromTheListAndAWaitingOneOffersNoDelete() {
        AppHost.loginAs(AppHost.CUSTOMER)
        val waiting = order()
        val done = finished()
        val orders = AppHost.open(CustomerOrderActivity::class.java)
        val list = list(orders)
        // The finished order was made last, so it comes first: the expected lists read finished
        // row, then waiting row.
        val rows = AppHost.rows(list).take(2).map { it as ViewGroup }
        AppHost.settle(300) // the rows' bindings run on the next frame
        // the icon after the state, with its word, shown for a finished order alone
        assertEquals(listOf(true, false), rows.map { AppHost.word(it, "删除") != null })
        assertEquals(listOf(true, false), rows.map { r -> ArrayList<android.view.View>().also { r.findViewsWithText(it, "已完成", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            .any { it.isShown && shadowOf((it as android.widget.ImageView).drawable).createdFromResId == R.drawable.ic_order_finished } }) // the finished row's state: its image saying 已完成
        AppHost.press(rows[0], "删除")
        // Delete asks in a popup first; its sure button sends the delete.
        assertEquals("确定删除该订单么？", AppHost.popupTexts()[0])
        AppHost.clickInPopup(R.id.tv_sure)
        AppHost.settle(500)
        val held = AppHost.api("api/order/orderList", "p" to "1")["datas"].asJsonArray.map { it.asJsonObject["order_id"].asString }
        // The server's list then drops the finished order and keeps the waiting one, and the
        // screen's list moves the waiting order to the top.
        assertTrue(waiting in held && done !in held)
        val sn = AppHost.api("api/order/orderGet", "order_id" to waiting)["datas"].asJsonObject["sn"].asString
        assertTrue(AppHost.texts(AppHost.rows(list)[0]).contains("订单号:$sn"))
        AppHost.closeAll()
    }
}
