/*
 * Backs a form that publishes or edits a route: vehicle type, start and end cities, and an
 * earliest and latest start time. loadTypes fills typeList and typeNames from typeGet. loadWayInfo
 * prefills every field for an existing route from guestGet. selectArea and pickTime collect the
 * user's choices through another screen and a date picker. toSure checks the five required values,
 * then sends them with wayId to wayEdit, and on success returns RESULT_OK and finishes the
 * activity held by the repository.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.AreaSelectActivity
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.model.TypeGet
import com.tellelia.trailertiger.utils.LegacyDatePicker
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import kotlinx.coroutines.launch

class PublishPathViewModel(application: Application) : BaseViewModel<BRepository>(application) {

    /**
     * Each shown name is LiveData for the view, while its matching id is a plain field that toSure
     * checks and passes to wayEdit.
     */
    val carTypeName = MutableLiveData<String>("")
    var carTypeId: String? = null
    val startCityName = MutableLiveData<String>("")
    var startCityId: String? = null
    val endCityName = MutableLiveData<String>("")
    var endCityId: String? = null
    val earliestStartTime = MutableLiveData<String>("")
    val latestStartTime = MutableLiveData<String>("")

    /**
     * Names follow typeList order, one per entry; loadTypes clears them before each successful
     * load refills them.
     */
    val typeNames = ArrayList<String>()

    var typeList: List<TypeGet>? = null

    /**
     * Passed as the first argument of wayEdit; nothing in this class changes it, loadWayInfo
     * included, so it stays "0" unless a caller assigns it.
     */
    var wayId:String = "0"
    /**
     * Only selectArea can change this; it holds the last choice passed there and starts at 1.
     */
    var areaChoice: Int = 1
        private set


    fun loadTypes() {
        viewModelScope.launch {

            val response = repository.requestWithDialog {
                ApiServiceHolder.apiService.typeGet()
            }
            when (response.ok()) {
                true -> {
                    typeList = response.datas
                    // The list is cleared only after a successful response, so a failed request
                    // leaves the previous names in place.
                    typeNames.clear()
                    typeList!!.forEach { t->
                       typeNames.add(t.type_name)
                    }
                }
                else -> {}
            }
        }
    }

    fun loadWayInfo(way_id: String) {
        viewModelScope.launch {

            val response = repository.requestWithDialog {
                ApiServiceHolder.apiService.guestGet(way_id)
            }
            when (response.ok()) {
                true -> {
                    // setValue is allowed here because viewModelScope runs on the main thread. Any
                    // field missing from datas is set to null, which blanks that name or id.
                    carTypeName.setValue(response.datas?.type_name)
                    carTypeId = response.datas?.type_id
                    startCityName.setValue(response.datas?.start_city_name)
                    startCityId = response.datas?.start_city
                    endCityName.setValue(response.datas?.end_city_name)
                    endCityId = response.datas?.end_city
                    earliestStartTime.setValue(response.datas?.start_time)
                    latestStartTime.setValue(response.datas?.end_time)

                }
                else -> {}
            }
        }
    }


    fun selectArea(choice: Int) {
        // The choice is stored before navigating, so it is still available when the selected area
        // comes back.
        areaChoice = choice
        val activity = repository.context as Activity
        val bundleBuilder = BundleBuilder()
        bundleBuilder.putInt("chose", 0)
        // the result comes back to the activity under request code 10086
        ActivityNavigator.startActivityForResultWithExtras(activity, AreaSelectActivity::class.java, bundleBuilder.bundle, 10086)
    }

    fun pickTime(pickType:Int){
        LegacyDatePicker.showBirthdayPicker(repository.context, object : StringCallback {
            override fun onResult(time: String) {
                // pickType 1 fills the earliest time and any other value fills the latest. ":00"
                // is appended to whatever string the picker returns.
                if (pickType == 1) {
                    earliestStartTime.setValue(time + ":00")

                } else {
                    latestStartTime.setValue(time+":00")
                }
            }
        })
    }
    fun toSure(){
        // The checks run in a fixed order, and only the first missing value shows a toast; for
        // example, with no vehicle type and no cities, only the vehicle-type message appears.
        if (TextUtils.isEmpty(carTypeId)){
            showToast("\u8bf7\u9009\u62e9\u8f66\u578b")
            return
        }
        if (TextUtils.isEmpty(startCityId)){
            showToast("\u8bf7\u9009\u62e9\u51fa\u53d1\u5730")
            return
        }
        if (TextUtils.isEmpty(endCityId)){
            showToast("\u8bf7\u9009\u62e9\u76ee\u7684\u5730")
            return
        }
        // TextUtils.isEmpty treats both null and the initial "" as missing, so a time counts as
        // chosen only after pickTime or loadWayInfo has set it.
        if (TextUtils.isEmpty(earliestStartTime.value)){
            showToast("\u8bf7\u9009\u62e9\u6700\u65e9\u51fa\u53d1\u65f6\u95f4")
            return
        }
        if (TextUtils.isEmpty(latestStartTime.value)){
            showToast("\u8bf7\u9009\u62e9\u6700\u665a\u51fa\u53d1\u65f6\u95f4")
            return
        }
        viewModelScope.launch {
            val response = repository.requestWithDialog {
                ApiServiceHolder.apiService.wayEdit(wayId,carTypeId,startCityId,endCityId,earliestStartTime.value,latestStartTime.value)
            }
            when(response.ok(true)){
                true->{
                    // The caller receives only RESULT_OK with an empty Intent, so any data it
                    // needs must be reloaded from the server.
                    val intent = Intent()
                    val activity = repository.context as Activity
                    activity.setResult(Activity.RESULT_OK,intent)
                    activity.finish()
                }
                else -> {}
            }
        }

    }



}
