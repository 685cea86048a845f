package com.tellelia.trailertiger.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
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

/** The customer's orders: the list per state and one order's detail (J28, J29). */
@RunWith(RobolectricTestRunner::class)
class CustomerOrderTest {

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
    }

    /** An order as the order screen sends it, from (31.23, 121.47) to (31.3, 121.5). */
    private fun order(car: String = "A4L-奥迪"): String =
        AppHost.api("api/order/orderEdit", "order_id" to "0", "type_id" to "1", "car_type" to car, "start_lat" to "31.23", "start_lng" to "121.47",
            "end_lat" to "31.3", "end_lng" to "121.5", "consignor_name" to "张三", "receiver_name" to "李四", "start_city_name" to "上海市")["datas"]
            .asJsonObject["order_id"].asString

    @Test
    fun myOrdersShowCountsPerStateAndPages() {
        AppHost.newAccount()
        repeat(11) { order("车$it") }
        AppHost.api("api/order/orderCancel", "order_id" to order("取消的车"), "cancel_reason" to "不需要用车")
        val orders = Robolectric.buildActivity(CustomerOrderActivity::class.java).setup().get()
        AppHost.settle(800)
        val tabs = orders.binding.tabSegment
        assertEquals(listOf("全部(12)", "待接单(11)", "进行中(0)", "已完成(1)"), (0 until 4).map { tabs.getTab(it).text.toString() })
        val list = AppHost.shown(orders)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppHost.rows(list)
        assertEquals(11, list.adapter!!.itemCount) // ten orders and the row that loads more
        list.scrollToPosition(10)
        AppHost.rows(list)
        AppHost.settle(800)
        assertEquals(12, list.adapter!!.itemCount) // the shown tab's eleven waiting orders and the list's end row
    }

    @Test
    fun theDetailShowsTheOrderAndTheDriverWhoTookIt() {
        AppHost.loginAs(AppHost.CUSTOMER)
        val id = order()
        AppHost.api("api/order/orderPay", "order_id" to id, "pay_type" to "3", "money_type" to "2", "pay_pwd" to "123456")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.settle(800)
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(WaybillDetailsActivity::class.java,
            Intent(app, WaybillDetailsActivity::class.java).putExtra("order_id", id).putExtra("again_type", 1)).setup()
        val detail = screen.get()
        AppHost.settle(800)
        val sn = AppHost.api("api/order/orderGet", "order_id" to id)["datas"].asJsonObject["sn"].asString
        assertTrue(AppHost.texts(detail).containsAll(listOf("订单编号：$sn", "(已支付200.00)", "正在为您匹配司机，平均时长10请耐心等候")))
        val driver = AppHost.session(AppHost.DRIVER)
        AppHost.apiAs(driver, "api/order/getOrder", "order_id" to id, "driver_lat" to "31.2", "driver_lng" to "121.4")
        AppHost.apiAs(driver, "api/order/setGoing", "order_id" to id, "is_add" to "0", "imgs" to "[]")
        screen.pause().resume() // the customer comes back to the screen
        AppHost.settle(800)
        val driverInfo = AppHost.api("api/order/orderGet", "order_id" to id)["datas"].asJsonObject["driver_info"].asJsonObject
        assertTrue(AppHost.texts(detail).containsAll(listOf(driverInfo["name"].asString, "接单次数：" + driverInfo["nums"].asString + "单")))
    }
}
