package com.tellelia.trailertiger.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The driver's return routes: listed, published with their five checks, edited, deleted. */
@RunWith(RobolectricTestRunner::class)
class ReturnRouteTest {
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
    }

    /** Screens leave the bus when the test ends, as they do when closed. */
    @org.junit.After
    fun tearDown() {
        opened.reversed().forEach { it.pause().stop().destroy() }
    }

    private fun <T : Activity> start(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent).also { opened.add(it) }.setup().get().also { AppHost.settle(500) }

    /** Opens the screen the app started for a result and hands its result back when it closes. */
    private fun <T : Activity> forResult(from: Activity, screen: Class<T>, use: (T) -> Unit) {
        val request = shadowOf(from).nextStartedActivityForResult
        assertEquals(screen.name, request.intent.component!!.className)
        val opened = start(screen, request.intent)
        use(opened)
        shadowOf(from).receiveResult(request.intent, shadowOf(opened).resultCode, shadowOf(opened).resultIntent)
        AppHost.settle(500)
    }

    private fun ways(): List<com.google.gson.JsonObject> =
        DriverHost.api(com.tencent.mmkv.MMKV.defaultMMKV().getString("token", "")!!, "api/bytheway/wayList")["datas"].asJsonArray.map { it.asJsonObject }

    private fun city(path: Activity, row: Int, province: String, city: String) {
        (path.findViewById<View>(R.id.ll_vehicle_type).parent as ViewGroup).getChildAt(row).performClick()
        forResult(path, AreaSelectActivity::class.java) {
            DriverHost.click(it.window.decorView, province)
            AppHost.settle(500)
            DriverHost.click(it.window.decorView, city)
        }
    }

    @Test
    fun aReturnRouteIsPublishedAfterItsChecksThenEditedAndDeleted() {
        DriverHost.newDriver()
        val main = start(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.vm.openReturnRoute()
        val list = start(ReturnRouteActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        DriverHost.click(list.window.decorView, "+ 添加")
        forResult(list, PublishPathActivity::class.java) { path ->
            val rows = path.findViewById<View>(R.id.ll_vehicle_type).parent as ViewGroup
            val publish = { DriverHost.click(path.window.decorView, "发布"); ShadowToast.getTextOfLatestToast() }
            assertEquals("请选择车型", publish())
            path.findViewById<View>(R.id.ll_vehicle_type).performClick()
            DriverHost.choose("救援拖车")
            assertEquals("请选择出发地", publish())
            city(path, 1, "北京市", "北京市")
            assertEquals("请选择目的地", publish())
            city(path, 3, "上海市", "上海市")
            for ((row, message) in listOf(5 to "请选择最早出发时间", 7 to "请选择最晚出发时间")) {
                assertEquals(message, publish())
                rows.getChildAt(row).performClick()
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            publish()
            AppHost.settle(500)
            assertTrue(path.isFinishing)
        }
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(listOf("北京市", "上海市")))
        val way = ways().single()
        assertEquals("3", way["type_id"].asString)
        assertEquals("310100", way["end_city"].asString)

        // editing: the arrow opens the route filled in, and publishing keeps it one route
        val row = list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).getChildAt(0) as ViewGroup
        row.getChildAt(3).performClick()
        forResult(list, PublishPathActivity::class.java) { path ->
            assertEquals("救援拖车", path.vm.carTypeName.value)
            city(path, 3, "广东省", "广州市")
            DriverHost.click(path.window.decorView, "发布")
            AppHost.settle(500)
        }
        assertEquals("440100", ways().single()["end_city"].asString)

        // deleting asks first
        DriverHost.click(list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).getChildAt(0), "北京市")
        assertTrue(AppHost.popupTexts().toString(), AppHost.popupTexts().contains("确定删除该路线么"))
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_sure).performClick()
        AppHost.settle(500)
        assertEquals(0, ways().size)
    }
}
