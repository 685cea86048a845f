/*
 * Backs an address add/edit screen: holds the contact, region codes, coordinates and default flag
 * as fields, validates them and sends them to the address API. Bindable contact fields notify data
 * binding on every set, while areaName and chooseState are LiveData. loadAddress fills the fields
 * from the server for an existing address and keeps its id, so a later save sends that same id.
 * Every successful save or delete sets RESULT_OK on the activity held by the repository context
 * and finishes it.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.BR
import com.tellelia.trailertiger.activity.AddressAddActivity
import com.tellelia.trailertiger.activity.AreaSelectActivity
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.model.AddressDetailsBean
import com.tellelia.trailertiger.utils.PopupDialogs
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import kotlinx.coroutines.launch

class AddressAddViewModel(application: Application) : BaseViewModel<BRepository>(application) {
    /**
     * Holds 1 or 0: toggleChoose flips it, loadAddress fills it from is_default, and save sends it
     * as a string in the last addressEdit argument.
     */
    var chooseState =MutableLiveData<Int>()
        private set
    val areaName=MutableLiveData<String>("")
    var latitude=""
    var longitude=""
    var provinceCode=""
    var cityCode=""
    var areaCode=""
    var addressType="1"
    /**
     * Stays "0" unless loadAddress runs, so save sends "0" as the id for an address that was never
     * loaded.
     */
    private var addressId="0"
    var cityName=""
    /**
     * Each Bindable setter calls notifyPropertyChanged with its BR id, so assignments in
     * setLocation and loadAddress also refresh bound views.
     */
    @Bindable
    var contactName:String?=null
    set(value) {
        field=value
        notifyPropertyChanged(BR.contactName)
    }
    @Bindable
    var phone:String?=null
    set(value) {
        field=value
        notifyPropertyChanged(BR.phone)
    }
    @Bindable
    var position:String?=null
        set(value) {
            field=value
            notifyPropertyChanged(BR.position)
        }
    @Bindable
    var detailAddress:String?=null
        set(value) {
            field=value
            notifyPropertyChanged(BR.detailAddress)
        }
    init {
        chooseState.value=1
    }

    /**
     * Must be set before deleteAddress, which passes it with !! as the anchor of the confirmation
     * popup.
     */
    var parentLayout: LinearLayout?=null

    fun setType(type: String) {
        addressType=type
    }

    fun deleteAddress(addrId: String) {
        // The remote delete runs only from the popup's result callback, so nothing is sent until
        // the user confirms.
        PopupDialogs.showTipsPopup(repository.context!!, "确定要删除该地址么", parentLayout!!, object : StringCallback {
            override fun onResult(pm: String?) {
                deleteAddressRemote(addrId)
            }
        })
    }

    fun selectArea(code: String, name: String) {
        Log.e("-shy-","area_code=: $code")
        if(TextUtils.isEmpty(code)) {
            return
        }
        areaCode=code
        areaName.value = name
        // Province and city codes are derived from the area code prefix
        provinceCode=areaCode.substring(0,2)+"0000"
        cityCode=areaCode.substring(0,4)+"00"
    }
    /**
     * Unlike selectArea, takes all three codes as given instead of deriving province and city from
     * the area code.
     */
    fun setRegion(provinceCode:String,cityCode: String,areaCode:String,areaName:String){
        this.provinceCode=provinceCode
        this.cityCode=cityCode
        this.areaCode=areaCode
        this.areaName.value=areaName
    }
    fun setLocation(latData: String, lngData: String, positionTo: String, addressTo: String){
        latitude=latData
        longitude=lngData
        detailAddress=addressTo
        position=positionTo
    }

    fun save(){
        Log.e("-shy-","name=: $contactName")
        Log.e("-shy-","phone=: $phone")
        // Checks run in order, and the first empty field shows its toast and returns before any
        // request is sent.
        if (contactName.isNullOrEmpty()) {
            showToast("请输入联系人")
            return
        }
        if (phone.isNullOrEmpty()) {
            showToast("请输入手机号码");
            return
        }
        if (TextUtils.isEmpty(provinceCode)) {
            showToast("请选择地区");
            return
        }
        if (detailAddress.isNullOrEmpty()) {
            showToast("请输入详细地址");
            return
        }
        viewModelScope.launch {
            val response=repository.requestWithDialog{
                ApiServiceHolder.apiService.addressEdit(
                    addressId, latitude, longitude, provinceCode, cityCode, areaCode,
                    detailAddress, position, contactName, phone, addressType, chooseState.value.toString()
                )
            }
            // On success an empty Intent is returned with RESULT_OK, so the calling screen learns
            // of the change only through its activity result.
            if(response.ok(true)){
                val intent = Intent()
                (repository.context as Activity).apply {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    fun deleteAddressRemote(addrId:String){
        viewModelScope.launch {
            val response=repository.requestWithDialog{
                ApiServiceHolder.apiService.setAddressDel(addrId)
            }
            if(response.ok()){
                val intent = Intent()
                (repository.context as Activity).apply {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
    fun openAreaSelect() {
        // Opens AreaSelectActivity with "chose" set to 1, and its result comes back to
        // AddressAddActivity under request code 10087.
        ActivityNavigator.startActivityForResultWithExtras(repository.context as AddressAddActivity, AreaSelectActivity::class.java,BundleBuilder().apply{
            putInt("chose",1)
        }.bundle,10087)
    }

    fun toggleChoose() {
        // Any value other than 1, including null, becomes 1.
        chooseState.value=if(chooseState.value==1)0 else 1
    }

    fun loadAddress(addrid:String) {
        // Stored before the request so that a later save edits this record even if loading fails.
        addressId=addrid
        viewModelScope.launch {
            val response=repository.requestWithDialog{
                ApiServiceHolder.apiService.getAddress(addressId)
            }
            if(response.ok()){
                val bean=response.data() as AddressDetailsBean
                contactName=bean.name
                phone=bean.mobile
                detailAddress=bean.address
                position=bean.position
                latitude=bean.lat!!
                longitude=bean.lng!!
                provinceCode=bean.province!!.code!!
                cityCode=bean.city!!.code!!
                areaCode=bean.area!!.code!!
                addressType=bean.type!!
                // The province, city and area names are joined with no separator.
                areaName.value=bean.province!!.name+bean.city!!.name!!+bean.area!!.name!!
                cityName=bean.city!!.name!!
                chooseState.value=bean.is_default
            }
        }
    }

}
