/*
 * Builds MainActivity, then drains the app's queue of started activities, building each one and
 * printing its visible texts and any popup, until none is left. The optional login goes from
 * OneLoginActivity to LoginActivity through clicks. The last screen, held in screen, is drawn to a
 * bitmap.
 */
package com.tellelia.trailertiger

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import com.tellelia.trailertiger.activity.LoginActivity
import com.tellelia.trailertiger.activity.MainActivity
import com.tellelia.trailertiger.activity.OneLoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Not a test: starts the app as its host would, against the stand-in server, and shows what opens
 * (the README says how to call it). Given -Drun.mobile and -Drun.password, it logs in on the login
 * screen as a user would. The last screen is saved to target/app-run.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    /**
     * Always the activity opened last; run() reads it to choose the login path and what to draw.
     */
    private lateinit var screen: Activity

    private fun open(activity: Activity) {
        screen = activity
        // Two seconds of looper time let the screen's network answers arrive before its texts are
        // read.
        AppHost.settle(2000)
        println("== ${activity.javaClass.simpleName}: ${AppHost.texts(activity)}")
        AppHost.popupTexts().takeIf { it.isNotEmpty() }?.let { println("   popup: $it") }
    }

    /** Opens, one after another, the screens the app asks for. */
    private fun follow() {
        while (true) {
            // nextStartedActivity takes the intent off the queue, so each screen opens once, and
            // the loop returns when the app has started nothing more.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            open(Robolectric.buildActivity(type, intent).setup().get())
        }
    }

    @Test
    fun run() {
        println("server: ${AppHost.server.api}")
        AppHost.grantPermissions()
        open(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        follow()
        val mobile = System.getProperty("run.mobile")
        // Without run.mobile, or on any other landing screen, the login steps are skipped and the
        // current screen is drawn.
        if (mobile != null && screen is OneLoginActivity) {
            // The safe calls let this line pass when there is no popup or no tv_sure button.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView
                ?.findViewById<android.view.View>(R.id.tv_sure)?.performClick()
            (screen as OneLoginActivity).binding.titleText.performClick()
            follow()
            val login = screen as LoginActivity
            login.findViewById<EditText>(R.id.et_account).setText(mobile)
            login.findViewById<android.view.View>(R.id.iv_change).performClick()
            login.findViewById<EditText>(R.id.et_password).setText(System.getProperty("run.password", ""))
            login.findViewById<android.view.View>(R.id.ll_login).performClick()
            AppHost.settle(2000)
            follow()
        }
        val root = screen.window.decorView
        // createBitmap rejects zero sizes, so a decor view that was never laid out still yields a
        // 1 by 1 picture.
        val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/app-run.png")
        FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture of ${screen.javaClass.simpleName}: ${file.absolutePath}")
        println("app's socket: " + (if (com.zhangke.websocket.WebSocketHandler.getDefault().isConnect) "connected to " else "not connected to ") + AppHost.server.ws)
    }
}
