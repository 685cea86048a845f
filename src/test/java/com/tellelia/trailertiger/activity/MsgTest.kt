/*
 * Drives the messages screen under Robolectric against the in-process server. Each test makes a
 * new account and opens the list from the home drawer, and the busiest test first fills the inbox
 * by placing and cancelling orders through the API. setUp reads AppHost.server before any screen
 * opens, and tearDown closes what AppHost opened, so each test starts from a fresh app. The tests
 * check paging, the empty view, the unread count after opening one message, and a token the server
 * no longer accepts.
 */
package com.tellelia.trailertiger.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The messages the server leaves a user: the list, its pages and a message's detail. */
@RunWith(RobolectricTestRunner::class)
class MsgTest {

    @After
    fun tearDown() = AppHost.closeAll()

    @Before
    fun setUp() {
        // Only read, not used: the access comes before grantPermissions and before any activity
        // starts.
        AppHost.server
        AppHost.grantPermissions()
    }

    /** Opens the messages from the home screen's drawer, where the badge shows the unread count. */
    private fun openMessages(unread: String?): MsgActivity {
        val main = AppHost.open(MainActivity::class.java)
        // The badge is the first all-digit text beside the home icon; the no-messages case expects
        // no such text, so null.
        assertEquals(unread, AppHost.texts(main.binding.imgHome.parent as View).firstOrNull { it.all(Char::isDigit) })
        AppHost.tap(AppHost.openDrawer(main), "消息中心")
        return AppHost.follow(MsgActivity::class.java)
    }

    @Test
    fun messagesComeInPagesAndOneOpensItsDetail() {
        AppHost.newAccount("2")
        // Eleven orders are placed and cancelled, each with its own reason ending 0 to 10. That is
        // one more message than the list's first page holds.
        repeat(11) {
            val order = AppHost.api("api/order/orderEdit", "type_id" to "1", "start_lat" to "39.9", "start_lng" to "116.4",
                "end_lat" to "31.2", "end_lng" to "121.5")["datas"].asJsonObject["order_id"].asString
            AppHost.api("api/order/orderCancel", "order_id" to order, "cancel_reason" to "行程有变$it")
        }
        val messages = openMessages("11")
        // The first page holds 10; scrolling to position 10, the eleventh row, loads the next page
        // and brings the total to 11.
        assertEquals(10, messages.adapter().data.size)
        val list = messages.findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(10)
        AppHost.settle(800)
        assertEquals(11, messages.adapter().data.size)

        list.scrollToPosition(0)
        AppHost.settle(300)
        // Row 0 is the newest message, so its detail carries the last cancellation's reason, index
        // 10.
        AppHost.tap(messages.window.decorView, messages.adapter().data[0].title)
        val detail = AppHost.follow(ArticleDetailActivity::class.java)
        val shown = AppHost.texts(detail)
        assertTrue(shown.toString(), shown.contains("消息详情") && shown.any { it.contains("行程有变10") })
        // Opening one of the 11 unread messages leaves 10 unread on the server.
        assertEquals(10, AppHost.serverUser()["msg_num"].asInt)
    }

    @Test
    fun aUserWithNoMessagesSeesTheEmptyView() {
        AppHost.newAccount("1")
        val messages = openMessages(null)
        assertEquals(View.VISIBLE, messages.findViewById<View>(R.id.list_empty).visibility)
    }

    @Test
    fun aSessionDroppedOnTheServerOpensTheLoginScreenFromTheList() {
        AppHost.newAccount("2")
        val main = AppHost.open(MainActivity::class.java)
        // The token is replaced after the home screen has loaded, so only the list's own request
        // meets it.
        MMKV.defaultMMKV().putString("token", "dropped")
        AppHost.tap(AppHost.openDrawer(main), "消息中心")
        val messages = AppHost.follow(MsgActivity::class.java)
        AppHost.follow(OneLoginActivity::class.java)
        // The rejected session leads to the login screen, not to the network-error text on the
        // list.
        assertFalse(AppHost.texts(messages).toString(), AppHost.texts(messages).any { it.contains("网络不可用") })
    }
}
