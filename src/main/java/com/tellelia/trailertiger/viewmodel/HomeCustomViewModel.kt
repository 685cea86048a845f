/*
 * Backs the home screen where a user builds a transport order. It holds the start and destination
 * details, contacts, phones and car type, and exposes LiveData for loading flags, the order count,
 * vehicle types, ads and whether submit is enabled. Network loads run in viewModelScope through
 * repository.requestWithDialog and publish data only when the response reports ok. chooseAddress
 * opens AddressActivity with request code 10087, and submitOrder serializes every field with Gson
 * and hands the JSON to PlaceOrderActivity.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tellelia.trailertiger.activity.AddressActivity
import com.tellelia.trailertiger.activity.CustomerOrderActivity
import com.tellelia.trailertiger.activity.DriverOrderActivity
import com.tellelia.trailertiger.activity.PlaceOrderActivity
import com.tellelia.trailertiger.fragment.HomeCustomFragment
import com.tellelia.trailertiger.model.AdGet
import com.tellelia.trailertiger.model.TypeGet
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.model.bean.ChoseCityDatas
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tellelia.trailertiger.view.InputTextWatcher
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import kotlinx.coroutines.launch

class HomeCustomViewModel(application: Application) : BaseViewModel<BRepository>(application) {

    val loadingLive = MutableLiveData(false)
    val submitLoadingLive = MutableLiveData(false)
    val visibleLive = MutableLiveData(true)
    val startLocationLive = MutableLiveData<String>()
    val endLocationLive = MutableLiveData<String>()
    val typeListLive = MutableLiveData<List<TypeGet>>()
    val numLive = MutableLiveData(0)
    val canSubmitLive = MutableLiveData(false)
    val adListLive = MutableLiveData<List<AdGet>>()
    /**
     * Start-point fields, read by submitOrder and filled by loadDefaultAddress; address starts as
     * an empty string while city and the coordinates start as null.
     */
    var city: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var address: String? = ""
    /**
     * Destination fields have no loader here; submitOrder passes them to ChoseCityDatas as they
     * are, including null.
     */
    var endCity: String? = null
    // 目的地详细地址
    var endAddress: String? = ""
    // 目的地经纬度
    var endLat: Double? = null
    var endLng: Double? = null
    // 车型 id 和名称
    val carTypeLive = MutableLiveData<String>()
    val carTypeNameLive = MutableLiveData<String>()

    // 出发地联系电话（数字为绑定属性 id）
    @get:Bindable
    var sendPhone: String? = ""
        set(data) {
            // The setter has no equality check, so assigning the same value still notifies the
            // binding.
            field = data
            notifyPropertyChanged(30)
        }

    // 目的地联系电话
    @get:Bindable
    var destPhone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(9)
        }

    // 目的地联系人
    @get:Bindable
    var destContact: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(8)
        }

    // 出发地联系人
    @get:Bindable
    var sendContact: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

    // 出发地联系人输入框文本
    var sendContactInput: String = ""

    // 出发地联系人输入框监听器
    val sendContactWatcher = object : InputTextWatcher() {
        // Recomputes submit state only when the text changes or nothing is stored yet. For
        // example, stored "" and new "" updates, but stored "Li" and new "Li" is skipped.
        // updateCanSubmit reads sendContact, not this cached text.
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            val s = editable.toString()
            if (TextUtils.isEmpty(sendContactInput) || s != sendContactInput) {
                sendContactInput = s
                updateCanSubmit()
            }
        }
    }
    /**
     * Set on every chooseAddress call and left unchanged otherwise.
     */
    var selectType = 1  //始发地选择 还是目的地
    /**
     * 0 makes chooseAddress start AddressActivity from host; any other value starts it from
     * repository.context. The value is also forwarded to PlaceOrderActivity.
     */
    var orderType = 0
    /**
     * Read only when orderType is 0 and passed to ActivityNavigator as it is, even if it is null.
     */
    var host: HomeCustomFragment? = null

    //获取数量
    fun loadNum() {
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.getNum()
            }
            // On failure or null data the previous count stays, so a new value never replaces it
            // with 0.
            if (resp.ok() && resp.datas != null) {
                numLive.value = resp.datas!!.num
            }
        }
    }
    //类型加载
    fun loadTypeList() {
        viewModelScope.launch {

            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.typeGet()
            }
            if (resp.ok()) {
                // An ok response with null datas still clears the list, because the value is
                // assigned directly.
                typeListLive.value = resp.datas
            }
        }
    }
    //选择地址
    fun chooseAddress(type: Int) {
        selectType = type
        // Type 2 sends "type"="1". Type 3 and every other value send "type"="2", so those two
        // branches do the same thing. isShow is always "1".
        if (orderType == 0) {
            if (type == 2) {
                ActivityNavigator.startFragmentForResult(
                    host, AddressActivity::class.java, BundleBuilder.obtain()
                    .putString("type", "1").putString("isShow", "1").bundle, 10087
                )
            } else if (type == 3) {
                ActivityNavigator.startFragmentForResult(
                    host, AddressActivity::class.java, BundleBuilder.obtain()
                    .putString("type", "2").putString("isShow", "1").bundle, 10087)
            } else {
                ActivityNavigator.startFragmentForResult(
                    host, AddressActivity::class.java, BundleBuilder.obtain()
                    .putString("type", "2").putString("isShow", "1").bundle, 10087)

            }
        } else {
            if (type == 2) {
                // The cast throws ClassCastException if repository.context is not an Activity.
                ActivityNavigator.startActivityForResultWithExtras(
                    repository.context as Activity, AddressActivity::class.java, BundleBuilder.obtain()
                    .putString("type", "1").putString("isShow", "1").bundle, 10087
                )
            } else if (type == 3) {
                ActivityNavigator.startActivityForResultWithExtras(
                    repository.context as Activity, AddressActivity::class.java, BundleBuilder.obtain()
                    .putString("type", "2").putString("isShow", "1").bundle, 10087)
            } else {
                ActivityNavigator.startActivityForResultWithExtras(
                    repository.context as Activity, AddressActivity::class.java, BundleBuilder.obtain()
                    .putString("type", "2").putString("isShow", "1").bundle, 10087)

            }
        }
    }
    //打开订单列表
    fun openOrderList() {
        // With no logged-in user nothing opens. Type 1 opens the driver list and any other type
        // opens the customer list.
        User.get()?.let {
            if (it.type == 1) {
                ActivityNavigator.startActivity(repository.context, DriverOrderActivity::class.java)
            } else {
                ActivityNavigator.startActivity(repository.context, CustomerOrderActivity::class.java)
            }
        }
    }
    //提交--下一步
    fun submitOrder(isSubmit: Boolean) {
        // 需要提示时，检查必填字段
        if (isSubmit) {
            // Checks run in a fixed order, and only the first missing field is reported. sendPhone
            // is never required.
            if (TextUtils.isEmpty(startLocationLive.value)) {
                showToast("请选择出发地")
                return
            }
            if (TextUtils.isEmpty(sendContact)) {
                showToast("请填写出发地联系人")
                return
            }
            if (TextUtils.isEmpty(endLocationLive.value)) {
                showToast("请选择目的地")
                return
            }
            if (TextUtils.isEmpty(destPhone)) {
                showToast("请填写目的地联系电话")
                return
            }
            if (TextUtils.isEmpty(destContact)) {
                showToast("请填写目的地联系人")
                return
            }
            // 非必填：货物重量和货物体积
        }
        // 如果所有必填项都已填写，允许提交
        if (!TextUtils.isEmpty(startLocationLive.value) && !TextUtils.isEmpty(endLocationLive.value) &&
            !TextUtils.isEmpty(destPhone) && !TextUtils.isEmpty(sendContact) && !TextUtils.isEmpty(destContact)) {
            // 构建地址数据
            val cityErrData = ChoseCityDatas(
                startLocationLive.value, address, city, lat, lng, sendPhone, sendContact, endLocationLive.value,
                endAddress, endCity, endLat, endLng, destPhone, destContact, carTypeLive.value, carTypeNameLive.value
            )

            // When isSubmit is false no toast is shown, but navigation still happens as soon as
            // all five fields are filled. The JSON goes under "item", and againType is always 0.
            Log.e("-shy-",Gson().toJson(cityErrData))
            // 跳转到创建订单页面
            ActivityNavigator.startActivityWithExtras(repository.context, PlaceOrderActivity::class.java,
                BundleBuilder().putString("item", Gson().toJson(cityErrData)).putInt("orderType", orderType).putInt("againType", 0).bundle
            )
            // Set only after navigation has been requested, so the flag reflects the last attempt
            // as well as the field check.
            canSubmitLive.value = true
        } else {
            canSubmitLive.value = false
        }
    }
    //广告加载
    fun loadAdList() {
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.adGet()
            }
            // On failure adListLive keeps its previous list or stays unset.
            if (resp.ok()) {
                adListLive.value = resp.datas
            }
        }
    }
    //用户地址回显
    fun loadDefaultAddress() {
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.addressGet()
            }
            // Fills the start point only while startLocationLive is still empty. A location the
            // user picked before the response arrived is not overwritten.
            if (resp.ok() && resp.datas != null && TextUtils.isEmpty(startLocationLive.value)) {
                city = resp.datas?.default_send?.city?.name
                lat = resp.datas?.default_send?.lat?.toDouble()
                lng = resp.datas?.default_send?.lng?.toDouble()
                address = resp.datas?.default_send?.address
                startLocationLive.value = resp.datas?.default_send?.position
                // These go through the bindable setters, so bound inputs refresh. canSubmitLive is
                // not recomputed here.
                sendContact = resp.datas?.default_send?.name
                sendPhone = resp.datas?.default_send?.mobile
            }
        }
    }
    // 更新按钮可用状态
    fun updateCanSubmit() {
        // Uses the same five conditions as submitOrder. For example, start and end filled with
        // destPhone empty gives false. Call it after any of these fields changes, because nothing
        // here observes them.
        canSubmitLive.value = !TextUtils.isEmpty(startLocationLive.value) && !TextUtils.isEmpty(endLocationLive.value) &&
                !TextUtils.isEmpty(destPhone) && !TextUtils.isEmpty(sendContact) && !TextUtils.isEmpty(destContact)
    }
}
