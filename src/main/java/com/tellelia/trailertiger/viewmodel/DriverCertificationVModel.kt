package com.tellelia.trailertiger.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.AddVehicleActivity
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.utils.PhotoPickDialog
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.torverio.base.net.isOk
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.RxBus

class DriverCertificationVModel(application: Application) :
    BaseViewModel<BRepository>(application) {

    var name: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            // data-binding id of this property
            notifyPropertyChanged(19)
        }

    var idCard: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            // data-binding id of this property
            notifyPropertyChanged(11)
        }

    // Which image the photo picker was last opened for
    var step: Int = 1
        private set

    val idCardFace = MutableLiveData("")
    val idCardNational = MutableLiveData("")
    val driverLicenseMain = MutableLiveData("")
    val driverLicenseSub = MutableLiveData("")

    val faceUploading = MutableLiveData(false)
    val licenseFrontUploading = MutableLiveData(false)
    val nationalUploading = MutableLiveData(false)
    val licenseBackUploading = MutableLiveData(false)

    val certificationStatus = MutableLiveData(User.get()?.is_info)

    fun submit() {
        // Status 1 skips all checks and the request and only opens the vehicle screen.
        if (certificationStatus.value != 1) {
            // The checks run in display order, and only the first missing field gets a toast.
            if (TextUtils.isEmpty(name)) {
                showToast("请输入姓名")
                return
            }

            if (TextUtils.isEmpty(idCard)) {
                showToast("请输入身份证号")
                return
            }

            if (TextUtils.isEmpty(idCardFace.value)) {
                showToast("请上传身份证人面像")
                return
            }

            if (TextUtils.isEmpty(idCardNational.value)) {
                showToast("请上传身份证国徽像")
                return
            }

            if (TextUtils.isEmpty(driverLicenseMain.value)) {
                showToast("请上传驾驶证主页")
                return
            }

            if (TextUtils.isEmpty(driverLicenseSub.value)) {
                showToast("请上传驾驶证副业")
                return
            }

            viewModelScope.launch {
                val resp = repository.requestWithDialog {
                    ApiServiceHolder.apiService.setInfo(
                        name, idCard, idCardFace.value,
                        idCardNational.value, driverLicenseMain.value,
                        driverLicenseSub.value
                    )
                }
                if (resp.ok(true)) {
                    ActivityNavigator.startActivityWithExtras(
                        repository.context,
                        AddVehicleActivity::class.java,
                        BundleBuilder().apply { putInt("type", 1) }.build())

                    // After a successful submit the status is set to 2 locally, the same value
                    // getInfo gives for server status 1, so the form stays editable.
                    User.get()!!.run {
                        is_info = 2
                        save()
                        certificationStatus.value = 2
                        RxBus.get().post("REFRESH_USER", "")
                    }
                }
            }
        } else {
            ActivityNavigator.startActivityWithExtras(
                repository.context,
                AddVehicleActivity::class.java,
                BundleBuilder().apply { putInt("type", 1) }.build())
        }
    }

    fun openAddVehicle() {
        ActivityNavigator.startActivityWithExtras(
            repository.context,
            AddVehicleActivity::class.java,
            BundleBuilder().apply { putInt("type", 1) }.build())
    }

    /**
     * The picker opens only when the status is not 1. The chosen step is kept so the picked image
     * can be stored in the matching field.
     */
    fun selectStep(step: Int) {
        if (certificationStatus.value != 1) {
            this.step = step
            PhotoPickDialog.showPickerDialog(view!!.context(), 1)
        }
    }

    fun getInfo() {
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.getInfo("1")
            }

            if (resp.isOk() && resp.datas != null) {
                // The server numbering differs from the local one: server 1 becomes local 2,
                // server 2 becomes local 1, and 3 stays 3. Local 1 is the value that locks editing
                // and skips validation in submit and selectStep. Any other server status leaves
                // the current value unchanged.
                if (resp.datas!!.status == 1) {
                    certificationStatus.value = 2
                }
                if (resp.datas!!.status == 2) {
                    certificationStatus.value = 1
                }
                if (resp.datas!!.status == 3) {
                    certificationStatus.value = 3
                }

                // These overwrite whatever the user has typed or picked, even when the server
                // sends null.
                name = resp.datas!!.name
                idCard = resp.datas!!.idcard
                idCardFace.value = resp.datas!!.idcard_z
                idCardNational.value = resp.datas!!.idcard_f
                driverLicenseMain.value = resp.datas!!.driver_z
                driverLicenseSub.value = resp.datas!!.driver_f

                if (resp.datas!!.status == 3) {
                    showToast(resp.datas!!.reason)
                }

                User.get()!!.run {
                    // Returning from launch skips the save and the REFRESH_USER event when the
                    // stored is_info already matches.
                    if (is_info == certificationStatus.value) return@launch
                    is_info = certificationStatus.value!!
                    save()
                    RxBus.get().post("REFRESH_USER", "")
                }
            }
        }
    }
}
