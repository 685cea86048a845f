/*
 * Checks the profile and settings screens of a customer account made fresh for each test. Each
 * test opens screens through AppHost, taps views found by their text, hint or id, and lets
 * AppHost.settle wait for requests to finish. It then checks three places: the toast, the server's
 * copy of the user, and the locally stored User. Results between activities are replayed by hand
 * with receiveResult, so each step depends on the one before it in the order written. Every test
 * ends by closing all activities in tearDown.
 */
package com.tellelia.trailertiger.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.AppHost.clickInPopup
import com.tellelia.trailertiger.AppHost.follow
import com.tellelia.trailertiger.AppHost.settle
import com.tellelia.trailertiger.AppHost.tap
import com.tellelia.trailertiger.AppHost.withText
import com.tellelia.trailertiger.ChangePasswordActivity
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.model.User
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Profile and settings (J11-J17) of a new customer whose home has loaded. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Mobile of the account made in setUp; the profile form pre-fills the name with it, and the
     * pay-password screen shows it.
     */
    private lateinit var mobile: String
    /**
     * Opened in setUp after the account exists, so it loads that user; the edit test reads it back
     * to see the saved name reach the home screen.
     */
    private lateinit var home: MainActivity

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
        // The account must exist before MainActivity opens, or home would load no user for this
        // test.
        mobile = AppHost.newAccount()
        home = AppHost.open(MainActivity::class.java)
    }

    @After
    fun tearDown() = AppHost.closeAll()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** The switch on the settings row that shows this text. */
    private fun switchOf(settings: Activity, row: String) = (withText(settings, row).parent as ViewGroup).getChildAt(1)

    /**
     * Depth-first search returning the first QMUIRadiusImageView under the view; a leaf of another
     * type, or a group with none, yields null.
     */
    private fun avatarOf(view: View): View? = view as? QMUIRadiusImageView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { avatarOf(g.getChildAt(it)) } }

    private fun settings() = AppHost.open(SettingActivity::class.java)

    @Test
    fun editProfileSavesTheNameAndTheUploadedAvatar() {
        val info = AppHost.open(PersonalInfoActivity::class.java)
        val name = AppHost.edits(info.window.decorView).first { it.hint == "请输入姓名" }
        // A new account's name field starts out holding its mobile.
        assertEquals(mobile, name.text.toString())
        name.setText("")
        tap(withText(info, "提交"))
        // With the name cleared and no new avatar, submit is refused with the toast saying one of
        // the two must change.
        assertEquals("姓名或者头像必须要修改一项才能保存", toast())

        tap(avatarOf(info.window.decorView)!!)
        val sheet = ShadowDialog.getLatestDialog()
        // The avatar tap opens a sheet; the first view whose text contains 照片 is tapped, and it
        // must start the picker for a result.
        ArrayList<View>().also { sheet.window!!.decorView.findViewsWithText(it, "照片", View.FIND_VIEWS_WITH_TEXT) }.first().let { tap(it) }
        val picker = shadowOf(info).nextStartedActivityForResult
        assertEquals(10088, picker.requestCode)
        val photo = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Delivers to the activity, under the picker's request, a result holding the temp file's
        // path, as the picker library would return it.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = photo.path })))
        // Gives the activity time to act on the picked image before the name is set and submitted.
        settle(1200)
        name.setText("王五")
        tap(withText(info, "提交"), 600)
        assertTrue(info.isFinishing)
        val held = AppHost.serverUser()
        assertEquals("王五", held["name"].asString)
        // Downloads the avatar URL the server holds and compares the bytes with the temp file, so
        // the image must arrive unchanged.
        val stored = OkHttpClient().newCall(Request.Builder().url(held["avatar"].asString).build()).execute().body()!!.bytes()
        assertArrayEquals(photo.readBytes(), stored)
        // Both the stored User and the already open home screen must show the change without being
        // reopened.
        assertEquals(held["avatar"].asString, User.get()!!.avatar)
        assertEquals("王五", home.vm.getUserLiveData().value!!.name)
    }

    @Test
    fun changeTheBoundMobileWithTheNewNumbersCode() {
        val info = AppHost.open(PersonalInfoActivity::class.java)
        tap(withText(info, "更换手机号"))
        val change = follow(ChangeMobileActivity::class.java)
        // The destructuring order follows the hint list, not the order of the views on screen.
        val (phone, code) = listOf("请输入新手机号", "请输入验证码").map { h -> AppHost.edits(change.window.decorView).first { it.hint == h } }
        tap(withText(change, "提交"))
        // The checks run phone first: an empty phone is refused before the code is looked at.
        assertEquals("请输入手机号", toast())
        val newMobile = AppHost.freshMobile()
        phone.setText(newMobile)
        tap(withText(change, "提交"))
        assertEquals("请输入验证码", toast())
        val send = withText(change, "获取验证码")
        // The wait lets the code request finish, so that smsCode has a code to return for the new
        // number.
        tap(send, 1200)
        code.setText(AppHost.smsCode(newMobile))
        tap(withText(change, "提交"), 600)
        assertEquals(newMobile, AppHost.serverUser()["mobile"].asString)
        // The change screen's result code and intent are passed to the info screen by hand, which
        // then shows the new number.
        shadowOf(info).receiveResult(change.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        settle(300)
        assertTrue(AppHost.texts(info).contains(newMobile))
    }

    @Test
    fun setThenChangeTheLoginPassword() {
        val settings = settings()
        tap(withText(settings, "修改密码"))
        val first = follow(ChangePasswordActivity::class.java)
        // A new account has no password yet, so the form only asks for the new one.
        val newPassword = AppHost.edits(first.window.decorView).first { it.hint == "请输入新密码" }
        tap(withText(first, "提交"))
        assertEquals("请输入新密码", toast())
        newPassword.setText("111111")
        tap(withText(first, "提交"), 600)
        assertTrue(first.isFinishing)
        // After the first password is set, is_pwd on the stored User reads 1.
        assertEquals(1, User.get()!!.is_pwd)
        // Logs in again with the password just set, before the change form opens.
        AppHost.loginAs(mobile, "111111")

        val second = AppHost.open(ChangePasswordActivity::class.java)
        val (old, again) = listOf("请输入旧密码", "请输入新密码").map { h -> AppHost.edits(second.window.decorView).first { it.hint == h } }
        again.setText("222222")
        tap(withText(second, "提交"))
        assertEquals("请输入旧密码", toast())
        old.setText("000000")
        tap(withText(second, "提交"), 600)
        // A wrong old password passes the local checks and is refused with 旧密码错误 once the request
        // returns.
        assertEquals("旧密码错误", toast())
        old.setText("111111")
        tap(withText(second, "提交"), 600)
        // Only the new password is used to log in, after the change with the right old password.
        AppHost.loginAs(mobile, "222222")
    }

    @Test
    fun setThePaymentPasswordWithTheSmsCode() {
        val payWord = AppHost.open(PayWordActivity::class.java)
        assertTrue(AppHost.texts(payWord).contains("请输入新支付密码")) // what the six boxes take
        // The first edit in view order is taken as the six-box password and the second as the
        // code.
        val (password, code) = AppHost.edits(payWord.window.decorView)
        tap(payWord.findViewById<View>(R.id.but_submit)!!)
        // The code is checked before the password here, the reverse of where the fields sit.
        assertEquals("请输入短信验证码", toast())
        // The wait lets the code be issued before smsCode reads it.
        tap(payWord.findViewById<View>(R.id.code_button)!!, 800)
        code.setText(AppHost.smsCode(mobile))
        tap(payWord.findViewById<View>(R.id.but_submit)!!)
        assertEquals("请输入新支付密码", toast())
        password.setText("654321")
        tap(payWord.findViewById<View>(R.id.but_submit)!!, 600)
        assertTrue(payWord.isFinishing)
        // The flag must be 1 both on the server and on the stored User.
        assertEquals(1, AppHost.serverUser()["is_pay_pwd"].asInt)
        assertEquals(1, User.get()!!.is_pay_pwd)
    }

    @Test
    fun thePaymentPasswordScreenShowsTheMobileOfTheUserNowLoggedIn() {
        assertTrue(AppHost.texts(AppHost.open(PayWordActivity::class.java)).contains(mobile))
        // A second account and a reopened MainActivity switch the current user; the pay screen
        // must then show the new mobile, not the first.
        val other = AppHost.newAccount()
        AppHost.open(MainActivity::class.java)
        assertTrue(AppHost.texts(AppHost.open(PayWordActivity::class.java)).contains(other))
    }

    @Test
    fun notificationAndVoiceSwitchesAreKeptOnTheServer() {
        val settings = settings()
        // The first tap on each switch turns it to 0, so a new account starts with both at 1; the
        // next tap on 消息通知 brings it back to 1.
        tap(switchOf(settings, "消息通知"), 600)
        tap(switchOf(settings, "语音播报"), 600)
        assertEquals(0, AppHost.serverUser()["is_notice"].asInt)
        assertEquals(0, AppHost.serverUser()["is_voice"].asInt)
        assertEquals(0, User.get()!!.is_notice)
        tap(switchOf(settings, "消息通知"), 600)
        assertEquals(1, AppHost.serverUser()["is_notice"].asInt)
        assertEquals(1, User.get()!!.is_notice)
    }

    @Test
    fun bindAndUnbindWeChat() {
        val settings = settings()
        val row = withText(settings, "微信绑定").parent as View
        assertEquals(listOf("微信绑定"), AppHost.texts(row)) // nothing bound: the row binds
        tap(row)
        // With no chat app installed, the tap only toasts; weChatAnswers then feeds in the bind
        // answer.
        assertEquals("您未安装微信或微信版本过低，无法分享", toast())
        AppHost.weChatAnswers("bind$mobile")
        // The server keeps the openid as wx_ followed by the code passed in: bind plus the mobile
        // gives wx_bind plus the mobile.
        assertEquals("wx_bind$mobile", AppHost.serverUser()["openid"].asString)
        // the nickname stands in the row, with the word for what a tap now does
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).let { it.size == 3 && it[1].startsWith("微信用户") && it[2] == "解绑" })
        AppHost.open(MainActivity::class.java) // the next start reads the user from the server
        assertTrue(AppHost.texts(settings()).any { it.startsWith("微信用户") })

        tap(row)
        // On a bound row, a tap asks first, in a popup whose text begins 确定解绑？.
        assertTrue(AppHost.popupTexts().any { it.startsWith("确定解绑？") })
        clickInPopup(R.id.tv_sure)
        settle(300)
        assertEquals(listOf("微信绑定"), AppHost.texts(row))
        // Unbinding clears both openid and nickname on the server to empty strings.
        assertEquals("", AppHost.serverUser()["openid"].asString)
        assertEquals("", AppHost.serverUser()["nickname"].asString)
    }

    @Test
    fun checkForAnUpdateFromSettingsFindsNoNewerVersion() {
        val settings = settings()
        tap(settings.findViewById<View>(R.id.ll_lay_checkupdate)!!, 500)
        // Only the current version text appears; with no started activity and no dialog showing,
        // no update was offered.
        assertTrue(AppHost.texts(settings).contains("V1.0.4"))
        assertNull(shadowOf(settings).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }
}
