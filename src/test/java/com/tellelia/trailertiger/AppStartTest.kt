/*
 * Builds the launcher activity against the local server and checks where it routes: with no
 * session, to OneLoginActivity, and with each fixed account, to the home fragment of its role.
 */
package com.tellelia.trailertiger

import android.content.pm.ActivityInfo
import com.tellelia.trailertiger.activity.MainActivity
import com.tellelia.trailertiger.activity.OneLoginActivity
import com.tellelia.trailertiger.fragment.HomeCustomFragment
import com.tellelia.trailertiger.fragment.HomeDriverFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: the manifest's App and launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() {
        // The server starts first, so its addresses are set before any screen calls it.
        AppHost.server
        AppHost.grantPermissions()
    }

    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle()
        return main
    }

    @Test
    fun withNoTokenTheLoginScreenOpensWithItsTermsPopup() {
        home()
        val login = AppHost.next(OneLoginActivity::class.java)
        AppHost.settle(1500)
        // The popup's texts are joined, so the phrase may sit in any of its views.
        assertTrue(AppHost.popupTexts().joinToString().contains("隐私政策"))
        // Every request that meets no session opens it: one login screen stands at a time.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, login.packageManager.getActivityInfo(login.componentName, 0).launchMode)
    }

    @Test
    fun aDriverSeesTheOrderHallAndACustomerTheMap() {
        // Each loginAs stores a new token before home() builds a new MainActivity, so the second
        // build reads the customer's session.
        AppHost.loginAs(AppHost.DRIVER)
        assertTrue(AppHost.shown(home()) is HomeDriverFragment)

        AppHost.loginAs(AppHost.CUSTOMER)
        assertTrue(AppHost.shown(home()) is HomeCustomFragment)
    }
}
