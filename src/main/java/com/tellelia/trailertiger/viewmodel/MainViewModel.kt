/*
 * Holds the main screen's state and routes drawer menu taps to other activities. That state covers
 * the search and order-form fields, the selected tab, and the signed-in user with their
 * verification status. Fields are kept partly as plain properties and partly as LiveData, and the
 * keyword, city, vehicle and cargo setters also call notifyPropertyChanged. The submit flag is
 * recomputed from the keyword by the text watcher and is forced on when a type is picked. The type
 * list and user info are loaded in viewModelScope through repository.requestWithDialog.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tellelia.trailertiger.activity.AboutUsActivity
import com.tellelia.trailertiger.activity.AddVehicleActivity
import com.tellelia.trailertiger.activity.CallServiceActivity
import com.tellelia.trailertiger.activity.CouponActivity
import com.tellelia.trailertiger.activity.CustomerOrderActivity
import com.tellelia.trailertiger.activity.DriverCertificationActivity
import com.tellelia.trailertiger.activity.DriverOrderActivity
import com.tellelia.trailertiger.activity.MsgActivity
import com.tellelia.trailertiger.activity.MyWalletActivity
import com.tellelia.trailertiger.activity.OpinionActivity
import com.tellelia.trailertiger.activity.PersonalInfoActivity
import com.tellelia.trailertiger.activity.ReturnRouteActivity
import com.tellelia.trailertiger.activity.SettingActivity
import com.tellelia.trailertiger.activity.WebViewActivity
import com.tellelia.trailertiger.callback.TwoStringCallback
import com.tellelia.trailertiger.model.SelectData
import com.tellelia.trailertiger.model.TypeGet
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.utils.SelectDialogHelper
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tellelia.trailertiger.view.InputTextWatcher
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import kotlinx.coroutines.launch

open class MainViewModel(application: Application) : BaseViewModel<BRepository>(application) {
    /**
     * Starts from whatever User.get() returns at construction, and fetchUserInfo replaces it;
     * openOrders and getAuthStatusText read it.
     */
    private val userLiveData = MutableLiveData<User>(User.get())

    fun getKeyword(): String? = keyword

    fun getPickupCity(): String? = pickupCity
    fun getDestCity(): String? = destCity

        private var drawerLayout: DrawerLayout? = null
    /**
     * Cached result of fetchTypeGet; if it is null or empty, showTypeOrFetch loads it before
     * opening the picker.
     */
    private var typeGetList: List<TypeGet>? = null
    /**
     * Drives the submit button. It is false at start and after resetState, set from the keyword by
     * updateSubmitState, and set true by a type pick.
     */
    private val submitEnabled = MutableLiveData<Boolean>(false)
    private var region: String = ""
    private var vehicleType: String = ""
    private var routeName: String = ""
    private var cargoType: String = ""
    private val toastMessage = MutableLiveData<String>()
    private val errorMessage = MutableLiveData<String>()
    private var typeName = MutableLiveData<String>("")
    private var typeId: String = ""
    private var remarkText = MutableLiveData<String>("")
    private var dateText = MutableLiveData<String>("")
    private var priceText = MutableLiveData<String>("")
    private var timeText: String = ""
    /**
     * -1 is both the initial value and the one resetState restores; any other number comes from
     * setSelectedTab.
     */
    private val selectedTab = MutableLiveData<Int>(-1)
    /**
     * Starts with the same text that getAuthStatusText returns for a driver with no check passed
     * or pending; each successful fetchUserInfo overwrites it.
     */
    private val authStatus = MutableLiveData<String>("未认证")
    /**
     * These search fields are nullable but start as empty strings, and resetState sets them back
     * to empty strings through their setters.
     */
    private var keyword: String? = ""
    private var destCity: String? = ""
    private var pickupCity: String? = ""
    private var cargoName: String? = ""
    fun getVehicleName(): String? = vehicleName
    private var vehicleName: String? = ""

    fun getErrorMessage(): MutableLiveData<String> = errorMessage

    fun getToastMessage(): MutableLiveData<String> = toastMessage

    fun getCargoName(): String? = cargoName
    fun getCargoType(): String = cargoType
    fun getVehicleType(): String = vehicleType
    fun getSelectedTab(): MutableLiveData<Int> = selectedTab
    fun getTimeText(): String = timeText
    fun getPriceText(): MutableLiveData<String> = priceText

    fun getTextWatcher(): InputTextWatcher = textWatcher
    fun getDateText(): MutableLiveData<String> = dateText
    fun getRemarkText(): MutableLiveData<String> = remarkText

    /**
     * Each edit in a field using this watcher re-evaluates submitEnabled after the base class has
     * handled the change.
     */
    private var textWatcher: InputTextWatcher = object : InputTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            updateSubmitState()
        }
    }

    fun getUserLiveData(): MutableLiveData<User> = userLiveData

    fun openMessages() {
        navigateTo(MsgActivity::class.java)
    }
    /**
     * TextUtils.isEmpty is true for both null and "", so a keyword of null or "" disables submit
     * while "a" enables it; no other field is checked.
     */
    fun updateSubmitState() {
        submitEnabled.value = !TextUtils.isEmpty(keyword)
    }
    fun setTypeId(typeId: String) {
        this.typeId = typeId
    }
    fun setRouteName(routeName: String) {
        this.routeName = routeName
    }
    fun setRegion(region: String) { this.region = region }
    fun setDrawerLayout(drawerLayout: DrawerLayout?) { this.drawerLayout = drawerLayout }

    fun setBusy(busy: Boolean) {
    }

    /**
     * Besides storing the value, this pushes the change to observers under a fixed property id,
     * which plain setters such as setRegion do not do.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
        notifyPropertyChanged(14)
    }
    fun setTypeGetList(typeGetList: List<TypeGet>?) { this.typeGetList = typeGetList }
    fun setPickupCity(pickupCity: String?) {
        this.pickupCity = pickupCity
        notifyPropertyChanged(16)
    }

    fun setDestCity(destCity: String?) {
        this.destCity = destCity
        notifyPropertyChanged(17)
    }
    fun setVehicleName(vehicleName: String?) {
        this.vehicleName = vehicleName
        notifyPropertyChanged(26)
    }

    fun setCargoName(cargoName: String?) {
        this.cargoName = cargoName
        notifyPropertyChanged(27)
    }
    fun setCargoType(cargoType: String) { this.cargoType = cargoType }
    fun setVehicleType(vehicleType: String) { this.vehicleType = vehicleType }
    fun setTimeText(timeText: String) { this.timeText = timeText }

    /**
     * Both typeGetList and repository.context must be non-null here, or the !! throws. Each
     * TypeGet becomes a SelectData of its id and name, in list order.
     */
    fun showTypePicker() {
        val datas = ArrayList<SelectData>()
        typeGetList!!.forEach { t -> datas.add(SelectData(t.type_id, t.type_name)) }
        SelectDialogHelper.showSelectDialog(repository.context!!, datas, object : TwoStringCallback {
            // A null id is stored as the text "null", because toString on a nullable value never
            // returns null. The pick also enables submit whatever the keyword holds.
            override fun onResult(id: String?, name: String?) {
                setTypeId(id.toString())
                typeName.value = name
    getSubmitEnabled().value = true
            }
        })
    }

/**
 * This and the similar open methods below start their activity from the repository context and
 * then close the drawer; when no drawer was set, the safe call just skips closing.
 */
fun openAboutUs() {
        ActivityNavigator.startActivity(repository.context, AboutUsActivity::class.java)
                drawerLayout?.closeDrawers()
    }
    /**
     * With no cached types it loads them and opens the picker on success; otherwise it opens the
     * picker right away.
     */
    fun showTypeOrFetch() { if (typeGetList == null || typeGetList!!.isEmpty()) fetchTypeGet(true) else showTypePicker() }
    fun setSelectedTab(tab: Int) { selectedTab.value = tab }
fun openCoupon() {
        ActivityNavigator.startActivity(repository.context, CouponActivity::class.java)
        drawerLayout?.closeDrawers()
    }

fun openDriverCertification() {
        ActivityNavigator.startActivity(repository.context, DriverCertificationActivity::class.java)
        drawerLayout?.closeDrawers()
    }

fun openOpinion() {
        ActivityNavigator.startActivity(repository.context, OpinionActivity::class.java)
        drawerLayout?.closeDrawers()
    }

fun openCallService() {
        ActivityNavigator.startActivity(repository.context, CallServiceActivity::class.java)
        drawerLayout?.closeDrawers()
    }

fun openMsgCenter() {
        ActivityNavigator.startActivity(repository.context, MsgActivity::class.java)
        drawerLayout?.closeDrawers()
    }

/**
 * A user of type 1 goes to the driver order list; any other type, or no loaded user, goes to the
 * customer order list.
 */
fun openOrders() {
        val lu = userLiveData.value
        if (lu != null && lu.type == 1) {
            ActivityNavigator.startActivity(repository.context, DriverOrderActivity::class.java)
        } else {
            ActivityNavigator.startActivity(repository.context, CustomerOrderActivity::class.java)
        }
        drawerLayout?.closeDrawers()
    }

    /**
     * The five search fields are cleared through their setters so property observers are told, and
     * the rest are assigned directly. The type list, drawer, user and auth status are left as they
     * are.
     */
    fun resetState() {
        setKeyword("")
        setDestCity("")
        setPickupCity("")
        setCargoName("")
        setVehicleName("")
        toastMessage.value = ""
        errorMessage.value = ""
        region = ""
        vehicleType = ""
        routeName = ""
        cargoType = ""
        typeName.value = ""
        typeId = ""
        remarkText.value = ""
        dateText.value = ""
        priceText.value = ""
        timeText = ""
        selectedTab.value = -1

        submitEnabled.value = false
    }
    fun openWallet() {
        ActivityNavigator.startActivity(repository.context, MyWalletActivity::class.java)
        drawerLayout?.closeDrawers()
    }

/**
 * Only type 1 users get a status, and the checks run in order with the first match winning. Both
 * checks passing gives the verified text; otherwise is_car or is_info equal to 2 gives pending;
 * anything else gives unverified. A null user or any other type gives "".
 */
fun getAuthStatusText(): String {
    val lu = userLiveData.value
    if (lu == null) return ""
    val u = lu
    if (u.type == 1) {
        if (u.isCar() && u.isInfo()) return "已认证"
        if (u.is_car == 2) return "审核中"
        if (u.is_info == 2) return "审核中"
        return "未认证"
    }
    return ""
}

fun openPersonalInfo() {
    ActivityNavigator.startActivity(repository.context, PersonalInfoActivity::class.java)
    drawerLayout?.closeDrawers()
}
fun getAuthStatus(): MutableLiveData<String> = authStatus
fun openReturnRoute() {
    ActivityNavigator.startActivity(repository.context, ReturnRouteActivity::class.java)
    drawerLayout?.closeDrawers()
}
fun getSubmitEnabled(): MutableLiveData<Boolean> = submitEnabled
fun openSettings() {
    ActivityNavigator.startActivity(repository.context, SettingActivity::class.java)
    drawerLayout?.closeDrawers()
}
fun getTypeId(): String = typeId

fun openWebView() {
    ActivityNavigator.startActivity(repository.context, WebViewActivity::class.java)
    drawerLayout?.closeDrawers()
}
fun getTypeName(): MutableLiveData<String> = typeName

fun getRouteName(): String = routeName

fun openAddVehicle() {
    val context = repository.context
    val bundleBuilder = BundleBuilder()
    bundleBuilder.putInt("type", 0)
    ActivityNavigator.startActivityWithExtras(context, AddVehicleActivity::class.java, bundleBuilder.bundle)
    drawerLayout?.closeDrawers()
}

fun getRegion(): String = region

/**
 * On success the list is cached before the picker opens, since showTypePicker reads typeGetList. A
 * failed response leaves the cache as it was and opens nothing.
 */
fun fetchTypeGet(showPicker: Boolean) {
    viewModelScope.launch {
      
        val resp =
            repository.requestWithDialog {
                ApiServiceHolder.apiService.typeGet()
            }
        if (resp.ok()) {
            setTypeGetList(resp.datas)
            if (showPicker) showTypePicker()
        }
    }
}

/**
 * userLiveData is set before getAuthStatusText runs, because that method reads it; the returned
 * user is also persisted through save().
 */
fun fetchUserInfo() {
    viewModelScope.launch {
        val resp =
            repository.requestWithDialog {
                ApiServiceHolder.apiService.getUserInfo()
            }
        if (resp.ok()) {
            userLiveData.value = resp.datas
            resp.data()?.save()
            authStatus.value = getAuthStatusText()
            val type = resp.datas!!.type
        }
    }
}
/**
 * Visible only for type 2 with isCar 1 or 2. For example, type 2 with isCar 0, or type 1 with any
 * isCar, gives GONE.
 */
fun computeVisibility(type: Int, isCar: Int): Int {
    if (type == 2) {
        if (isCar != 1 && isCar != 2) return View.GONE
        return View.VISIBLE
    }
    return View.GONE
}



}
