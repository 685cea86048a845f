/*
 * Backs the driver home list and builds its paged request in apiFunc from the searchBean filters,
 * orderBy, orderDirection and the repository page. The other methods open related screens through
 * ActivityNavigator. infoStatus is read once from the stored user's is_info when the ViewModel is
 * created.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.tellelia.trailertiger.activity.DriverCertificationActivity
import com.tellelia.trailertiger.activity.DriverSenBillActivity
import com.tellelia.trailertiger.activity.ReceiveDetailsActivity
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.model.bean.SearchBean
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.net.ApiResult

class HomeDriverVModel(application: Application) : BRViewModel<BRRepository>(application) {

    val infoStatus: MutableLiveData<Int?> = MutableLiveData(User.get()?.is_info)
  val searchBean = MutableLiveData<SearchBean>()
    fun openDriverCertification() {
        ActivityNavigator.startActivity(repository.context, DriverCertificationActivity::class.java)
    }
    var orderBy=""
    var orderDirection=""
    fun openReceiveDetails(item: OrderList) {
        // The order travels as a Gson JSON string under "data", alongside "type" set to "0".
        ActivityNavigator.startActivityWithExtras(repository.context, ReceiveDetailsActivity::class.java, Bundle().apply {
            putString("data", Gson().toJson(item))
            putString("type", "0")
        })
    }

    fun openDriverSendBill() {
        ActivityNavigator.startActivity(repository.context, DriverSenBillActivity::class.java)
    }

    /**
     * asc is worked out each time the getter is read, but the filters are read from searchBean
     * only when the returned lambda runs. A value of "-1" is sent as an empty string, and a null
     * searchBean also gives an empty asc.
     */
    override val apiFunc: suspend() -> ApiResult<*> get() {

        // 排序值为 "-1" 时不传
        var asc: String? = ""
        if (searchBean.value != null) {
            if (searchBean.value!!.asc != "-1") {
                asc = searchBean.value!!.asc
            }
        }
        return {
            ApiServiceHolder.apiService.run {
                // When searchBean holds no value, every filter argument passes through this?. as
                // null.
                searchBean.value.run {
                    infoListDriver(this?.k,
                        this?.city_out,
                        this?.city_in,
                        this?.pro_out,
                        this?.pro_in,
                        this?.type_id,
                        this?.s_time1,
                        this?.s_time2,
                        this?.mileage1,
                        this?.mileage2,
                        this?.price1,
                        this?.price2,
                        this?.sort, asc, orderBy,
                        orderDirection,
                        repository.page)
                }
            }
        }

    }

    /**
     * ("A","B") gives "A-B", (null,"B") gives "-B", and ("A",null) or ("A","") gives "A".
     */
    fun joinWithDash(s1: String?, s2: String?): String {

       var s= s1?:""
            return if (!TextUtils.isEmpty( s2)){
                    s+"-"+s2
            }else{
              "$s"
            }

    }
}
