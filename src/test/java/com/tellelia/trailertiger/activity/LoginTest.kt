/*
 * Robolectric tests of logging in, registering, resetting the password and logging out. Each test
 * opens MainActivity with no session and follows it to OneLoginActivity. It then moves through the
 * screens by ids, hints and labels, reading each refusal from the latest toast. The default MMKV
 * store holds the terms flag "limits" and the session "token". Clearing it partway through a test
 * starts the next phase with no session, so a second login shows whether the first one registered
 * the user. SMS codes are read back from the server with AppHost.smsCode.
 */
package com.tellelia.trailertiger.activity

import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tellelia.trailertiger.AppHost
import com.tellelia.trailertiger.AppHost.clickInPopup
import com.tellelia.trailertiger.AppHost.follow
import com.tellelia.trailertiger.AppHost.settle
import com.tellelia.trailertiger.AppHost.tap
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.hinted
import com.tellelia.trailertiger.fragment.HomeCustomFragment
import com.tellelia.trailertiger.fragment.HomeDriverFragment
import com.tellelia.trailertiger.model.User
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Logging in, registering and out (J1-J8), from the login screen the app's start opens. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
    }

    @After
    fun tearDown() = AppHost.closeAll()

    /** The app's start with no session: the home asks the server, which sends it to the login screen. */
    private fun loginScreen(terms: Boolean = true): OneLoginActivity {
        // Storing "limits" as true beforehand keeps the first-run terms popup away. Only the terms
        // test passes false.
        if (terms) MMKV.defaultMMKV().putBoolean("limits", true)
        AppHost.open(MainActivity::class.java)
        return follow(OneLoginActivity::class.java)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Types into the EditText with that id; the !! fails the test if the screen has none.
     */
    private fun type(screen: View, id: Int, text: String) = screen.findViewById<EditText>(id)!!.setText(text)

    @Test
    fun firstRunTermsOpenTheAgreementsAndTheChoiceIsKept() {
        loginScreen(terms = false)
        settle(1200)
        assertTrue(AppHost.popupTexts().contains("《平台服务协议》"))
        // Each agreement link opens ArticleDetailActivity, showing that agreement's title.
        clickInPopup(R.id.tv_one)
        assertTrue(AppHost.texts(follow(ArticleDetailActivity::class.java)).contains("平台服务协议"))
        clickInPopup(R.id.tv_two)
        assertTrue(AppHost.texts(follow(ArticleDetailActivity::class.java)).contains("隐私政策"))
        // Accepting closes the popup and stores "limits" as true, so the popup is not shown again.
        clickInPopup(R.id.tv_sure)
        assertTrue(AppHost.popupTexts().isEmpty())
        assertTrue(MMKV.defaultMMKV().getBoolean("limits", false))
    }

    @Test
    fun oneKeyLoginRegistersTheSimNumberWithItsRole() {
        val login = loginScreen()
        tap(login.binding.btnOneClickLogin)
        // The device has no line number yet, so the one-key login is refused at once.
        assertEquals("无效电话号码", toast())

        val mobile = AppHost.freshMobile()
        val phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)
        // The shadow TelephonyManager now reports a fresh number as the SIM's line number.
        shadowOf(phone).setLine1Number(mobile)
        tap(login.binding.btnOneClickLogin, 800)
        clickInPopup(R.id.tv_sure)
        // Confirming before choosing a role is refused. Choosing the driver role then lands on the
        // driver's hall.
        assertEquals("请选择您的身份！", toast())
        clickInPopup(R.id.fl_driver)
        clickInPopup(R.id.tv_sure)
        settle(500)
        val home = follow(MainActivity::class.java)
        settle(500)
        assertEquals(mobile, User.get()!!.mobile)
        assertTrue(AppHost.shown(home) is HomeDriverFragment)

        // After the store is wiped, a second login with the same number must reach the home
        // directly, as the same user and with no role popup.
        MMKV.defaultMMKV().clearAll()
        tap(loginScreen().binding.btnOneClickLogin, 800)
        follow(MainActivity::class.java)
        assertEquals(mobile, User.get()!!.mobile)
    }

    @Test
    fun weChatLoginOfAnUnknownUserRegistersWithItsIdsThenLogsIn() {
        val login = loginScreen()
        tap(AppHost.withText(login, "微信登录"))
        // The WeChat app is not installed under Robolectric, so the first tap is refused.
        assertEquals("您未安装微信或微信版本过低，无法分享", toast())

        val code = "new" + AppHost.freshMobile()
        AppHost.weChatAnswers(code)
        val register = follow(RegisterActivity::class.java)
        // An unknown user is sent to RegisterActivity with an openid and a unionid built from the
        // code, under the wx_ and wu_ prefixes.
        assertEquals("wx_$code", register.intent.getStringExtra("openid"))
        assertEquals("wu_$code", register.intent.getStringExtra("unionid"))
        val mobile = AppHost.freshMobile()
        // The form's EditTexts are taken in order as name, phone and SMS code.
        val (name, phone, sms) = AppHost.edits(register.window.decorView)
        name.setText("赵六")
        phone.setText(mobile)
        // Tapping tvTitle requests the SMS code, which smsCode then reads from the server.
        tap(register.binding.tvTitle, 800)
        sms.setText(AppHost.smsCode(mobile))
        tap(register.binding.butRegister)
        clickInPopup(R.id.fl_owner)
        clickInPopup(R.id.tv_sure)
        settle(500)
        follow(MainActivity::class.java)

        MMKV.defaultMMKV().clearAll()
        loginScreen()
        // The same code must now reach the home as the registered mobile, without the register
        // form.
        AppHost.weChatAnswers(code)
        follow(MainActivity::class.java)
        assertEquals(mobile, User.get()!!.mobile)
    }

    @Test
    fun passwordAndSmsLoginRefuseEmptyFieldsAndOpenTheHome() {
        val oneLogin = loginScreen()
        tap(oneLogin.binding.titleText)
        val login = follow(LoginActivity::class.java)
        val root = login.window.decorView
        tap(root.findViewById<View>(R.id.ll_login)!!)
        // Refusals come in order: the phone first, then the code while in the default SMS mode.
        assertEquals("请输入手机号", toast())
        type(root, R.id.et_account, AppHost.CUSTOMER)
        tap(root.findViewById<View>(R.id.ll_login)!!)
        assertEquals("请输入验证码", toast())
        assertTrue(AppHost.texts(root).contains("获取验证码"))
        AppHost.press(root, "使用密码登录") // the switch's word, under the switch
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.et_password)!!.visibility)
        assertFalse(AppHost.texts(root).contains("获取验证码")) // no SMS button in password mode
        tap(root.findViewById<View>(R.id.ll_login)!!)
        assertEquals("请输入密码", toast())
        type(root, R.id.et_password, "000000")
        tap(root.findViewById<View>(R.id.ll_login)!!, 600)
        // The server refuses the wrong password. The right one opens the customer's home and
        // finishes both login screens.
        assertEquals("手机号或密码错误", toast())
        type(root, R.id.et_password, "123456")
        tap(root.findViewById<View>(R.id.ll_login)!!, 600)
        assertTrue(AppHost.shown(follow(MainActivity::class.java)) is HomeCustomFragment)
        assertTrue(login.isFinishing && oneLogin.isFinishing)

        MMKV.defaultMMKV().clearAll()
        tap(loginScreen().binding.titleText)
        val form = follow(LoginActivity::class.java).window.decorView
        type(form, R.id.et_account, AppHost.CUSTOMER)
        val codeButton = form.findViewById<TextView>(R.id.code_button)!!
        // Sending a code starts the countdown on the button. A second tap during the countdown
        // must leave the server's code unchanged.
        tap(codeButton, 1200)
        val code = AppHost.smsCode(AppHost.CUSTOMER)!!
        assertTrue(codeButton.text.endsWith("秒后重发"))
        tap(codeButton)
        assertEquals(code, AppHost.smsCode(AppHost.CUSTOMER))
        type(form, R.id.et_code, code)
        tap(form.findViewById<View>(R.id.ll_login)!!, 600)
        follow(MainActivity::class.java)
    }

    @Test
    fun registerFromTheLoginScreenRefusesEachMissingItem() {
        val mobile = AppHost.freshMobile()
        tap(loginScreen().binding.titleText)
        val login = follow(LoginActivity::class.java)
        tap(AppHost.withText(login, "注册"))
        val first = follow(RegisterActivity::class.java)
        tap(first.binding.butRegister)
        assertEquals("请输入姓名", toast())
        AppHost.hinted(first.window.decorView, "请输入姓名").text = "李四"
        tap(first.binding.butRegister)
        assertEquals("请输入手机号", toast())
        AppHost.hinted(first.window.decorView, "请输入手机号").text = mobile
        tap(first.binding.butRegister)
        assertEquals("请输入验证码", toast())
        tap(first.binding.tvTitle, 800)
        // The code has been requested before this screen is closed, so the second RegisterActivity
        // starts with a code already sent.
        AppHost.close(first)

        tap(AppHost.withText(login, "注册"))
        val register = follow(RegisterActivity::class.java)
        assertNull(register.supportActionBar) // the screen's own bar only
        AppHost.hinted(register.window.decorView, "请输入姓名").text = "李四"
        AppHost.hinted(register.window.decorView, "请输入手机号").text = mobile
        AppHost.hinted(register.window.decorView, "请输入验证码").text = AppHost.smsCode(mobile)
        // The agreement box starts ticked. The first tap unticks it and register is refused; the
        // second tap ticks it again.
        tap(AppHost.withText(register, "我已阅读并同意"))
        tap(register.binding.butRegister)
        assertEquals("请勾选已阅读并同意《平台服务协议》", toast())
        tap(AppHost.withText(register, "我已阅读并同意"))
        tap(register.binding.butRegister)
        clickInPopup(R.id.fl_owner)
        clickInPopup(R.id.tv_sure)
        settle(500)
        assertTrue(AppHost.shown(follow(MainActivity::class.java)) is HomeCustomFragment)
        // The server's user record keeps the name entered on the form.
        assertEquals("李四", AppHost.serverUser()["name"].asString)
        assertEquals(mobile, User.get()!!.mobile)
        AppHost.close(register)
    }

    @Test
    fun theRegisterCodeCountdownGoesOnWhenTheScreenIsOpenedAgain() {
        tap(loginScreen().binding.titleText)
        val login = follow(LoginActivity::class.java)
        tap(AppHost.withText(login, "注册"))
        val first = follow(RegisterActivity::class.java)
        AppHost.hinted(first.window.decorView, "请输入手机号").text = AppHost.freshMobile()
        tap(first.binding.tvTitle, 800)
        AppHost.close(first)
        tap(AppHost.withText(login, "注册"))
        // A countdown started on one RegisterActivity must still run on the next one opened.
        assertTrue(follow(RegisterActivity::class.java).binding.tvTitle.text.endsWith("秒后重发"))
    }

    @Test
    fun aForgottenPasswordIsResetWithTheSmsCode() {
        val mobile = AppHost.newAccount()
        // The account is created and the store then wiped, so the reset starts logged out.
        MMKV.defaultMMKV().clearAll()
        tap(loginScreen().binding.titleText)
        tap(follow(LoginActivity::class.java).findViewById<View>(R.id.ll_register_text)!!)
        val forget = follow(ForgetPasswordActivity::class.java)
        // The four fields are found by hint, in the order phone, code, password, repeat.
        val (phone, code, password, again) = listOf("请输入手机号码", "请输入验证码", "请输入登录密码", "请再次输入登录密码")
            .map { h -> AppHost.edits(forget.window.decorView).first { it.hint == h } }
        val submit = AppHost.withText(forget, "提交")
        // Asking for a code without a number is refused. After that, each empty field and then the
        // mismatched repeat is refused in turn.
        tap(AppHost.withText(forget, "获取验证码"))
        assertEquals("请输入手机号码", toast())
        phone.setText(mobile)
        tap(AppHost.withText(forget, "获取验证码"), 800)
        tap(submit)
        assertEquals("请输入验证码", toast())
        code.setText(AppHost.smsCode(mobile))
        tap(submit)
        assertEquals("请输入登录密码", toast())
        password.setText("654321")
        tap(submit)
        assertEquals("请再次输入登录密码", toast())
        again.setText("654320")
        tap(submit)
        assertEquals("两次登录密码不一致", toast())
        again.setText("654321")
        tap(submit, 600)
        // A successful reset finishes the screen, and the new password must then log in.
        assertTrue(forget.isFinishing)
        AppHost.loginAs(mobile, "654321")
    }

    @Test
    fun logoutClearsTheStoreAndOpensTheLoginScreenAsANewTask() {
        val mobile = AppHost.newAccount()
        AppHost.open(MainActivity::class.java)
        // This is the array inside the server's user record, read before logout. The check after
        // logout sees a change only if that same array is emptied.
        val topics = AppHost.server.users.first { it["mobile"].asString == mobile }.getAsJsonArray("topics")
        assertEquals(2, topics.size())
        val settings = AppHost.open(SettingActivity::class.java)
        tap(settings.findViewById<View>(R.id.but_logout)!!)
        assertTrue(AppHost.popupTexts().contains("确定要退出登录吗？"))
        clickInPopup(R.id.tv_sure)
        val login = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with the two flags ignores any other flags while requiring both NEW_TASK and
        // CLEAR_TASK.
        assertEquals(newTask, login.flags and newTask)
        follow(OneLoginActivity::class.java)
        assertNull(MMKV.defaultMMKV().getString("token", null))
        assertNull(User.get())
        settle(500)
        assertEquals(0, topics.size())
        // Nothing else may have been started after the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun anExpiredSessionOnAnyRequestOpensTheLoginScreen() {
        AppHost.newAccount()
        AppHost.open(MainActivity::class.java)
        val settings = AppHost.open(SettingActivity::class.java)
        // The stored token is replaced by one the server does not know, so the next request meets
        // an expired session.
        MMKV.defaultMMKV().putString("token", "expired")
        // The control beside the notification label, child 1 of its row, is tapped to send a
        // request.
        tap((AppHost.withText(settings, "消息通知").parent as android.view.ViewGroup).getChildAt(1), 600)
        follow(OneLoginActivity::class.java)
        assertTrue(settings.isFinishing)
    }
}
