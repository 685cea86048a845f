/*
 * Sets or changes the user's password. submit checks the inputs against the User snapshot taken
 * when the ViewModel was created, then posts oldpwd, newpwd and type "0" to setPwd. On an ok
 * response it shows the server's message, marks the stored user as having a password and closes
 * the activity. openForgetPassword is the other route, for when the old password is unknown.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.ForgetPasswordActivity
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import java.util.HashMap
import kotlinx.coroutines.launch

class ChangePasswordViewModel(application: Application) : BaseViewModel<BRepository>(application) {
    val userLiveData = MutableLiveData(User.get())
    // the numbers passed to notifyPropertyChanged are data-binding property ids
    var oldPassword: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(21)
        }

    var newPassword: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    fun openForgetPassword(){
        ActivityNavigator.startActivity(repository.context, ForgetPasswordActivity::class.java)
    }

    fun submit(){

        val userBean = userLiveData.value!!
        // An old password is required only when is_pwd is 1; otherwise an empty string is sent.
        // Either way, old is non-null by the time toString runs below.
        val old = if (userBean.is_pwd == 1) oldPassword else ""
        if (userBean.is_pwd == 1 && TextUtils.isEmpty(old)) {
            showToast("请输入旧密码")
            return
        }
        val new = newPassword
        if (TextUtils.isEmpty(new)) {
            showToast("请输入新密码")
            return
        }

        val params = HashMap<String, String>()
        params.put("oldpwd", old.toString())
        params.put("newpwd", new.toString())
        params.put("type", "0")
        viewModelScope.launch {
            val resp = repository.requestWithDialog { ApiServiceHolder.apiService.setPwd(params) }
            if (!resp.ok(true)) return@launch
            showToast(resp.msg())
            val userBean = userLiveData.value!!
            if (!userBean.isPwd) {
                // Reloads the stored user instead of editing the snapshot, so is_pwd=1 is written
                // to what User.get() returns later.
                val user = User.get()!!
                user.is_pwd = 1
                user.save()
            }
            (repository.context as Activity).finish()
        }
    }
}
