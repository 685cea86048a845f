/*
 * Tests the home order form, the place picker and the order confirmation screen under Robolectric,
 * with a simulated GPS fix in Shanghai. Each test starts with a new account placed at 31.23,
 * 121.47. home() builds MainActivity and returns the fragment it shows, and pickPlace drives
 * ChosePlaceActivity, optionally through AreaSelectActivity and the search tips, then hands its
 * result to the screen that opened it. From the form the flow goes to PlaceOrderActivity for
 * price, car, time and inspection, then to the pay screen and the waybill detail, and the server's
 * order list confirms what was stored.
 */
package com.tellelia.trailertiger.activity

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.find
import com.tellelia.trailertiger.hinted
import com.tellelia.trailertiger.result
import com.tellelia.trailertiger.rows
import com.tellelia.trailertiger.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Choosing places on the map and placing a towing order from the customer's home (J22, J24, J25). */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest {
    /**
     * Set by home(). pickPlace uses it by default as the screen that receives the picked place, so
     * home() must run before pickPlace.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
        AppHost.newAccount()
        at(31.23, 121.47)
    }

    /** Puts the device at this position, as its GPS would. */
    private fun at(lat: Double, lng: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Turns the GPS provider on before the fix is simulated on it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    /** The customer's home form. */
    private fun home(): ViewGroup {
        // The one-second settle gives the form time to fill in the start from the simulated fix;
        // the tests read that as 31.230000,121.470000.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(1000)
        // Returns the fragment on show. For a driver account it is the hall, as the driver test
        // uses it.
        return AppHost.shown(main)!!.requireView() as ViewGroup
    }

    private fun text(form: ViewGroup, hint: String) = AppHost.hinted(form, hint).text.toString()

    /**
     * The lookup throws when no view has that hint, so success means the field is on the form.
     */
    private fun hasField(form: ViewGroup, hint: String) = runCatching { AppHost.hinted(form, hint) }.isSuccess

    /** Picks a place on the map screen that this tap opened: may drag the map to a point, may choose a province and city and search a name, confirms; the place handed back. */
    private fun pickPlace(tap: View, at: LatLng?, search: String? = null, from: android.app.Activity = main, city: List<String> = emptyList()): JsonObject {
        AppHost.tap(tap)
        val place = AppHost.next(ChosePlaceActivity::class.java)
        // Moving the camera chooses a point without a search; a null point leaves the map where it
        // opened.
        at?.let { place.findViewById<MapView>(R.id.map_view).map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 16f)) }
        AppHost.settle(300)
        if (city.isNotEmpty()) {
            AppHost.tap(place.findViewById<View>(R.id.ll_chose_city))
            val area = AppHost.next(AreaSelectActivity::class.java)
            city.forEach { AppHost.tap(area.window.decorView, it) }
            // The area screen's result goes back to the picker before the search is typed.
            AppHost.result(area, place)
        }
        if (search != null) {
            place.findViewById<EditText>(R.id.del_edit).apply { requestFocus(); setText(search) }
            AppHost.settle(300)
            val tip = AppHost.rows(place.findViewById<RecyclerView>(R.id.recycler_content))[0]
            // The first tip must be the searched name itself; tapping it sets the place.
            assertEquals(search, AppHost.texts(tip)[0])
            tip.performClick()
            AppHost.settle(300)
        }
        place.findViewById<View>(R.id.tv_sure).performClick()
        AppHost.settle(300)
        // Hands the picker's result to its opener. The same result intent carries the place as
        // JSON under item, and the caller gets that place back.
        AppHost.result(place, from)
        return JsonParser.parseString(shadowOf(place).resultIntent.getStringExtra("item")).asJsonObject
    }

    private fun fillContacts(form: ViewGroup) {
        AppHost.hinted(form, "请填写出发地联系人").text = "张三"
        AppHost.hinted(form, "请填写目的地联系电话").text = "13900000000"
        AppHost.hinted(form, "请填写目的地联系人").text = "李四"
        AppHost.settle(300)
    }

    @Test
    fun placesPickedByNameKeepTheirCitiesIntoTheOrderTheFilterAndTheHall() {
        AppHost.loginAs(AppHost.CUSTOMER) // who pays from the wallet, so that the order reaches the hall
        val form = home()
        // The start defaults to the GPS fix, written as latitude,longitude to six decimal places.
        assertEquals("31.230000,121.470000", text(form, "请选择起点"))

        // the vehicle types' arrows: each shows only where it can turn the pager to, and turns it
        val pager = form.findViewById<androidx.viewpager.widget.ViewPager>(R.id.qm_view_pager)
        val next = form.findViewById<View>(R.id.img_up)
        val previous = form.findViewById<View>(R.id.img_down)
        // On page 0 only the next arrow shows. After two taps, on page 2, only the previous arrow
        // shows.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(next.visibility, previous.visibility))
        AppHost.tap(next)
        AppHost.tap(next)
        assertEquals(2, pager.currentItem)
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(next.visibility, previous.visibility))
        AppHost.tap(previous)
        assertEquals(1, pager.currentItem)

        // Shanghai is picked as both province and city, the same name twice, and then the place is
        // searched by name.
        val start = pickPlace(AppHost.hinted(form, "请选择起点"), null, search = "东方明珠", city = listOf("上海市", "上海市"))
        assertEquals("东方明珠", text(form, "请选择起点"))
        // the receiver's rows stand in the destination's place once one is chosen, its tip before
        assertFalse(hasField(form, "请填写目的地联系电话"))
        val end = pickPlace(AppHost.find(form, "请选择目的地")!!, null, search = "玄武湖", city = listOf("江苏省", "南京市"))
        assertTrue(hasField(form, "请填写目的地联系电话") && AppHost.find(form, "请选择目的地") == null)
        // Each picked place reports its own name and city, not the phone's position.
        assertEquals(listOf("东方明珠", "上海市", "玄武湖", "南京市"), listOf(start, end).flatMap { listOf(it["position"].asString, it["cityname"].asString) })
        fillContacts(form)
        AppHost.tap(form, "提交")
        AppHost.withText(AppHost.next(PlaceOrderActivity::class.java), "去下单").performClick()
        AppHost.settle(800)
        // The newest order is the first one on page 1 of the customer's list.
        val held = AppHost.api("api/order/orderList", "p" to "1")["datas"].asJsonArray[0].asJsonObject
        val fields = listOf("start_city_name", "start_city", "start_province", "end_city_name", "end_city", "end_province").map { held[it].asString }
        // Names, city codes and provinces for both ends, as the picker's results filled them.
        assertEquals(listOf("上海市", "310100", "上海市", "南京市", "320100", "江苏省"), fields)
        assertTrue(held["mileage"].asDouble > 0) // each place lies in its own city, not both at the phone's position

        // the customer's list filtered by the destination city: this order, not one to another city of the province
        AppHost.api("api/order/orderEdit", "type_id" to "1", "start_lat" to "31.23", "start_lng" to "121.47", "end_lat" to "31.3", "end_lng" to "120.6",
            "start_city_name" to "上海市", "end_city_name" to "苏州市")
        val orders = AppHost.open(CustomerOrderActivity::class.java)
        AppHost.tap(orders.window.decorView, "筛选")
        // Advances the drawer's opening step once before its buttons are used.
        orders.binding.drawerLayout.computeScroll()
        orders.binding.butSearchIn.performClick()
        val area = AppHost.follow(AreaSelectActivity::class.java)
        listOf("江苏省", "南京市").forEach { AppHost.tap(area.window.decorView, it) }
        AppHost.result(area, orders)
        AppHost.tap(orders.binding.containerLayout, "确定")
        AppHost.settle(500)
        // The results are read from the tab whose order_state argument is 0.
        val list = orders.supportFragmentManager.fragments.first { it.arguments?.getString("order_state") == "0" }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Rows are matched by their serial-number text, so a list showing both orders would fail
        // the equality.
        val listed = AppHost.rows(list).flatMap { AppHost.texts(it) }.filter { it.startsWith("订单号:") }
        assertEquals(listOf("订单号:" + held["sn"].asString), listed)

        // the driver's hall shows its provinces and cities
        AppHost.api("api/order/orderPay", "order_id" to held["order_id"].asString, "pay_type" to "3", "money_type" to "1", "pay_pwd" to "123456")
        AppHost.loginAs(AppHost.DRIVER)
        val hall = AppHost.shown(AppHost.open(MainActivity::class.java)) as com.tellelia.trailertiger.fragment.HomeDriverFragment
        // onRefresh reloads the hall, so the order paid just now is included.
        hall.onRefresh()
        AppHost.settle(500)
        val rows = hall.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The order is found by id, since the hall can hold other orders before it.
        val index = (rows.adapter as com.tellelia.trailertiger.adapter.HomeDriverAdapter).data.indexOfFirst { it.order_id == held["order_id"].asString }
        // Scrolled into view so its row has a bound view holder to read.
        rows.scrollToPosition(index)
        AppHost.settle(300)
        val row = AppHost.texts(rows.findViewHolderForAdapterPosition(index)!!.itemView)
        // Keeps only the texts ending in the city or province character: the start's pair, then
        // the end's.
        assertEquals(listOf("上海市", "上海市", "南京市", "江苏省"), row.filter { it.endsWith("市") || it.endsWith("省") })
        // This class has no @After, so the test closes its screens itself.
        AppHost.closeAll()
    }

    @Test
    fun theTipsFollowTheSearchWordAsItIsShortened() {
        AppHost.tap(AppHost.find(home(), "请选择目的地")!!)
        val place = AppHost.next(ChosePlaceActivity::class.java)
        val field = place.findViewById<EditText>(R.id.del_edit).apply { requestFocus() }
        val tips = place.findViewById<RecyclerView>(R.id.recycler_content)
        fun typed(word: String): List<String> {
            field.setText(word)
            AppHost.settle(300)
            return AppHost.rows(tips).map { AppHost.texts(it)[0] }
        }
        // The full name gives one tip equal to it, and the shortened word gives one tip equal to
        // the shorter word. So the tips follow each edit rather than keeping the old list.
        assertEquals(listOf("东方明珠"), typed("东方明珠"))
        assertEquals(listOf("东方"), typed("东方"))
    }

    @Test
    fun aCustomerPlacesAnOrderWithItsQuoteCarAndInspection() {
        val form = home()
        // The destination is set by moving the map, with no search.
        pickPlace(AppHost.find(form, "请选择目的地")!!, LatLng(31.4, 121.6))
        fillContacts(form)
        AppHost.tap(form, "提交")
        val order = AppHost.next(PlaceOrderActivity::class.java)
        // 22.6 km in a straight line: the start fee 200 covers 10 km, 12.6 km more at 6 each
        assertTrue(AppHost.texts(order).containsAll(listOf("22.6km", "275.00元", "去下单 (275元)")))

        order.findViewById<View>(R.id.ll_vehicle_type).performClick()
        val brand = AppHost.next(CarBrandActivity::class.java)
        // Takes the first brand, then its first series. The series result goes back to the brand
        // screen, and the brand's result goes to the order.
        AppHost.tapRow(AppHost.rows(brand.findViewById(R.id.recycler_view))[0])
        val series = AppHost.next(VehicleTypeActivity::class.java)
        AppHost.tapRow(AppHost.rows(series.findViewById(R.id.recycler_view))[0])
        AppHost.result(series, brand)
        AppHost.result(brand, order)
        // The car is shown as series, then brand.
        assertTrue(AppHost.texts(order).contains("A4L-奥迪"))

        AppHost.find(order.window.decorView, "今天")!!.performClick() // the date opens the time picker
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(picker.isShowing && picker.contentView.findViewById<View>(R.id.wheel_view) != null)
        picker.contentView.findViewById<View>(R.id.tv_sure).performClick()
        // Confirming the time closes the picker.
        assertFalse(picker.isShowing)
        (AppHost.withText(order, "例行检查").parent as View).performClick()
        val inspect = AppHost.next(RoutineInspectActivity::class.java)
        val enable = AppHost.find(inspect.window.decorView, "开启")!!
        enable.performClick()
        // Enabling the inspection is refused with a toast until the agreement is ticked.
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast())
        AppHost.press(inspect.window.decorView, "同意") // the agreement's tick, by its word
        enable.performClick()
        AppHost.result(inspect, order)
        // The inspection adds 50 to the quoted 275, giving 325.
        assertTrue(AppHost.texts(order).contains("去下单 (325元)"))

        AppHost.find(order.window.decorView, "去下单 (325元)")!!.performClick()
        AppHost.settle(800)
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast())
        // The pay screen opens first and the waybill detail after it.
        AppHost.next(PayActivity::class.java)
        val detail = AppHost.next(WaybillDetailsActivity::class.java)
        val held = AppHost.api("api/order/orderList", "p" to "1")["datas"].asJsonArray[0].asJsonObject
        assertEquals("A4L-奥迪", held["car_type"].asString)
        // The three contact fields typed on the form are stored as entered.
        assertEquals(listOf("张三", "13900000000", "李四"), listOf("consignor_name", "receiver_mobile", "receiver_name").map { held[it].asString })
        assertTrue(AppHost.texts(detail).contains("订单编号：" + held["sn"].asString))
    }

    @Test
    fun aDriverPlacesAnOrderForACustomer() {
        // The home for an account made with "1" is the hall, which offers its own place-order
        // button.
        AppHost.newAccount("1")
        val hall = home()
        AppHost.tap(hall, "下单")
        val bill = AppHost.next(DriverSenBillActivity::class.java)
        // The screen's title bar comes first, with the back and title texts.
        assertEquals(listOf("返回", "下单"), AppHost.texts(bill).take(2))
        // the same form as the customer's home, after the screen's title bar
        val form = bill.window.decorView as ViewGroup
        assertEquals("31.230000,121.470000", text(form, "请选择起点"))
        pickPlace(AppHost.find(form, "请选择目的地")!!, LatLng(31.3, 121.5), from = bill)
        AppHost.hinted(form, "请填写出发地联系人").text = "王五"
        AppHost.hinted(form, "请填写目的地联系电话").text = "13700000000"
        AppHost.hinted(form, "请填写目的地联系人").text = "赵六"
        AppHost.settle(300)
        AppHost.tap(form, "提交")
        val order = AppHost.next(PlaceOrderActivity::class.java)
        // Without extras the total is the start fee of 200, since this trip is about 8 km.
        AppHost.find(order.window.decorView, "去下单 (200元)")!!.performClick()
        AppHost.settle(800)
        AppHost.next(PayActivity::class.java)
        val held = AppHost.api("api/order/orderList", "p" to "1")["datas"].asJsonArray[0].asJsonObject
        // An order placed from the driver's form is stored with order_type 1.
        assertEquals(1, held["order_type"].asInt)
        assertEquals("赵六", held["receiver_name"].asString)
    }

    @Test
    fun aTypedTotalBelowTheQuoteIsRefused() {
        val form = home()
        pickPlace(AppHost.find(form, "请选择目的地")!!, LatLng(31.3, 121.5))
        fillContacts(form)
        AppHost.tap(form, "提交")
        val order = AppHost.next(PlaceOrderActivity::class.java)
        // Opens the popup for typing a total price.
        order.findViewById<View>(R.id.img_tr_cost).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.tv_sure).performClick()
        // An empty entry is refused with a toast.
        assertEquals("请输入总价格", ShadowToast.getTextOfLatestToast())
        AppHost.settle(300) // the popup's buttons take one tap at a time
        popup.findViewById<EditText>(R.id.edt).setText("150")
        popup.findViewById<View>(R.id.tv_sure).performClick()
        // 150 is below the quote of 200, so it is refused.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("输入的金额不能低于200"))
        AppHost.settle(300)
        popup.findViewById<EditText>(R.id.edt).setText("260")
        popup.findViewById<View>(R.id.tv_sure).performClick()
        AppHost.settle(300)
        // 260 is above the quote, so it becomes the order's total.
        assertTrue(AppHost.texts(order).contains("去下单 (260元)"))
    }

    @Test
    fun aLoneDecimalPointAsTheTotalIsRefused() {
        val form = home()
        pickPlace(AppHost.find(form, "请选择目的地")!!, LatLng(31.3, 121.5))
        fillContacts(form)
        AppHost.tap(form, "提交")
        val order = AppHost.next(PlaceOrderActivity::class.java)
        order.findViewById<View>(R.id.img_tr_cost).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // A lone decimal point counts as no entry, and the total stays at 200.
        popup.findViewById<EditText>(R.id.edt).setText(".")
        popup.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请输入总价格", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.texts(order).contains("去下单 (200元)"))
    }

    @Test
    fun aLoneDecimalPointAsTheTipAddsNothing() {
        val form = home()
        pickPlace(AppHost.find(form, "请选择目的地")!!, LatLng(31.3, 121.5))
        fillContacts(form)
        AppHost.tap(form, "提交")
        val order = AppHost.next(PlaceOrderActivity::class.java)
        // A lone point as the tip adds nothing, so the price popup still gives 200 as the minimum.
        AppHost.hinted(order.window.decorView, "请输入小费").text = "."
        order.findViewById<View>(R.id.img_tr_cost).performClick()
        assertTrue(AppHost.popupTexts().any { it.startsWith("输入的金额不能低于200") })
    }
}
