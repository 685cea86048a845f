/*
 * Checks screens used from several places: the region picker behind the driver's search, and an
 * order's share popup. The share popup opens the image pager and a pay-code popup.
 * photographedOrder builds, through the api, an order a customer made and paid and a driver took
 * with three photos. It returns the order id with the driver's detail screen, which the share
 * tests start from. Results and clicks are driven by hand through Robolectric shadows, with
 * AppHost.settle between steps.
 */
package com.tellelia.trailertiger.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tellelia.lookimg.ImagePagerActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The shared screens: the region picker, the order's share popup and the image pager. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {

    @After
    fun tearDown() = AppHost.closeAll()

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
    }

    /** Picks the regions on the picker the driver's search opens, and hands its answer back to the home screen. */
    private fun pick(main: MainActivity, vararg taps: String) {
        // The search button starts the area picker for a result on the home screen.
        main.binding.butSearchOut.performClick()
        val picker = AppHost.follow(AreaSelectActivity::class.java)
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        for (t in taps) AppHost.tap(picker.window.decorView, t).also { AppHost.settle(500) }
        // The last tap must close the picker, so it has set its result by then.
        assertTrue(picker.isFinishing)
        val started = shadowOf(main).nextStartedActivityForResult
        // The request home started is answered with the picker's own result code and intent.
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppHost.settle(300)
    }

    @Test
    fun theRegionPickerHandsBackACityOrAProvince() {
        AppHost.loginAs(AppHost.DRIVER)
        val main = AppHost.open(MainActivity::class.java)
        pick(main, "江苏省", "苏州市")
        // Picking a province then a city stores the city's code, 320500 for 苏州市, and shows the
        // city on the button.
        assertEquals("320500", main.vm.getRegion())
        assertEquals("苏州市", main.binding.butSearchOut.text.toString())
        pick(main, "广东省", "确定")
        assertEquals("440000", main.vm.getVehicleType())
        // Confirming on a province alone leaves getRegion empty and shows the province on the
        // button.
        assertEquals("", main.vm.getRegion())
        assertEquals("广东省", main.binding.butSearchOut.text.toString())
    }

    /** A customer's paid order that the driver took and photographed; the driver's detail screen of it. */
    private fun photographedOrder(): Pair<String, OrderDetailsActivity> {
        AppHost.loginAs(AppHost.CUSTOMER)
        val order = AppHost.api("api/order/orderEdit", "type_id" to "1", "car_type" to "奥迪 A4L", "start_city_name" to "北京市",
            "end_city_name" to "上海市", "start_lat" to "39.9", "start_lng" to "116.4", "end_lat" to "39.95", "end_lng" to "116.45")["datas"].asJsonObject["order_id"].asString
        // pay_type 3 with a pay password pays the order before the driver takes it.
        AppHost.api("api/order/orderPay", "order_id" to order, "pay_type" to "3", "pay_pwd" to "123456")
        AppHost.loginAs(AppHost.DRIVER)
        AppHost.api("api/order/getOrder", "order_id" to order)
        val img = AppHost.server.api + "oss/ads/"
        // One photo of type 1 and two of type 2, all under the server's oss/ads path.
        AppHost.api("api/order/setGoing", "order_id" to order, "imgs" to """[{"photo_type":"1","photo_title":"车头","photo_img":"${img}1.jpg"},
            {"photo_type":"2","photo_title":"左侧","photo_img":"${img}2.jpg"},{"photo_type":"2","photo_title":"右侧","photo_img":"${img}3.jpg"}]""")
        val details = AppHost.open(OrderDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java).putExtra("order_id", order))
        return order to details
    }

    @Test
    fun theOrderSharePopupCopiesAndShowsThePhotosInThePager() {
        val (order, details) = photographedOrder()
        val img = AppHost.server.api + "oss/ads/"
        AppHost.tap(details.window.decorView, "分享")
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        AppHost.tap(popup, "复制文字")
        assertEquals("文字已复制到粘贴板", ShadowToast.getTextOfLatestToast())
        val clipboard = details.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Everything after the last space is dropped, so only the route and car part of the copied
        // text is compared.
        assertEquals("北京市→上海市 奥迪 A4L", clipboard.primaryClip!!.getItemAt(0).text.toString().substringBeforeLast(" "))
        AppHost.tap(popup, "复制链接")
        // The copied link must end with the order's path holding its id.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith("/app/#/order/$order"))

        // The popup's binding is found through its ll_copy view, giving access to its image views.
        val share = androidx.databinding.DataBindingUtil.findBinding<com.tellelia.trailertiger.binding2.ItemShareBinding>(popup.findViewById(R.id.ll_copy))!!
        share.rlImg.performClick()
        val one = AppHost.follow(ImagePagerActivity::class.java)
        // The single image opens the pager with only the type 1 photo, and the indicator is hidden
        // for one image.
        assertEquals(listOf("${img}1.jpg"), one.urls)
        assertEquals(View.GONE, one.binding.indicator.visibility)

        val photos = share.recyclerVoucher
        // The list is measured and laid out by hand, so its children exist before one is clicked.
        photos.measure(0, 0); photos.layout(0, 0, 1000, 1000)
        photos.getChildAt(1).performClick()
        val pager = AppHost.follow(ImagePagerActivity::class.java)
        val indicator = pager.binding.indicator
        // The second child opens a pager of two images starting on the second; moving to page 0
        // then gives 1/2.
        assertEquals("2/2", indicator.text.toString())
        pager.findViewById<ViewPager>(com.tellelia.lookimg.ViewIds.pager).currentItem = 0
        AppHost.settle(300)
        assertEquals("1/2", indicator.text.toString())
        // Back is found by its word in both the pager and the detail screen, and each must finish.
        AppHost.press(pager.window.decorView, "返回")
        assertTrue(pager.isFinishing)
        AppHost.press(details.window.decorView, "返回") // the title bar's back, by its word
        assertTrue(details.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePayCodeIsSavedToTheGalleryAndSharedToWeChat() {
        val details = photographedOrder().second
        val payCode = (details.binding as com.tellelia.trailertiger.binding2.OrderDetailsBinding).roundButton
        assertEquals(View.VISIBLE, payCode.visibility)
        // Each call clicks the pay-code button again and returns the newest popup's content, so
        // the save and the share each get a fresh popup.
        fun popup(): View = payCode.performClick().let { AppHost.settle(300); shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView }
        popup().findViewById<View>(R.id.iv_save).performClick()
        // Waits up to 20 rounds of 200 ms, stopping once any toast has appeared.
        repeat(20) { if (ShadowToast.getTextOfLatestToast() == null) AppHost.settle(200) }
        assertEquals("图片已保存在手机相册下！", ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(details.contentResolver).insertStatements.last()
        // The last insert through the content resolver must carry a value shaped like loc, digits
        // and .png.
        assertTrue(saved.contentValues.toString(), saved.contentValues.valueSet().any { it.value.toString().matches(Regex("loc\\d+\\.png")) })

        popup().findViewById<View>(R.id.iv_share_one).performClick()
        AppHost.settle(800)
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started activity is a chooser; the intent it wraps carries the share target's class
        // name.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.component!!.className)
    }
}
