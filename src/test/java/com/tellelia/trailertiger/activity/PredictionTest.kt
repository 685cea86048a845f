/*
 * Drives a logged-in driver through announcing a predicted place and time. The home fragment's
 * prediction view starts the place picker for a result with type 2, and the test builds that
 * picker from the captured intent. It picks the first row and confirms. It expects a toast asking
 * for the arrival time, then confirms the dialog and expects the success toast with the picker
 * finishing. Setup fixes the driver's location before any screen opens.
 */
package com.tellelia.trailertiger.activity

import android.content.Intent
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.fragment.HomeDriverFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The driver announces where and when he will be. */
@RunWith(RobolectricTestRunner::class)
class PredictionTest {
    @Before
    fun setUp() {
        // The value is discarded; the line only evaluates AppHost.server ahead of permissions,
        // login and the location fix.
        AppHost.server
        AppHost.grantPermissions()
        DriverHost.fix(39.90, 116.40)
    }

    @Test
    fun aPredictedPlaceAndTimeAreAnnounced() {
        AppHost.loginAs(AppHost.DRIVER)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppHost.settle(800)
        val hall = AppHost.shown(main) as HomeDriverFragment
        hall.requireView().findViewById<android.view.View>(R.id.tv_prediction).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(2, request.intent.getIntExtra("type", 0))
        // The picker is built from the captured request's own intent, so it receives exactly the
        // extras the fragment sent, including type 2.
        val place = Robolectric.buildActivity(ChosePlaceActivity::class.java, request.intent).setup().get()
        AppHost.settle(800)
        val rows = place.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        rows.getChildAt(0).performClick()
        AppHost.settle(300)
        place.findViewById<android.view.View>(R.id.tv_sure).performClick()
        AppHost.settle(500)
        assertEquals("请选择预计到达时间", ShadowToast.getTextOfLatestToast())
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_sure).performClick()
        AppHost.settle(500)
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        assertTrue(place.isFinishing)
    }
}
