package com.tellelia.trailertiger.activity

import android.content.ClipboardManager
import android.content.Context
import android.widget.Button
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.security.Permission

/** An uncaught crash: the crash screen with its details, copy and restart. */
@RunWith(RobolectricTestRunner::class)
class CustomErrorActivityTest {

    @After
    fun tearDown() = AppHost.closeAll()

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
        // A fresh process: the handler an earlier test's App installed would report to that App.
        Thread.setDefaultUncaughtExceptionHandler(null)
        CustomActivityOnCrash.install(RuntimeEnvironment.getApplication())
    }

    /** Runs the block while the process may not end: the crash library ends it after each step, as Android would. */
    @Suppress("DEPRECATION")
    private fun keepingTheProcess(block: () -> Unit) {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            block()
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
    }

    @Test
    fun aCrashOpensTheErrorScreenThatCopiesAndRestarts() {
        AppHost.loginAs(AppHost.CUSTOMER)
        AppHost.open(MainActivity::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        keepingTheProcess {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("测试崩溃"))
        }
        val error = AppHost.follow(CustomErrorActivity::class.java)
        assertTrue(error.findViewById<android.widget.TextView>(R.id.error_details).text.contains("IllegalStateException: 测试崩溃"))
        // the trace is taller than the 320x470 dp screen: it scrolls, and both buttons keep their room on the screen
        val screen = error.window.decorView.height
        assertTrue(error.findViewById<android.widget.TextView>(R.id.error_details).height > screen)
        for (button in listOf(R.id.restart_copy, R.id.restart_button).map { error.findViewById<Button>(it) }) {
            val at = IntArray(2).also { button.getLocationInWindow(it) }
            assertTrue(button.text.toString(), button.height > 0 && at[1] + button.height <= screen)
        }

        error.findViewById<Button>(R.id.restart_copy).performClick()
        assertEquals("错误信息已复制到粘贴板", ShadowToast.getTextOfLatestToast())
        val clip = (error.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains("测试崩溃"))

        val restart = error.findViewById<Button>(R.id.restart_button)
        assertEquals("重启应用", restart.text.toString())
        keepingTheProcess { restart.performClick() }
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
