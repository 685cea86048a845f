package com.tellelia.trailertiger.activity

import android.Manifest
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.mixpush.core.MixPushClient
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.databinding.ActivitySettingBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.socket.message.SocketRequests
import com.tellelia.trailertiger.utils.PopupDialogs
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tellelia.trailertiger.viewmodel.SettingViewModel
import com.torverio.base.dialog.LoadingDialogHelper
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.MmkvStore
import com.torverio.update.manager.UpdateManager
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {
    
    override fun vmClass() = SettingViewModel::class.java

    override fun binding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun title(): String {
        return "设置"
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        vm.setContainer(binding.leftLayout)
        vm.refreshSwitches()
    }

    override fun listeners() {
        super.listeners()
        binding.butLogout.onClick {
            val dialog = LoadingDialogHelper()
            PopupDialogs
                .showTipsPopup(context(), getString(R.string.enture_logout), binding.butLogout,
                    StringCallback { _ ->
                        dialog.showDefaultDialog(context())
                        App.locationClient?.stopLocation()
                        App.locationClient?.disableBackgroundLocation(true)
                        val user = User.get()
                        // With no stored user, no quit message is sent and no topics are removed.
                        // The store is still cleared and the login screen is still shown.
                        user?.apply {
                            SocketRequests.sendQuit(uid)
                            // Unsubscribe this device from the user's push topics
                            MixPushClient.getInstance().getRegisterId(context())?.let {
                                lifecycleScope.launch {
                                    vm.repository.request {
                                        // Two topics are removed: one built from the user's uid
                                        // and one from the user's type, both with the prefix
                                        // "XBTC_".
                                        ApiServiceHolder.apiService.removePushTopic(
                                            "XBTC_$uid",
                                            it.getPlatformName(),
                                            it.getRegId()
                                        )
                                    }

                                    vm.repository.request {
                                        ApiServiceHolder.apiService.removePushTopic(
                                            "XBTC_$type",
                                            it.getPlatformName(),
                                            it.getRegId()
                                        )
                                    }
                                }
                            }
                        }

                        // The store is cleared and the login screen opened straight away, without
                        // waiting for the topic-removal requests launched above to finish.
                        MmkvStore.getDefault().clearAll()
                        dialog.dismissDialog()
                        ActivityNavigator.startActivityNewTask(context(), OneLoginActivity::class.java)
                    }
                )
        }

        binding.llLayCheckupdate.onClick {
            lifecycleScope.launch {
                val progress = PermissionManager.requestPermissions(
                    this@SettingActivity, 1,
                    *arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
                // The update check runs only when both storage permissions are granted. Otherwise
                // nothing happens and no message is shown.
                if (progress is PermissionResult.PermissionGranted) {
                    UpdateManager.checkUpdate(true)
                }
            }
        }
    }

    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        // When there is no context, the event is dropped and no order is recorded.
        if (context() == null) {
            return
        }
        Log.e("-shy-", "flag=: $flag")
        if (flag) {
            App.setBadge(1)
            App.orders.add(order_id)
            // orderCount is set from the size of orders right after each add, so the two stay in
            // step.
            App.orderCount = App.orders.size
            FloatWindowManager.attach(this)
        }
    }

    @Subscribe(tags = [Tag("ADD_SEND_CODE")])
    fun setLoginCode(code: String) {
        vm.bindWx(code)
    }
}
