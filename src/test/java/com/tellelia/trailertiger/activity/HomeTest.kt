/*
 * Robolectric tests of MainActivity after a login. They cover the driver's and the customer's
 * drawer items, the driver's region filter for the hall, a home reached after a permission is
 * denied, and the push topics the server records for a user. Each test logs in or creates an
 * account through AppHost, opens the home and drives it by its visible labels. tearDown closes
 * every screen after each test.
 */
package com.tellelia.trailertiger.activity

import android.Manifest
import android.content.pm.PackageManager
import com.eazypermissions.coroutinespermission.PermissionManager
import androidx.recyclerview.widget.RecyclerView
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.HomeDriverAdapter
import com.tellelia.trailertiger.find
import com.tellelia.trailertiger.fragment.HomeDriverFragment
import com.tellelia.trailertiger.hinted
import com.tellelia.trailertiger.result
import com.tellelia.trailertiger.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen after login: the user, the drawer of the user's role, and the push topics. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun tearDown() = AppHost.closeAll()

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
    }

    /**
     * Opens the home with its drawer already open, as both drawer tests need.
     */
    private fun home(): MainActivity {
        val main = AppHost.open(MainActivity::class.java)
        AppHost.openDrawer(main)
        return main
    }

    @Test
    fun aDriversDrawerShowsTheUserAndEachItemOpensItsScreen() {
        AppHost.loginAs(AppHost.DRIVER)
        val main = home()
        // The name is read from User.get(), that is, the session the app holds, not from the
        // screen.
        assertEquals("张师傅", User.get()!!.name)
        val drawer = AppHost.texts(main.binding.mineLayout)
        assertTrue(drawer.toString(), drawer.containsAll(listOf("张师傅", "已认证", "回程路线", "车辆管理", "联系客服")))
        // linkedMapOf keeps insertion order, so the items are tapped in the order listed.
        val screens = linkedMapOf(
            "张师傅" to PersonalInfoActivity::class.java, "已认证" to DriverCertificationActivity::class.java,
            "我的订单" to DriverOrderActivity::class.java, "消息中心" to MsgActivity::class.java,
            "回程路线" to ReturnRouteActivity::class.java, "我的钱包" to MyWalletActivity::class.java,
            "优惠券" to CouponActivity::class.java, "车辆管理" to AddVehicleActivity::class.java,
            "设置" to SettingActivity::class.java, "意见反馈" to OpinionActivity::class.java,
            "关于我们" to AboutUsActivity::class.java, "邀请有礼" to WebViewActivity::class.java,
            "联系客服" to CallServiceActivity::class.java
        )
        // on the host's 320x470 dp screen each row and filter has a height a finger can reach
        for (item in screens.keys) assertTrue(item, AppHost.find(main.binding.mineLayout, item)!!.height > 0)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // With the queue of started activities cleared, each nextStartedActivity in the loop is
        // the one from that tap alone.
        app.clearNextStartedActivities()
        for ((item, screen) in screens) {
            // The drawer is opened again before every tap. The item's label is the failure message
            // when its screen does not start.
            AppHost.tap(AppHost.openDrawer(main), item)
            assertEquals(item, screen.name, app.nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun aDriverPressesTheFilterWordAndTheHallListsTheOrdersFromTheRegionPicked() {
        AppHost.loginAs(AppHost.CUSTOMER)
        // Two orders start at different latitudes and cities and both end in the same city. The
        // list order decides which id goes to suzhou and which to beijing.
        val (suzhou, beijing) = listOf("31.3" to "苏州市", "39.9" to "北京市").map { (lat, city) ->
            val id = AppHost.api("api/order/orderEdit", "type_id" to "1", "start_city_name" to city, "end_city_name" to "上海市",
                "start_lat" to lat, "start_lng" to "120.6", "end_lat" to "31.23", "end_lng" to "121.47")["datas"].asJsonObject["order_id"].asString
            // Each order is paid right after it is created, using the id that the edit call
            // returned.
            id.also { AppHost.api("api/order/orderPay", "order_id" to it, "pay_type" to "3", "money_type" to "1", "pay_pwd" to "123456") }
        }
        AppHost.loginAs(AppHost.DRIVER)
        val main = AppHost.open(MainActivity::class.java)
        AppHost.press(main.window.decorView, "筛选")
        main.binding.drawerLayout.computeScroll() // the frame that runs the slide to its end
        AppHost.settle(100)
        // The filter drawer must be fully open before its buttons are measured.
        assertTrue(main.binding.drawerLayout.isDrawerOpen(main.binding.orderLayout))
        for (word in listOf("清空", "确定", "搜索")) assertTrue(word, AppHost.find(main.binding.orderLayout, word)!!.height > 0)
        // The departure field is found by its hint. In AreaSelectActivity the province is picked
        // first, then the city, and the result is handed back to main.
        AppHost.tap(AppHost.hinted(main.binding.orderLayout, "选择出发地"))
        val area = AppHost.follow(AreaSelectActivity::class.java)
        listOf("江苏省", "苏州市").forEach { AppHost.tap(area.window.decorView, it) }
        AppHost.result(area, main)
        AppHost.tap(main.binding.orderLayout, "确定")
        AppHost.settle(500)
        val hall = (AppHost.shown(main) as HomeDriverFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val listed = (hall.adapter as HomeDriverAdapter).data
        // The hall must list the order from the picked city, not the other one, and no order
        // starting anywhere else.
        assertTrue(listed.any { it.order_id == suzhou } && listed.none { it.order_id == beijing } && listed.all { it.start_city_name == "苏州市" })
    }

    @Test
    fun aUserWhoDeniesThePermissionsAtStartStillGetsTheHome() {
        AppHost.loginAs(AppHost.CUSTOMER)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        val main = AppHost.open(MainActivity::class.java)
        // The permission library asks through a fragment tagged with its class name. The denial is
        // delivered to that fragment by hand, with request code 1.
        val asking = main.supportFragmentManager.findFragmentByTag(PermissionManager::class.java.name)!!
        asking.onRequestPermissionsResult(1, arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(PackageManager.PERMISSION_DENIED))
        AppHost.settle()
        assertTrue(AppHost.texts(main).contains("我的"))
    }

    @Test
    fun aCustomersDrawerHidesTheDriversItemsAndTheTopicsReachTheServer() {
        // The account is created with role "2", and the drawer must show its mobile number.
        val mobile = AppHost.newAccount("2")
        val main = home()
        val drawer = AppHost.texts(main.binding.mineLayout)
        assertTrue(drawer.toString(), drawer.contains(mobile))
        assertFalse(drawer.toString(), drawer.any { it in listOf("已认证", "未认证", "回程路线", "车辆管理", "联系客服") })
        assertFalse(AppHost.texts(main).contains("筛选")) // the hall's filter is the driver's
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        AppHost.tap(main.binding.mineLayout, "我的订单")
        assertEquals(CustomerOrderActivity::class.java.name, app.nextStartedActivity?.component?.className)

        // The server's record for this mobile must hold exactly the uid topic and XBTC_2.
        // Comparing as sets ignores their order.
        val topics = AppHost.server.users.first { it["mobile"].asString == mobile }.getAsJsonArray("topics").map { it.asJsonObject["topic"].asString }
        assertEquals(setOf("XBTC_" + User.get()!!.uid, "XBTC_2"), topics.toSet())
    }
}
