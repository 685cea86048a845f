/*
 * Backs a profile-editing screen. loadUserInfo copies the stored user's avatar, name and mobile
 * into a bindable property and LiveData, and saveInfo sends the edited avatar and name to the
 * server. On success, the stored user is updated, a "REFRESH_USER" event is posted on RxBus and
 * the hosting activity is finished. Changing the mobile is handed to another activity started for
 * a result, and avatar picking goes through a photo dialog.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.ChangeMobileActivity
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.utils.PhotoPickDialog
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.RxBus

class PersonalInfoVModel(application: Application) : BaseViewModel<BRepository>(application) {
    @Bindable
    var name: String? = null
        get() = field
        set(name) {
            field = name
            // data-binding id of name
            notifyPropertyChanged(19)
        }
    val avatarUrl = MutableLiveData<String?>()
    val mobile = MutableLiveData<String?>()
    fun pickAvatar() {
        PhotoPickDialog.showPickerDialog(requireView()!!.context(), 1)
    }

    fun loadUserInfo() {
        // Throws if no user is stored, so this must only run once a user exists.
        val user = User.get()!!
        avatarUrl.value = user.avatar
        name = user.name
        mobile.value = user.mobile
    }

    fun changeMobile() {
        // The result comes back to the launching activity under request code 10086.
        ActivityNavigator.startActivityForResult(repository.context as Activity, ChangeMobileActivity::class.java, 10086)
    }

    fun saveInfo() {
        // Only the case where both are empty is rejected. For example, name "Li" with no avatar
        // passes.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(avatarUrl.value)) {
            showToast("姓名或者头像必须要修改一项才能保存")
            return
        }
        // An empty avatar or name becomes "", so setProfile always gets non-null strings, and the
        // stored user gets that same "" value.
        var temAvatar = ""
        if (!TextUtils.isEmpty(avatarUrl.value)) {
            temAvatar = avatarUrl.value!!
        }
        var temName = ""
        if (!TextUtils.isEmpty(name)) {
            temName = name!!
        }
        // The coroutine reads these copies rather than the live fields, so edits made while the
        // request is in flight change neither what is sent nor what is saved.
        val finalTemAvatar = temAvatar
        val finalTemName = temName
        viewModelScope.launch {
            val resp =
                repository.requestWithDialog(block = {
                    ApiServiceHolder.apiService.setProfile(
                        finalTemAvatar,
                        finalTemName
                    )
                })
            if (resp.ok(true)) {
                val user = User.get()!!
                user.avatar = finalTemAvatar
                user.name = finalTemName
                user.save()
                RxBus.get().post("REFRESH_USER", "")
                (repository.context as Activity).finish()
            }
        }
    }
}
