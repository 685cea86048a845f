/*
 * Drives MixPushReceiver's notification-click handler under Robolectric with JSON payloads and
 * checks which activity it starts. An android_url naming an activity class with a query opens that
 * screen. A url with a scheme opens WebViewActivity. A payload with no link, or no payload at all,
 * opens MainActivity. A url without a scheme starts nothing. Each test starts logged in as the
 * customer account, and AppHost closes every screen afterwards.
 */
package com.tellelia.trailertiger.auth

import com.mixpush.core.MixPushMessage
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.activity.ArticleDetailActivity
import com.tellelia.trailertiger.activity.MainActivity
import com.tellelia.trailertiger.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tapped push notification: the push service hands the app's receiver the message, the app opens what it names. */
@RunWith(RobolectricTestRunner::class)
class MixPushReceiverTest {

    @After
    fun tearDown() = AppHost.closeAll()

    @Before
    fun setUp() {
        // The value is discarded: the property is read only for what its getter sets up, before
        // permissions are granted and the login is made.
        AppHost.server
        AppHost.grantPermissions()
        AppHost.loginAs(AppHost.CUSTOMER)
    }

    private fun click(payload: String?) = MixPushReceiver().onNotificationMessageClicked(
        RuntimeEnvironment.getApplication(), MixPushMessage().apply { setPayload(payload) })

    @Test
    fun aScreenNamedByThePushOpensWithItsExtras() {
        // The query's type=6 reaches ArticleDetailActivity as an extra, and the assertion checks
        // for the text that this type shows.
        click("{\"android_url\":\"com.tellelia.trailertiger.activity.ArticleDetailActivity?type=6\"}")
        val page = AppHost.follow(ArticleDetailActivity::class.java)
        assertTrue(AppHost.texts(page).contains("充值协议"))
    }

    @Test
    fun aWebLinkOpensTheWebPageAndNoLinkTheApp() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        click("{\"url\":\"https://example.org/news\"}")
        // nextStartedActivity takes the next intent off Robolectric's queue of started intents, so
        // each click below is checked against its own intent, in order.
        assertEquals(WebViewActivity::class.java.name, app.nextStartedActivity.component!!.className)
        click("{\"title\":\"订单已完成\"}")
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // A null payload falls back to MainActivity, just as a payload without any link does.
        click(null)
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun aLinkWithoutSchemeOpensNothing() {
        click("{\"url\":\"/user\"}")
        // Null here means that no intent was started at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
