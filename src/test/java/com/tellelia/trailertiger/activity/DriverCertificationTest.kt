/*
 * Walks a new driver through the certification and vehicle screens, each opened from the home
 * screen's view model. Each submit's toast names the first thing still missing. Each photo slot is
 * filled by tapping its label and picking a file. After the last check, the server's stored record
 * is read back.
 */
package com.tellelia.trailertiger.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A new driver's certification and vehicle, each with its photos and checks. */
@RunWith(RobolectricTestRunner::class)
class DriverCertificationTest {
    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
    }

    /**
     * Reads the user's record with the token the app stored; type "1" gives the driver's
     * certification fields and "2" his vehicle, as the two tests read them.
     */
    private fun info(type: String) = DriverHost.api(com.tencent.mmkv.MMKV.defaultMMKV().getString("token", "")!!, "api/user/getInfo", "type", type)["datas"].asJsonObject

    /** The app's start as the driver, which stores the user. */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { AppHost.settle(800) }

    /** Taps submit and returns the toast it gives. */
    private fun submit(screen: android.app.Activity): String? {
        // The latest toast may be an earlier one if this tap shows none, so each check compares
        // the exact text it expects.
        screen.findViewById<View>(R.id.but_submit).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aNewDriverIsCertifiedWithFourPhotosAfterTheSixChecks() {
        DriverHost.newDriver()
        home().vm.openDriverCertification()
        val screen = AppHost.next(DriverCertificationActivity::class.java)
        assertEquals("请输入姓名", submit(screen))
        screen.findViewById<EditText>(R.id.et_name).setText("王师傅")
        assertEquals("请输入身份证号", submit(screen))
        screen.findViewById<EditText>(R.id.et_id_card).setText("110101199001010011")
        val missing = listOf("请上传身份证人面像", "请上传身份证国徽像", "请上传驾驶证主页", "请上传驾驶证副业")
        // Each step first expects the toast for the still-missing photo, then fills that slot, so
        // the four photos are checked in order.
        for (step in 1..4) {
            assertEquals(missing[step - 1], submit(screen))
            AppHost.press(screen.findViewById<View>(R.id.et_name).parent as View, listOf("身份证人像面", "身份证国徽面", "驾驶证主页", "驾驶证副页")[step - 1])
            DriverHost.pick(screen, "step$step.jpg")
            val slot = listOf(screen.vm.idCardFace, screen.vm.idCardNational, screen.vm.driverLicenseMain, screen.vm.driverLicenseSub)[step - 1]
            AppHost.settle(800)
        }
        submit(screen)
        AppHost.settle(500)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AddVehicleActivity::class.java.name, next.component!!.className)
        // After certification, the vehicle screen is opened with type 1.
        assertEquals(1, next.getIntExtra("type", 0))
        val stored = info("1")
        assertEquals("王师傅", stored["name"].asString)
        // The fourth photo, the licence's second page, is stored as driver_f.
        assertEquals(true, stored["driver_f"].asString.endsWith("step4.jpg"))

        // the stored certification is shown again, approved and locked
        val again = Robolectric.buildActivity(DriverCertificationActivity::class.java).setup().get()
        AppHost.settle(500)
        assertEquals("110101199001010011", again.findViewById<EditText>(R.id.et_id_card).text.toString())
        // Reopened, the screen loads the stored record, with status 1.
        assertEquals(1, again.vm.certificationStatus.value)
    }

    @Test
    fun aVehicleIsRegisteredWithItsTypeAndFivePhotosAfterTheSevenChecks() {
        DriverHost.newDriver()
        home().vm.openAddVehicle()
        val screen = AppHost.next(AddVehicleActivity::class.java)
        val types = screen.findViewById<RecyclerView>(R.id.recycler_car)
        val steps = listOf("车辆45°角照片", "行驶证正页", "行驶证副页", "商业险照片", "货物险照片")
        assertEquals("请上传车辆45°角照片", submit(screen))
        // Seven checks: five photos, the plate number (asked for once three photos are in), and
        // the vehicle type last.
        for ((i, step) in steps.withIndex()) {
            if (i == 3) {
                assertEquals("请输入车牌号", submit(screen))
                screen.findViewById<EditText>(R.id.et_car_number).setText("京C88888")
            }
            assertEquals(listOf("请上传车辆45°角照片", "请上传行驶证正页", "请上传行驶证副页", "请上传商业险照片", "请上传货物险照片")[i], submit(screen))
            AppHost.press(types.parent as View, step)
            DriverHost.pick(screen, "car$i.jpg")
            val slot = listOf(screen.vm.carImage, screen.vm.drivingLicenseMain, screen.vm.drivingLicenseCopy, screen.vm.commercialInsurance, screen.vm.cargoInsurance)[i]
            AppHost.settle(800)
        }
        assertEquals("请选择车型", submit(screen))
        DriverHost.click(types, "双车板")
        submit(screen)
        AppHost.settle(500)
        val car = info("2")
        assertEquals("京C88888", car["number"].asString)
        // 双车板 is stored as car_type "2".
        assertEquals("2", car["car_type"].asString)
        // The fifth photo, cargo insurance, is stored as baoxian2, and a successful submit closes
        // the screen.
        assertEquals(true, car["baoxian2"].asString.endsWith("car4.jpg"))
        assertEquals(true, screen.isFinishing)
    }
}
