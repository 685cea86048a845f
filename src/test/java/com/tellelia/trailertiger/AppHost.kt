package com.tellelia.trailertiger

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.tellelia.stubserver.StubServer
import com.tencent.mmkv.MMKV
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The host's part for tests and runs: the stand-in server on this machine with the app pointed at
 * it, the permissions a user grants, and the main looper run until the server has answered.
 */
object AppHost {
    const val DRIVER = "13800000001"
    const val CUSTOMER = "13800000002"

    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty("app.api", it.api)
            System.setProperty("app.ws", it.ws)
            System.setProperty("app.web", it.api)
        }
    }

    fun grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA
        )
    }

    /** A session of the server account with this mobile, kept where every login path keeps it. */
    fun loginAs(mobile: String, password: String = "123456") {
        val body = FormBody.Builder().add("mobile", mobile).add("pwd", password).build()
        val answer = OkHttpClient().newCall(Request.Builder().url(server.api + "api/index/pwdLogin").post(body).build())
            .execute().body()!!.string()
        val token = JsonParser.parseString(answer).asJsonObject["datas"].asJsonObject["TOKEN"].asString
        MMKV.defaultMMKV().putString("token", token)
    }

    /** Runs the main looper (and the time it waits for) until the network calls have come back. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Opens the screen the app asked for last, as Android would, and returns it. */
    fun <T : Activity> next(screen: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(screen.name, intent?.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get().also { settle() }
    }

    /** The visible fragment a home screen shows. */
    fun shown(activity: FragmentActivity): Fragment? = activity.supportFragmentManager.fragments.lastOrNull { it.isVisible }

    /** The texts of the popup shown last. */
    fun popupTexts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.let { texts(it) } ?: emptyList()

    /** The texts a person sees on the activity's screen. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Calls the server's API as the app does (a form, the session in X-TOKEN) and returns its answer. */
    fun api(path: String, vararg fields: Pair<String, String>): com.google.gson.JsonObject {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.api + path).post(body).header("X-TOKEN", MMKV.defaultMMKV().getString("token", "")!!)
        return JsonParser.parseString(OkHttpClient().newCall(request.build()).execute().body()!!.string()).asJsonObject
    }

    /** Registers a new account of the type (1 driver, 2 customer) with the server and keeps its session; returns its mobile. */
    fun registerNew(type: String): String {
        val mobile = "139" + (10000000 + (System.nanoTime() / 1000 % 89999999)).toString()
        val code = api("api/index/sendSms", "mobile" to mobile)["datas"].asJsonObject["code"].asString
        val answer = api("api/index/register", "name" to "新用户", "mobile" to mobile, "code" to code, "type" to type)
        MMKV.defaultMMKV().putString("token", answer["datas"].asJsonObject["TOKEN"].asString)
        return mobile
    }

    /** Taps the view that shows this text, as a finger would: the nearest clickable view around it takes the tap. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text?.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(root) ?: throw AssertionError("no \"$text\" on the screen: ${texts(root)}")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        settle(300)
    }

    /** Opens the home screen's drawer by its menu button, the slide run to its end. */
    fun openDrawer(main: com.tellelia.trailertiger.activity.MainActivity): View {
        main.binding.imgHome.performClick()
        main.binding.drawerLayout.openDrawer(main.binding.mineLayout, false)
        settle(300)
        return main.binding.mineLayout
    }
}
