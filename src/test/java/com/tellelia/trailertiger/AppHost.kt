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
}

/** The rows a list shows, laid out on a phone-sized screen. */
fun AppHost.rows(list: androidx.recyclerview.widget.RecyclerView): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** Hands the result of a screen that has finished back to the screen that started it. */
fun AppHost.result(from: Activity, to: Activity) {
    shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    settle(500)
}

/** The visible view that shows this text, as a user finds it on the screen. */
fun AppHost.find(view: View, text: String): View? = when {
    view.visibility != View.VISIBLE -> null
    view is TextView && view.text?.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

/** Calls the server's API with the session the app keeps, as the app or the other side's app would; returns its datas. */
fun AppHost.api(path: String, vararg params: Pair<String, String>, token: String = MMKV.defaultMMKV().getString("token", "")!!): com.google.gson.JsonElement {
    val body = FormBody.Builder().apply { params.forEach { add(it.first, it.second) } }.build()
    val request = Request.Builder().url(server.api + path).header("X-TOKEN", token).post(body).build()
    return JsonParser.parseString(OkHttpClient().newCall(request).execute().body()!!.string()).asJsonObject["datas"] ?: com.google.gson.JsonNull.INSTANCE
}

/** A session of this server account, for the other side's calls. */
fun AppHost.session(mobile: String, password: String = "123456"): String =
    api("api/index/pwdLogin", "mobile" to mobile, "pwd" to password).asJsonObject["TOKEN"].asString

/** Signs up a new user (type 2 customer, 1 driver) with the one-key path's call and keeps its session; returns its mobile. */
fun AppHost.newUser(type: String = "2"): String {
    val mobile = "17" + (System.nanoTime() % 1000000000L).toString().padStart(9, '0')
    MMKV.defaultMMKV().putString("token", "")
    MMKV.defaultMMKV().putString("token", api("api/index/siml_register", "mobile" to mobile, "type" to type).asJsonObject["TOKEN"].asString)
    return mobile
}

/** Taps a row as a finger would: the first of its views (itself included) that answers a click. */
fun AppHost.tap(view: View): Boolean =
    if (view.hasOnClickListeners()) view.performClick() else view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it)) }
