package com.tellelia.trailertiger.viewmodel

import android.app.Application
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.ChangePasswordActivity
import com.tellelia.trailertiger.activity.ChangeMobileActivity
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.utils.PopupDialogs
import com.tellelia.trailertiger.utils.WeChatUtil
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class SettingViewModel(application: Application) : BaseViewModel<BRepository>(application){

    // 通知开关状态：1=开启，0=关闭
    val noticeState = MutableLiveData<Int>()
    // 声音开关状态：1=开启，0=关闭
    val voiceState = MutableLiveData<Int>()
    // 用户信息缓存
    val userLive = MutableLiveData(User.get())
    // 解绑确认弹窗所需的容器视图
    var container: LinearLayout? = null

    // 打开修改密码页
    fun openChangePassword() {
        ActivityNavigator.startActivity(repository.context,ChangePasswordActivity::class.java)
    }

    // 打开修改手机号页
    fun openChangeMobile() {
        ActivityNavigator.startActivity(repository.context,ChangeMobileActivity::class.java)
    }

    fun toggleNotice() {
        // A null state counts as off, so the first toggle before refreshSwitches always asks the
        // server to enable.
        if (noticeState.value != 1) {
            // 当前关闭/未知状态 -> 请求开启
            viewModelScope.launch {
                val result = repository.requestWithDialog { ApiServiceHolder.instance.setNotice("is_notice", "1") }
                // Local state changes only after the server confirms, so a failed request leaves
                // the switch and the stored User as they were.
                if (result.ok(true)) {
                    // Throws if no User is stored, even though the server call has already
                    // succeeded.
                    User.get()!!.apply {
                        is_notice = 1
                        save()
                        RxBus.get().post("REFRESH_USER", "")
                    }
                    noticeState.value = 1
                }
            }
        } else {
            // 当前开启 -> 请求关闭
            viewModelScope.launch {
                val result = repository.requestWithDialog { ApiServiceHolder.instance.setNotice("is_notice", "0") }
                if (result.ok(true)) {
                    User.get()!!.apply {
                        is_notice = 0
                        save()
                        RxBus.get().post("REFRESH_USER", "")
                    }
                    noticeState.value = 0
                }
            }
        }
    }

    fun toggleVoice() {
        if (voiceState.value != 1) {
            // 当前关闭/未知 -> 请求开启
            viewModelScope.launch {
                // The voice switch uses the same setNotice endpoint and differs only by the
                // "is_voice" key.
                val result = repository.requestWithDialog { ApiServiceHolder.instance.setNotice("is_voice", "1") }
                if (result.ok(true)) {
                    User.get()!!.apply {
                        is_voice = 1
                        save()
                        RxBus.get().post("REFRESH_USER", "")
                    }
                    voiceState.value = 1
                }
            }
        } else {
            // 当前开启 -> 请求关闭
            viewModelScope.launch {
                val result = repository.requestWithDialog { ApiServiceHolder.instance.setNotice("is_voice", "0") }
                if (result.ok(true)) {
                    User.get()!!.apply {
                        is_voice = 0
                        save()
                        RxBus.get().post("REFRESH_USER", "")
                    }
                    voiceState.value = 0
                }
            }
        }
    }

    /**
     * 微信绑定/解绑
     * isRegistWx 为真 -> 打开微信授权
     * 否则 -> 弹出确认解绑弹窗 -> 调用解绑接口
     */
    fun unbindWx() {
        val userData = userLive.value!!
        // When isRegistWx is true, the WeChat authorization flow opens and binding finishes later
        // in bindWx. Otherwise the unbind confirmation is shown.
        if (userData.isRegistWx()) {
            // 打开微信授权
            WeChatUtil.login(repository.context)
        } else {
            // 显示解绑确认弹窗
            PopupDialogs.showTipsPopup(
                repository.context!!,
                "确定解绑？ 解绑后微信登录不可用",
                container!!,
                object : StringCallback {
                    // The callback's result string is ignored, so any confirmation triggers the
                    // unbind request.
                    override fun onResult(result: String) {
                        viewModelScope.launch {
                            val requestResult = repository.requestWithDialog { ApiServiceHolder.instance.unBind() }
                            if (requestResult.ok(true)) {
                                userLive.value!!.run {
                                    openid = ""
                                    nickname = ""
                                    // Assigning the same mutated instance back still notifies
                                    // observers.
                                    userLive.value = this
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * 微信绑定回调：使用授权码绑定微信，并更新用户的 openid 和昵称
     */
    fun bindWx(code: String) {
        viewModelScope.launch {
            val result = repository.requestWithDialog { ApiServiceHolder.instance.wxBind(code) }
            if (result.ok(true)) {
                userLive.value!!.run {
                    // Throws if the server reports success but returns no datas.
                    openid = result.datas!!.openid
                    nickname = result.datas!!.nickname
                    userLive.value = this
                }
            }
        }
    }

    // 从 User 数据中恢复通知/声音开关状态
    fun refreshSwitches() {
        // Copies the stored flags into the LiveData; the toggles read these to decide which
        // direction to request.
        User.get()!!.run {
            noticeState.value = is_notice
            voiceState.value = is_voice
        }
    }




}
