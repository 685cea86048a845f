/*
 * Collects a photo URL and a verification code, then submits both to the setEnd API to close the
 * order. The text watcher caps the code at six characters. submitVoucher checks the photo before
 * the code and sends the photo as a one-element JSON list. On success it posts REFRESH_LIST on
 * RxBus and finishes the hosting Activity.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.text.Editable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tellelia.trailertiger.model.bean.VoucherBean
import com.tellelia.trailertiger.utils.PhotoPickDialog
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tellelia.trailertiger.view.InputTextWatcher
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.RxBus

class ConfirmVehicleVModel(application: Application) : BaseViewModel<BRepository>(application) {
    var verifyCode: String? = null
    val imageUrl = MutableLiveData<String>()
    var orderId: String? = null
    var ownerId: Int? = 1
    var inputLength = 0
    val maxLength = 6
    /**
     * onTextChanged runs before afterTextChanged, so inputLength already holds the new length when
     * the trim check runs. Pasting eight characters gives inputLength 8, and delete(6, 8) leaves
     * six. The nested call that the delete triggers then sees length 6 and trims nothing more.
     */
    val textWatcher: InputTextWatcher = object : InputTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            if (TextUtils.isEmpty(s.toString())) return
            if (inputLength > maxLength) {
                s!!.delete(maxLength, inputLength)
            }
            verifyCode = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            inputLength = s!!.length
        }
    }
    fun pickPhoto() {
        PhotoPickDialog.showPickerDialog(requireView()!!.context(),1)
    }
    fun submitVoucher() {
        if (TextUtils.isEmpty(imageUrl.value)) {
            showToast("请上传卸车照片")
            return
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入收车验证码")
            return
        }
        // The single photo entry is serialized by Gson into a JSON array and passed as the last
        // argument of setEnd.
        val beans = ArrayList<VoucherBean>()
        beans.add(VoucherBean("卸车照片", imageUrl.value!!, "", false))
        viewModelScope.launch {
            val result = repository.requestWithDialog {
                ApiServiceHolder.apiService.setEnd(
                    orderId,
                    ownerId.toString(),
                    verifyCode,
                    Gson().toJson(beans)

                )
            }
            if (result.ok(true)) {
                RxBus.get().post("REFRESH_LIST", "")
                (repository.context as Activity).finish()
            }
        }
    }

}
