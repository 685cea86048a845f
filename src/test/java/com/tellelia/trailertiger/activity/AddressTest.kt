/*
 * Each test runs as a new customer with a simulated GPS position. The first test goes from the
 * home form to the address book and the add screen, where each save click toasts the next missing
 * field; it fills each field, hands results from screen to screen, and picks the saved sender back
 * into the form. The second test seeds ten senders through the API and checks that a side-bar
 * touch scrolls to its letter.
 */
package com.tellelia.trailertiger.activity

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.hinted
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.find
import com.tellelia.trailertiger.result
import com.tellelia.trailertiger.rows
import com.tellelia.trailertiger.tapRow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The address book, reached from the customer's home for the sender (J23). */
@RunWith(RobolectricTestRunner::class)
class AddressTest {

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
        // newAccount defaults to role 2, a customer, whose home shows the sender address book
        // entry.
        AppHost.newAccount()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A GPS position at 31.23, 121.47, stamped with the current time, for screens that read
        // the location.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47; time = System.currentTimeMillis() })
    }

    @Test
    fun aSenderIsAddedWithEachItemCheckedAndPickedForTheOrder() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(1000)
        val form = AppHost.shown(main)!!.requireView() as ViewGroup
        AppHost.tap(form, "发货地址簿")
        val book = AppHost.next(AddressActivity::class.java)
        AppHost.find(book.window.decorView, "新增地址")!!.performClick()
        val add = AppHost.next(AddressAddActivity::class.java)
        val save = AppHost.find(add.window.decorView, "确定")!!
        fun field(hint: String): EditText = AppHost.edits(add.window.decorView).first { it.hint == hint }
        // saved() clicks save, lets the looper run and returns the newest toast, so each assertion
        // below names the check that fails next.
        fun saved(): String { save.performClick(); AppHost.settle(300); return ShadowToast.getTextOfLatestToast() }
        assertEquals("请输入联系人", saved())
        field("请输入联系人").setText("王芳")
        assertEquals("请输入手机号码", saved())
        field("请输入手机号码").setText("13911112222")
        assertEquals("请选择地区", saved())
        AppHost.tap(AppHost.hinted(add.window.decorView, "请选择地区")) // the region row
        val area = AppHost.next(AreaSelectActivity::class.java)
        // Three taps on the first row, each followed by a settle, so the next list has loaded
        // before rows() lays it out.
        repeat(3) {
            AppHost.tapRow(AppHost.rows(area.findViewById(R.id.recycler_view))[0])
            AppHost.settle(500)
        }
        // The picked region reaches the add form through this handed-back result.
        AppHost.result(area, add)
        assertEquals("请输入详细地址", saved())
        AppHost.tap(add.window.decorView, "在地图上选择位置")
        val place = AppHost.next(ChosePlaceActivity::class.java)
        // Confirms the map screen's current place without moving it.
        place.findViewById<View>(R.id.tv_sure).performClick()
        AppHost.settle(300)
        AppHost.result(place, add)
        assertEquals("保存成功", saved())
        // Hands the finished add screen's result to the book before its rows are read.
        AppHost.result(add, book)

        val senders = book.supportFragmentManager.fragments[0].requireView() // the first page: senders
        val row = AppHost.rows(senders.findViewById<RecyclerView>(R.id.recycler_view))[0]
        // the picker opened in the region's city and searched its default word there
        assertEquals(listOf("王芳", "13911112222", "办公楼北京市39.904200,116.407400", "选择"), AppHost.texts(row))
        // press sends a down and an up at the word's centre through the row, so the row's own
        // touch handling takes it instead of a direct click.
        AppHost.press(row, "选择")
        AppHost.result(book, main)
        assertEquals("王芳", AppHost.hinted(form, "请填写出发地联系人").text.toString())
    }

    @Test
    fun aSideBarLetterBringsItsFirstAddressToTheTop() {
        // Ten senders of type 1: Wang0 to Wang4, then An0 to An4, all with the same phone and
        // place.
        for (name in List(5) { "Wang$it" } + List(5) { "An$it" }) AppHost.api("api/address/addressEdit", "type" to "1", "name" to name,
            "mobile" to "13911112222", "address" to "南京东路", "position" to "办公楼", "lat" to "31.23", "lng" to "121.47")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(1000)
        AppHost.tap(AppHost.shown(main)!!.requireView(), "发货地址簿")
        val senders = AppHost.next(AddressActivity::class.java).supportFragmentManager.fragments[0].requireView()
        val bar = senders.findViewById<View>(R.id.sidebar) // A, W: the newest first
        // With the bar showing A then W, y at three quarters of its height lands in the lower
        // half, on W.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, bar.height * 0.75f, 0))
        AppHost.settle(300)
        // Wang4, added last among the W names, heads the list.
        assertEquals("Wang4", AppHost.texts(senders.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0))[0])
    }
}
