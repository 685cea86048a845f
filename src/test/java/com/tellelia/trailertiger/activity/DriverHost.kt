package com.tellelia.trailertiger.activity

import android.location.Location
import android.location.LocationManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tellelia.trailertiger.AppHost
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/** The other sides of the driver's jobs: the customer's orders, the device's position, new drivers. */
object DriverHost {
    /** Calls the server as the holder of token; returns the envelope. */
    fun api(token: String, path: String, vararg kv: String): JsonObject {
        val body = FormBody.Builder()
        for (i in kv.indices step 2) body.add(kv[i], kv[i + 1])
        val request = Request.Builder().url(AppHost.server.api + path).header("X-TOKEN", token).post(body.build()).build()
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body()!!.string()).asJsonObject
    }

    fun token(mobile: String, type: String = "1"): String =
        api("", "api/index/siml_register", "mobile", mobile, "type", type)["datas"].asJsonObject["TOKEN"].asString

    /** A new driver account (no certification, no vehicle), logged in on the device. */
    fun newDriver(): String {
        val mobile = "139" + (System.nanoTime() % 100000000).toString().padStart(8, '0')
        com.tencent.mmkv.MMKV.defaultMMKV().putString("token", token(mobile))
        return mobile
    }

    /** The customer places an order in Beijing and pays its deposit, so that it reaches the order hall; returns its id. */
    fun placeOrder(address: String = "朝阳区建国路" + System.nanoTime() % 10000): String {
        val customer = token(AppHost.CUSTOMER, "2")
        val id = api(customer, "api/order/orderEdit", "type_id", "1", "start_lat", "39.91", "start_lng", "116.46", "end_lat", "39.99",
            "end_lng", "116.31", "start_city_name", "北京市", "end_city_name", "北京市", "consignor_address", address,
            "receiver_address", "海淀区中关村", "consignor_name", "李女士", "consignor_mobile", AppHost.CUSTOMER,
            "car_type", "奥迪 A4L", "start_date", "2030-01-01")["datas"].asJsonObject["order_id"].asString
        api(customer, "api/order/orderPay", "order_id", id, "pay_type", "3", "money_type", "1", "pay_pwd", "123456")
        return id
    }

    fun order(id: String): JsonObject = api(token(AppHost.CUSTOMER, "2"), "api/order/orderGet", "order_id", id)["datas"].asJsonObject

    /** The position the device's LocationManager gives. */
    fun fix(lat: Double, lng: Double, later: Long = 0) {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis() + later
        })
    }

    /** Clicks what a user taps to hit the visible text: the text's view or the nearest clickable one around it. */
    fun click(root: View, text: String) {
        var v: View? = find(root, text) ?: throw AssertionError("no \"$text\" in ${com.tellelia.trailertiger.AppHost.texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text?.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the entry of the bottom sheet shown last. */
    fun choose(entry: String) {
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        sheet.layout(0, 0, 1080, sheet.measuredHeight)
        click(sheet, entry)
    }

    /** The user picks a gallery photo in the sheet the app shows; the picker (absent here) hands back a file the test made. */
    fun pick(screen: Activity, name: String) {
        choose("照片")
        com.tellelia.trailertiger.AppHost.settle(300)
        var request = shadowOf(screen).nextStartedActivityForResult
        while (request != null && request!!.requestCode != 10088) request = shadowOf(screen).nextStartedActivityForResult
        val file = File(screen.cacheDir, name).apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        val media = LocalMedia().apply { path = file.path }
        shadowOf(screen).receiveResult(request!!.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media)))
    }

    /** Runs the main looper until the condition holds (the uploads and requests have come back), at most 5 s. */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) com.tellelia.trailertiger.AppHost.settle(50)
    }
}
