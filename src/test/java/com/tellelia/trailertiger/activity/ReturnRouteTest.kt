/*
 * Drives the driver's return routes from the drawer, checked against the routes the server holds.
 * Routes are made by filling the publish form one row at a time: a vehicle type chosen through
 * DriverHost, two cities from the area picker, and two times from a dialog. Between steps the form
 * is published, to see which check refuses next. Picker and form answers are handed back with
 * AppHost.result, and the ways helper reads the server's routes for one mobile. The second test
 * seeds routes through the api and deletes one.
 */
package com.tellelia.trailertiger.activity

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.result
import com.tellelia.trailertiger.rows
import com.tellelia.trailertiger.find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The driver's return routes from the drawer: list, publish with its five checks, edit, delete (J43). */
@RunWith(RobolectricTestRunner::class)
class ReturnRouteTest {
    @After
    fun tearDown() = AppHost.closeAll()

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
    }

    /**
     * Opens MainActivity, taps the drawer item 回程路线, and returns the route list started from it.
     */
    private fun routes(): ReturnRouteActivity {
        val main = AppHost.open(MainActivity::class.java)
        AppHost.tap(AppHost.openDrawer(main), "回程路线")
        return AppHost.follow(ReturnRouteActivity::class.java)
    }

    /**
     * Returns the latest toast after tapping 发布; if that tap shows none, it returns an earlier
     * toast still standing.
     */
    private fun publish(form: PublishPathActivity): String? {
        AppHost.tap(form.window.decorView, "发布")
        return ShadowToast.getTextOfLatestToast()
    }

    /** Picks a province and its city on the picker the row opens, handed back to the form. */
    private fun city(form: PublishPathActivity, row: View, province: String, city: String) {
        AppHost.tap(row)
        val picker = AppHost.follow(AreaSelectActivity::class.java)
        AppHost.tap(picker.window.decorView, province)
        AppHost.tap(picker.window.decorView, city)
        // The picker's answer is passed back into the form, which fills the row.
        AppHost.result(picker, form)
    }

    /** Confirms the time picker the row opens, its year wheel turned to year if given. */
    private fun time(row: View, year: Int? = null) {
        AppHost.tap(row)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Collects every NumberPicker under the dialog in view order; the first one found is taken
        // as the year wheel.
        fun wheels(v: View): List<NumberPicker> = if (v is NumberPicker) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { wheels(g.getChildAt(it)) } } ?: emptyList()
        if (year != null) wheels(dialog.window!!.decorView)[0].value = year
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.settle(300)
    }

    /**
     * Routes whose uid equals the uid of the user with this mobile; first throws if no user has
     * the mobile.
     */
    private fun ways(mobile: String) = AppHost.server.ways.filter { it["uid"].asString == AppHost.server.users.first { u -> u["mobile"].asString == mobile }["uid"].asString }

    @Test
    fun aRouteIsPublishedAfterTheFiveChecksThenEditedAndDeleted() {
        val mobile = DriverHost.newDriver()
        val routes = routes()
        assertTrue(AppHost.texts(routes).contains("暂无数据"))
        AppHost.tap(routes.window.decorView, "+ 添加")
        val form = AppHost.follow(PublishPathActivity::class.java)
        // the rows under the title bar: vehicle type, start city, end city, earliest and latest start time
        val type = form.findViewById<View>(R.id.ll_vehicle_type)
        // The rows are addressed by offset from the vehicle-type row, so row(0) is the type, 1 and
        // 2 the cities, and 3 and 4 the earliest and latest times.
        val rows = type.parent as ViewGroup
        fun row(i: Int) = rows.getChildAt(rows.indexOfChild(type) + i)
        // Each publish names the first missing field, in the order type, start, end, earliest and
        // latest time, and the test fills them one at a time.
        assertEquals("请选择车型", publish(form))
        AppHost.tap(row(0))
        DriverHost.choose("单车板")
        assertEquals("请选择出发地", publish(form))
        city(form, row(1), "江苏省", "苏州市")
        assertEquals("请选择目的地", publish(form))
        city(form, row(2), "广东省", "广州市")
        assertEquals("请选择最早出发时间", publish(form))
        time(row(3))
        assertEquals("请选择最晚出发时间", publish(form))
        // Only the latest time's year is turned, to 2030; end_time is checked for that year
        // further down.
        time(row(4), 2030)
        assertEquals("发布成功", publish(form))
        // The form's result is handed to the list, which then shows the new route.
        AppHost.result(form, routes)
        val way = ways(mobile).single()
        // The server holds the chosen type and cities as codes: 单车板 as 1, 苏州市 as 320500 and 广州市 as
        // 440100.
        assertEquals(listOf("1", "320500", "440100"), listOf("type_id", "start_city", "end_city").map { way[it].asString })
        val list = routes.findViewById<RecyclerView>(R.id.recycler_view)
        val row = AppHost.rows(list)[0]
        // The row's texts run type, start and end time joined by 到, start city, 编辑, destination;
        // index 4 is therefore the destination.
        assertEquals(listOf("单车板", way["start_time"].asString + "到" + way["end_time"].asString, "苏州市", "编辑", "广州市"), AppHost.texts(row))
        assertTrue(way["end_time"].asString.startsWith("2030-"))

        // edit: the row's arrow, by its word, opens the form with the route; the destination's row, by its city, is changed
        AppHost.press(row, "编辑")
        val edit = AppHost.follow(PublishPathActivity::class.java)
        AppHost.settle(300)
        // The destination row is found by its current city text, not by position, after the form
        // has loaded the route.
        city(edit, AppHost.find(edit.window.decorView, "广州市")!!, "广东省", "深圳市")
        assertEquals("发布成功", publish(edit))
        AppHost.result(edit, routes)
        assertEquals("440300", ways(mobile).single()["end_city"].asString)
        assertEquals("深圳市", AppHost.texts(AppHost.rows(list)[0])[4])

        // delete: the row asks first
        AppHost.tap(AppHost.rows(list)[0])
        // Tapping a row opens a popup asking to confirm, and 确定 in it deletes the route.
        AppHost.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "确定")
        AppHost.settle(300)
        assertEquals(emptyList<Any>(), ways(mobile))
        assertTrue(AppHost.texts(routes).contains("暂无数据"))
    }

    @Test
    fun deletingARouteTakesOnlyItsRowOffTheList() {
        val mobile = DriverHost.newDriver()
        for (end in listOf("440100", "440300"))
            // way_id 0 makes each call add a new route; only end_city differs between the two.
            AppHost.api("api/bytheway/wayEdit", "way_id" to "0", "type_id" to "2", "start_city" to "320500", "end_city" to end,
                "start_time" to "2030-01-01 08:00", "end_time" to "2030-01-02 08:00")
        val routes = routes()
        val list = routes.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("深圳市", "广州市"), AppHost.rows(list).take(2).map { AppHost.texts(it)[4] }) // the newest first
        // Row 1 is the older route, to 广州市, given the newest-first order above.
        AppHost.tap(AppHost.rows(list)[1])
        AppHost.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "确定")
        AppHost.settle(300)
        assertEquals(listOf("440300"), ways(mobile).map { it["end_city"].asString })
        // Only rows with five texts are counted, so the list's other rows are left out.
        assertEquals(listOf("深圳市"), AppHost.rows(list).filter { AppHost.texts(it).size == 5 }.map { AppHost.texts(it)[4] })
        assertTrue(!AppHost.texts(routes).contains("暂无数据"))
    }
}
