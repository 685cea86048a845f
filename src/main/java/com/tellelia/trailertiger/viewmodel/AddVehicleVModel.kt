package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.BR
import com.tellelia.trailertiger.model.TypeGet
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.utils.PhotoPickDialog
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class AddVehicleVModel(application: Application) : BaseViewModel<BRepository>(application) {

    var plateNumber: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.plateNumber)
        }

    var carName: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.carName)
        }
    var carType: String? = null

    var selectedType: Int = 1
        private set
    val carImage = MutableLiveData("")
    val drivingLicenseMain = MutableLiveData("")
    val drivingLicenseCopy = MutableLiveData("")
    val commercialInsurance = MutableLiveData("")
    val cargoInsurance = MutableLiveData("")

    val isRequesting = MutableLiveData(false)
    val isPosting = MutableLiveData(false)
    val isEditable = MutableLiveData(false)
    val isReady = MutableLiveData(false)
    val isEnabled = MutableLiveData(false)
    val typeList = MutableLiveData<List<TypeGet>>()
    val carStatus = MutableLiveData(User.get()?.is_car)

    fun loadTypeList() {
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.typeGet()
            }
            if (resp.ok()) {
                // The type list is fetched first so that the vehicle info can mark the saved type
                // as chosen before typeList is published.
                loadVehicleInfo(resp.datas!!)
            }
        }
    }

    fun loadVehicleInfo(result: List<TypeGet>) {

        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.getInfo("2")
            }

            if (resp.ok()) {
                if (resp.datas != null) {
                    carName = resp.datas!!.name
                    plateNumber = resp.datas!!.number
                    carType = resp.datas!!.car_type
                    result.forEach {
                        // Every entry whose type_id equals the saved car_type is marked as chosen.
                        if (it.type_id==carType) {
                            it.chose = true
                        }
                    }
                    // Map the returned status onto the local car state
                    if (resp.datas!!.status==1){
                        // Server status 1 becomes local state 2 and status 2 becomes 1; status 3
                        // stays 3, and any other value leaves carStatus unchanged.
                        carStatus.value = 2
                    }
                    if (resp.datas!!.status==2){
                        carStatus.value = 1
                    }
                    if (resp.datas!!.status==3){
                        carStatus.value = 3
                    }
                    carImage.value = resp.datas!!.car_img
                    drivingLicenseMain.value = resp.datas!!.driving_z
                    drivingLicenseCopy.value = resp.datas!!.driving_f
                    commercialInsurance.value = resp.datas!!.baoxian1
                    cargoInsurance.value = resp.datas!!.baoxian2
                    if (resp.datas!!.status==3){
                        showToast(resp.datas!!.reason)
                    }
                    val user: User = User.get()!!
                    // The stored user is saved and REFRESH_USER is posted only when the state
                    // actually changed, which avoids redundant refreshes.
                    if (user.is_car !=carStatus.value) {
                        user.is_car = carStatus.value!!
                        user.save()
                        RxBus.get().post("REFRESH_USER","")
                    }
                }
                // This runs even when the vehicle info is null, so the picker list still appears
                // with nothing marked as chosen.
                typeList.value = result

            }

        }
    }

    fun openTypePicker(type: Int) {
        // The picker stays closed only while carStatus is exactly 1, which is what server status 2
        // maps to; a null status still allows picking.
        if (carStatus.value==null || carStatus.value!=1){
            selectedType = type
            PhotoPickDialog.showPickerDialog(view!!.context(), 1)
        }
    }

    fun submit() {
        // The checks run in this order and stop at the first failure, so only one message shows;
        // carName is never checked.
        if (TextUtils.isEmpty(carImage.value)) {
            showToast("请上传车辆45°角照片")
            return
        }
        if (TextUtils.isEmpty(drivingLicenseMain.value)) {
            showToast("请上传行驶证正页")
            return
        }
        if (TextUtils.isEmpty(drivingLicenseCopy.value)) {
            showToast("请上传行驶证副页")
            return
        }
        if (TextUtils.isEmpty(plateNumber)) {
            showToast("请输入车牌号")
            return
        }
        if (TextUtils.isEmpty(commercialInsurance.value)) {
            showToast("请上传商业险照片")
            return
        }
        if (TextUtils.isEmpty(cargoInsurance.value)) {
            showToast("请上传货物险照片")
            return
        }
        if (TextUtils.isEmpty(carType)) {
            showToast("请选择车型")
            return
        }

        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.setCar(
                    carName, plateNumber, carType, carImage.value,
                    drivingLicenseMain.value, drivingLicenseCopy.value,
                    commercialInsurance.value, cargoInsurance.value
                )
            }

            if (resp.ok(true)) {
                val user: User = User.get()!!
                // After a successful submit, the local state is set to 2, which is the same value
                // that server status 1 maps to.
                user.is_car =2
                user.save()
                RxBus.get().post("REFRESH_USER","")
                (repository.context() as Activity).finish()

            }

        }
    }
}
