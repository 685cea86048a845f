package com.tellelia.trailertiger

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tellelia.stubserver.StubServer
import com.tellelia.trailertiger.utils.WeChatUtil
import com.tellelia.trailertiger.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
import org.robolectric.android.controller.ActivityController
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

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Opens the screen the app asked for last, like next, and keeps it to be closed by closeAll. */
    fun <T : Activity> follow(screen: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(screen.name, intent?.component?.className)
        return open(screen, intent)
    }

    fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).also { opened.add(it) }.setup().get().also { settle(500) }

    /** Leaves the screen (Back): stopped and destroyed. */
    fun close(activity: Activity) = opened.first { it.get() === activity }.pause().stop().destroy()

    /** Destroys the screens open and follow gave, so that none of them hears the next test's bus events. */
    fun closeAll() {
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        opened.clear()
    }

    /** A mobile that no account of the server holds yet. */
    fun freshMobile(): String = "1" + (5000000000L + (System.nanoTime() / 1000) % 4000000000L)

    /** The SMS code the server sent to this mobile last (what the user reads on the phone). */
    @Suppress("UNCHECKED_CAST")
    fun smsCode(mobile: String): String? =
        (StubServer::class.java.getDeclaredField("sms").apply { isAccessible = true }.get(server) as Map<String, String>)[mobile]

    /** Clicks the view with this id in the popup shown last. */
    fun clickInPopup(id: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(id)!!.performClick()
        settle(300)
    }

    /** A new account of this role (1 driver, 2 customer) with no password, kept as the session. */
    fun newAccount(type: String = "2"): String {
        val mobile = freshMobile()
        val body = FormBody.Builder().add("mobile", mobile).add("type", type).build()
        val answer = OkHttpClient().newCall(Request.Builder().url(server.api + "api/index/siml_register").post(body).build())
            .execute().body()!!.string()
        MMKV.defaultMMKV().putString("token", JsonParser.parseString(answer).asJsonObject["datas"].asJsonObject["TOKEN"].asString)
        return mobile
    }

    /** The visible view that shows this text (a button's word, or the row that holds it). */
    fun withText(activity: Activity, text: String): View =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .first { it.isShown }

    /** The screen's text fields, in the order they stand. */
    fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the server holds of the user whose session the app keeps. */
    fun serverUser(): JsonObject {
        val request = Request.Builder().url(server.api + "api/user/getuserinfo")
            .header("X-TOKEN", MMKV.defaultMMKV().getString("token", "")!!).build()
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body()!!.string()).asJsonObject["datas"].asJsonObject
    }

    /** The WeChat app's part: its auth answer with this code, sent to the app's callback screen. */
    fun weChatAnswers(code: String) {
        val answer = Bundle()
        SendAuth.Resp().apply { this.code = code }.toBundle(answer)
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(RuntimeEnvironment.getApplication(), MMessageActV2.Args().apply {
            targetPkgName = RuntimeEnvironment.getApplication().packageName
            content = "weixin://sendresp?appid=" + WeChatUtil.getAppId()
            bundle = answer
        })
        follow(WXEntryActivity::class.java)
        settle(500)
    }

    /** Taps the view as a finger would: the nearest one, from it up, that listens to clicks. */
    fun tap(view: View, millis: Long = 300) {
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        settle(millis)
    }

    /** Calls the server's API as the app does (a form, the session in X-TOKEN) and returns its answer. */
    fun api(path: String, vararg fields: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.api + path).post(body).header("X-TOKEN", MMKV.defaultMMKV().getString("token", "")!!)
        return JsonParser.parseString(OkHttpClient().newCall(request.build()).execute().body()!!.string()).asJsonObject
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

    /** The word as a person sees it under root: shown, with room on the screen. */
    fun word(root: View, text: String): TextView? = when {
        !root.isShown || root.width == 0 || root.height == 0 -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { word(root.getChildAt(it), text) }
        else -> null
    }

    /** A finger on the word: down and up at its middle, handed to root as the screen hands a touch on. */
    fun press(root: View, text: String) {
        val word = word(root, text) ?: throw AssertionError("no \"$text\" to touch: ${texts(root)}")
        var x = word.width / 2f
        var y = word.height / 2f
        var v: View = word
        while (v !== root) {
            val parent = v.parent as View
            x += v.left - parent.scrollX
            y += v.top - parent.scrollY
            v = parent
        }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(0, 0, action, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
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

/**
 * Robolectric runs this before it creates each test's App (META-INF/services names it): the server
 * runs and the app's addresses point at it by the time App sets up its websocket.
 */
class ServerBeforeApp : org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppHost.server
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

/** A session of this server account, for the other side's calls (see as). */
fun AppHost.session(mobile: String, password: String = "123456"): String =
    api("api/index/pwdLogin", "mobile" to mobile, "pwd" to password)["datas"].asJsonObject["TOKEN"].asString

/** Calls the server's API in another account's session (the other side's app), leaving the app's own in place. */
fun AppHost.apiAs(token: String, path: String, vararg fields: Pair<String, String>): com.google.gson.JsonObject {
    val own = MMKV.defaultMMKV().getString("token", "")
    MMKV.defaultMMKV().putString("token", token)
    return api(path, *fields).also { MMKV.defaultMMKV().putString("token", own) }
}

/** Taps a row as a finger would: the first of its views (itself included) that answers a click. */
fun AppHost.tapRow(view: View): Boolean =
    if (view.hasOnClickListeners()) view.performClick() else view is ViewGroup && (0 until view.childCount).any { tapRow(view.getChildAt(it)) }

/** The visible text or field whose hint says this, as a user finds it on the screen. */
fun AppHost.hinted(view: View, hint: String): TextView {
    fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    return all(view).filterIsInstance<TextView>().firstOrNull { it.hint?.toString() == hint && it.isShown }
        ?: throw AssertionError("no field hinted \"$hint\" on the screen")
}
