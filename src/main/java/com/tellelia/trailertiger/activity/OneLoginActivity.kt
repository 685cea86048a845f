package com.tellelia.trailertiger.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.trailertiger.auth.OneKeyLogin
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.binding2.ActivityOneloginBinding
import com.tellelia.trailertiger.utils.LimitPopup
import com.tellelia.trailertiger.viewmodel.LoginVModel
import com.tencent.mmkv.MMKV
import com.torverio.base.navigation.e_2
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class OneLoginActivity : BaseActivity<LoginVModel, ActivityOneloginBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vm.setCaptchaLayout(binding.cl)
        // Waits one second before checking the "limits" flag, so the popup opens after the screen
        // is laid out; once the flag is true the popup is skipped.
        launch {
            flow {
                delay(1000)
                emit("")
            }.collect{
                if (!MMKV.defaultMMKV().getBoolean("limits", false)) {
                    LimitPopup.showLimitPopup(context(), binding.cl)
                }
            }

        }
    }
    override fun listeners() {
        super.listeners()
        binding.btnOneClickLogin.onClick {
            lifecycleScope.launch {
                // Asks for storage and phone-state permissions with request code 1; login starts
                // only if every permission is granted, otherwise the tap does nothing.
                val result = PermissionManager.requestPermissions(
                    this@OneLoginActivity,
                    1,
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.READ_PHONE_STATE"
                )
                if (result is PermissionResult.PermissionGranted) {
                    OneKeyLogin.startLogin(context())
                }
            }
        }

    }
    /**
     * Does not call super, so the back key never finishes this screen.
     */
    override fun onBackPressed() {
        e_2.c(KeyEvent.KEYCODE_HOME)
    }
    override fun title(): String? {
        return null
    }
    override fun isRxbus(): Boolean = true
    /**
     * The payload is ignored; any CLOSE_LOGIN event closes this screen.
     */
    @Subscribe(tags = [Tag("CLOSE_LOGIN")])
    fun setClose(code: String) {
        finish()
    }
    /**
     * The received code is passed unchanged to sendToken.
     */
    @Subscribe(tags = [Tag("ADD_SEND_CODE")])
    fun setLoginCode(code: String) {
        this.vm.sendToken(code)
    }
    @Subscribe(tags = [Tag("ADD_ONELOGIN")])
    fun setOneLogin(token: String) {
        vm.loginWithCode(token)
    }

    override fun transluent(): Boolean = true

    override fun vmClass(): Class<LoginVModel> =LoginVModel::class.java
    override fun binding(): ActivityOneloginBinding = ActivityOneloginBinding.inflate(layoutInflater)
}
