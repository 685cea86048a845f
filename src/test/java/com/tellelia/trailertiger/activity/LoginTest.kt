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
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.fragment.HomeCustomFragment
import com.tellelia.trailertiger.fragment.HomeDriverFragment
import com.tellelia.trailertiger.model.User
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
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
        if (terms) MMKV.defaultMMKV().putBoolean("limits", true)
        AppHost.open(MainActivity::class.java)
        return follow(OneLoginActivity::class.java)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun type(screen: View, id: Int, text: String) = screen.findViewById<EditText>(id)!!.setText(text)

    private fun click(view: View, millis: Long = 300) {
        view.performClick()
        settle(millis)
    }

    @Test
    fun firstRunTermsOpenTheAgreementsAndTheChoiceIsKept() {
        loginScreen(terms = false)
        settle(1200)
        assertTrue(AppHost.popupTexts().contains("《平台服务协议》"))
        clickInPopup(R.id.tv_one)
        assertTrue(AppHost.texts(follow(ArticleDetailActivity::class.java)).contains("平台服务协议"))
        clickInPopup(R.id.tv_two)
        assertTrue(AppHost.texts(follow(ArticleDetailActivity::class.java)).contains("隐私政策"))
        clickInPopup(R.id.tv_sure)
        assertTrue(AppHost.popupTexts().isEmpty())
        assertTrue(MMKV.defaultMMKV().getBoolean("limits", false))
    }

    @Test
    fun oneKeyLoginRegistersTheSimNumberWithItsRole() {
        val login = loginScreen()
        click(login.binding.btnOneClickLogin)
        assertEquals("无效电话号码", toast())

        val mobile = AppHost.freshMobile()
        val phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)
        shadowOf(phone).setLine1Number(mobile)
        click(login.binding.btnOneClickLogin, 800)
        clickInPopup(R.id.tv_sure)
        assertEquals("请选择您的身份！", toast())
        clickInPopup(R.id.fl_driver)
        clickInPopup(R.id.tv_sure)
        settle(500)
        val home = follow(MainActivity::class.java)
        settle(500)
        assertEquals(mobile, User.get()!!.mobile)
        assertTrue(AppHost.shown(home) is HomeDriverFragment)

        MMKV.defaultMMKV().clearAll()
        click(loginScreen().binding.btnOneClickLogin, 800)
        follow(MainActivity::class.java)
        assertEquals(mobile, User.get()!!.mobile)
    }

    @Test
    fun weChatLoginOfAnUnknownUserOpensRegisterWithItsIds() {
        val login = loginScreen()
        val found = ArrayList<View>()
        login.window.decorView.findViewsWithText(found, "微信登录", View.FIND_VIEWS_WITH_TEXT)
        val weChat = found.single().parent as View
        click(weChat)
        assertEquals("您未安装微信或微信版本过低，无法分享", toast())

        AppHost.weChatAnswers("new" + AppHost.freshMobile())
        val register = follow(RegisterActivity::class.java)
        assertTrue(register.intent.getStringExtra("openid")!!.startsWith("wx_new"))
        assertTrue(register.intent.getStringExtra("unionid")!!.startsWith("wu_new"))
    }

    @Test
    fun passwordAndSmsLoginRefuseEmptyFieldsAndOpenTheHome() {
        val oneLogin = loginScreen()
        click(oneLogin.binding.titleText)
        val login = follow(LoginActivity::class.java)
        val root = login.window.decorView
        click(root.findViewById<View>(R.id.ll_login)!!)
        assertEquals("请输入手机号", toast())
        type(root, R.id.et_account, AppHost.CUSTOMER)
        click(root.findViewById<View>(R.id.ll_login)!!)
        assertEquals("请输入验证码", toast())
        click(root.findViewById<View>(R.id.iv_change)!!)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.et_password)!!.visibility)
        click(root.findViewById<View>(R.id.ll_login)!!)
        assertEquals("请输入密码", toast())
        type(root, R.id.et_password, "000000")
        click(root.findViewById<View>(R.id.ll_login)!!, 600)
        assertEquals("手机号或密码错误", toast())
        type(root, R.id.et_password, "123456")
        click(root.findViewById<View>(R.id.ll_login)!!, 600)
        assertTrue(AppHost.shown(follow(MainActivity::class.java)) is HomeCustomFragment)
        assertTrue(login.isFinishing && oneLogin.isFinishing)

        MMKV.defaultMMKV().clearAll()
        click(loginScreen().binding.titleText)
        val form = follow(LoginActivity::class.java).window.decorView
        type(form, R.id.et_account, AppHost.CUSTOMER)
        val codeButton = form.findViewById<TextView>(R.id.code_button)!!
        click(codeButton, 1200)
        val code = AppHost.smsCode(AppHost.CUSTOMER)!!
        assertTrue(codeButton.text.endsWith("秒后重发"))
        click(codeButton)
        assertEquals(code, AppHost.smsCode(AppHost.CUSTOMER))
        type(form, R.id.et_code, code)
        click(form.findViewById<View>(R.id.ll_login)!!, 600)
        follow(MainActivity::class.java)
    }

    @Test
    fun registerRefusesEachMissingItemThenKeepsTheWeChatIds() {
        val code = "reg" + AppHost.freshMobile()
        val mobile = AppHost.freshMobile()
        val register = AppHost.open(RegisterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RegisterActivity::class.java)
            .putExtra("openid", "wx_$code").putExtra("unionid", "wu_$code"))
        val (name, phone, sms) = AppHost.edits(register.window.decorView)
        val submit = register.binding.butRegister
        click(submit)
        assertEquals("请输入姓名", toast())
        name.setText("李四")
        click(submit)
        assertEquals("请输入手机号", toast())
        phone.setText(mobile)
        click(submit)
        assertEquals("请输入验证码", toast())
        click(register.binding.tvTitle, 800)
        sms.setText(AppHost.smsCode(mobile))
        click(AppHost.withText(register, "我已阅读并同意").parent as View)
        click(submit)
        assertEquals("请勾选已阅读并同意《平台服务协议》", toast())
        click(AppHost.withText(register, "我已阅读并同意").parent as View)
        click(submit)
        clickInPopup(R.id.fl_owner)
        clickInPopup(R.id.tv_sure)
        settle(500)
        assertTrue(AppHost.shown(follow(MainActivity::class.java)) is HomeCustomFragment)
        assertEquals("李四", User.get()!!.name)

        MMKV.defaultMMKV().clearAll()
        loginScreen()
        AppHost.weChatAnswers(code)
        follow(MainActivity::class.java)
        assertEquals(mobile, User.get()!!.mobile)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheSmsCode() {
        val mobile = AppHost.newAccount()
        MMKV.defaultMMKV().clearAll()
        click(loginScreen().binding.titleText)
        click(follow(LoginActivity::class.java).findViewById<View>(R.id.ll_register_text)!!)
        val forget = follow(ForgetPasswordActivity::class.java)
        val (phone, code, password, again) = AppHost.edits(forget.window.decorView)
        val submit = AppHost.withText(forget, "提交")
        click(AppHost.withText(forget, "获取验证码"))
        assertEquals("请输入手机号码", toast())
        phone.setText(mobile)
        click(AppHost.withText(forget, "获取验证码"), 800)
        click(submit)
        assertEquals("请输入验证码", toast())
        code.setText(AppHost.smsCode(mobile))
        click(submit)
        assertEquals("请输入登录密码", toast())
        password.setText("654321")
        click(submit)
        assertEquals("请再次输入登录密码", toast())
        again.setText("654320")
        click(submit)
        assertEquals("两次登录密码不一致", toast())
        again.setText("654321")
        click(submit, 600)
        assertTrue(forget.isFinishing)
        AppHost.loginAs(mobile, "654321")
    }

    @Test
    fun logoutClearsTheStoreAndOpensTheLoginScreenAsANewTask() {
        AppHost.newAccount()
        AppHost.open(MainActivity::class.java)
        val settings = AppHost.open(SettingActivity::class.java)
        click(settings.findViewById<View>(R.id.but_logout)!!)
        assertTrue(AppHost.popupTexts().contains("确定要退出登录吗？"))
        clickInPopup(R.id.tv_sure)
        val login = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newTask, login.flags and newTask)
        follow(OneLoginActivity::class.java)
        assertNull(MMKV.defaultMMKV().getString("token", null))
        assertNull(User.get())
    }

    @Test
    fun anExpiredSessionOnAnyRequestOpensTheLoginScreen() {
        AppHost.newAccount()
        AppHost.open(MainActivity::class.java)
        val settings = AppHost.open(SettingActivity::class.java)
        MMKV.defaultMMKV().putString("token", "expired")
        click((AppHost.withText(settings, "消息通知").parent as android.view.ViewGroup).getChildAt(1), 600)
        follow(OneLoginActivity::class.java)
        assertTrue(settings.isFinishing)
    }
}
