/*
 * Each test opens MainActivity through open, which records it, opens the drawer, taps an item by
 * its text and follows the screen that starts; closeAll after each test destroys them all. The
 * checks cover the service page and its dial intent, an article page and one opened by id,
 * feedback validation and its record on the server, the input's length cap, and the invite page's
 * URL and share popup.
 */
package com.tellelia.trailertiger.activity

import android.content.Intent
import android.os.Bundle
import com.tellelia.trailertiger.AppHost
import com.tencent.mmkv.MMKV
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
import org.robolectric.shadows.ShadowToast

/** The drawer's content pages: articles, the service page, feedback and the invite page. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {

    @After
    fun tearDown() = AppHost.closeAll()

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
    }

    /**
     * The item is found by exact text inside the drawer's mine layout, and its nearest clickable
     * ancestor is clicked.
     */
    private fun fromDrawer(item: String): MainActivity {
        val main = AppHost.open(MainActivity::class.java)
        AppHost.tap(AppHost.openDrawer(main), item)
        return main
    }

    @Test
    fun theServicePageShowsItsArticleAndCallsTheNumber() {
        AppHost.loginAs(AppHost.DRIVER)
        fromDrawer("联系客服")
        val service = AppHost.follow(CallServiceActivity::class.java)
        assertTrue(AppHost.texts(service).toString(), AppHost.texts(service).contains("客服电话:4008001234"))
        AppHost.tap(service.window.decorView, "拨打电话")
        // The dial button's intent is the next one started; its data must be the tel URI of the
        // number shown.
        val call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("tel:4008001234", call.data.toString())
    }

    @Test
    fun articlesOpenByTheirId() {
        AppHost.loginAs(AppHost.CUSTOMER)
        fromDrawer("关于我们")
        val about = AppHost.follow(AboutUsActivity::class.java)
        assertTrue(AppHost.texts(about).toString(), AppHost.texts(about).contains("为货主与板车司机撮合车辆托运的平台。"))

        // Opened directly with extra type 5, not from the drawer; the article body is loaded into
        // the web view as data with a base URL.
        val agreement = AppHost.open(ArticleDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java).putExtras(Bundle().apply { putString("type", "5") }))
        assertTrue(AppHost.texts(agreement).contains("平台服务协议"))
        assertTrue(shadowOf(agreement.binding.webContent).lastLoadDataWithBaseURL.data.contains("匹配司机完成车辆托运"))
    }

    /**
     * Returns the first EditText found depth-first under v, or null when there is none.
     */
    private fun input(v: android.view.View): android.widget.EditText? = v as? android.widget.EditText
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { input(g.getChildAt(it)) } }

    @Test
    fun feedbackIsSentAndKeptOnTheServer() {
        // A new account, so the mobile in the content makes this feedback unique among the records
        // that all tests leave on the shared server.
        val mobile = AppHost.newAccount("2")
        fromDrawer("意见反馈")
        val opinion = AppHost.follow(OpinionActivity::class.java)
        val input = input(opinion.window.decorView)
        // Submitting with the field empty toasts first.
        AppHost.tap(opinion.window.decorView, "提交")
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast())

        input!!.setText("司机很准时$mobile")
        AppHost.tap(opinion.window.decorView, "提交")
        AppHost.settle(500)
        assertTrue(opinion.isFinishing)
        assertTrue(AppHost.server.feedback.any { it["content"].asString == "司机很准时$mobile" })
    }

    @Test
    fun overLongFeedbackIsCut() {
        AppHost.loginAs(AppHost.CUSTOMER)
        fromDrawer("意见反馈")
        val opinion = AppHost.follow(OpinionActivity::class.java)
        val input = input(opinion.window.decorView)
        // 300 characters go in; the field keeps 255 and shows a toast.
        input!!.setText("好".repeat(300))
        assertEquals(255, input!!.text.length)
        assertEquals("字数超出范围了", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theInvitePageLoadsWithTheSessionAndOffersWeChatSharing() {
        AppHost.loginAs(AppHost.DRIVER)
        fromDrawer("邀请有礼")
        val invite = AppHost.follow(WebViewActivity::class.java)
        val token = MMKV.defaultMMKV().getString("token", "")
        // The page URL is the server's API address plus the invite route and the raw session
        // token.
        assertEquals(AppHost.server.api + "index.html#/invite/" + token, shadowOf(invite.binding.webView).lastLoadedUrl)

        AppHost.tap(invite.window.decorView, "分享")
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertTrue(AppHost.texts(popup.contentView).containsAll(listOf("微信好友", "朋友圈", "取消")))
        popup.contentView.findViewById<android.view.View>(com.tellelia.trailertiger.R.id.iv_share_one).performClick()
        AppHost.settle(300)
        assertFalse(popup.isShowing)
    }
}
