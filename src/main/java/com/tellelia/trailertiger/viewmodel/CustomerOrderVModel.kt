/*
 * Holds the filter state for a customer order list screen and sends it to the order-count and type
 * endpoints. Filter values are kept in three ways: LiveData, plain vars, and properties that
 * notify data binding through BR ids. updateFilterColor reads these values to decide whether a
 * filter is active and tints filterView. loadOrderCount sends the current searchBean and publishes
 * the counts. loadTypeGet fetches the type list once, and showTypeOrLoad reuses that cached list
 * for showTypeDialog. resetFilters clears the fields and restores the neutral colour.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.BR
import com.tellelia.trailertiger.callback.TwoStringCallback
import com.tellelia.trailertiger.model.OrderCount
import com.tellelia.trailertiger.model.SelectData
import com.tellelia.trailertiger.model.TypeGet
import com.tellelia.trailertiger.model.bean.SearchBean
import com.tellelia.trailertiger.utils.SelectDialogHelper
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tellelia.trailertiger.view.InputTextWatcher
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch

class CustomerOrderVModel(application: Application) : BaseViewModel<BRepository>(application) {
    /**
     * True while any filter is set; updateFilterColor recomputes it, while showTypeDialog and
     * resetFilters set it directly.
     */
    val filterActive = MutableLiveData(false)


    /**
     * The view tinted to show filter state; while null, every colour change is skipped.
     */
    var filterView: TextView? = null

    var keyword = ""
    var cityOut = ""
    var proOut = ""
    var cityIn = ""


    val keywordLive = MutableLiveData<String>()
    val keywordSuggest = MutableLiveData<String>()

    val typeName = MutableLiveData("")
    var typeId = ""


    val timeFilter = MutableLiveData("")
    val priceFilter = MutableLiveData("")
    val sortFilter = MutableLiveData("")
    var orderType = ""
    var typeList: List<TypeGet>? = null
    /**
     * -1 means no sort option is selected, the value resetFilters restores.
     */
    val sortIndex = MutableLiveData(-1)


    fun setSortIndex(position: Int) {
        sortIndex.value = position
    }


    val searchBean = MutableLiveData<SearchBean>()


    val orderCountData = MutableLiveData<OrderCount>()

    fun loadOrderCount(type: String) {
        // "-1" means no sort direction was chosen
        var asc: String? = ""
        // A null searchBean or an asc of "-1" leaves asc as the empty string, so "1" is sent as
        // "1" but "-1" is sent as "".
        if (searchBean.value != null) {
            if (searchBean.value!!.asc != "-1") {
                asc = searchBean.value!!.asc
            }
        }

        viewModelScope.launch {
            val call = repository.requestWithDialog {
                // With a null bean, every query field except type and asc is passed as null.
                val bean = searchBean.value
                ApiServiceHolder.apiService.orderCount(
                    type,
                    bean?.k,
                    bean?.city_out,
                    bean?.city_in,
                    bean?.pro_out,
                    bean?.pro_in,
                    bean?.type_id,
                    bean?.s_time1,
                    bean?.s_time2,
                    bean?.mileage1,
                    bean?.mileage2,
                    bean?.price1,
                    bean?.price2,
                    bean?.sort,
                    asc
                )
            }
            // Only a successful call replaces orderCountData, so a failure leaves the previous
            // counts showing.
            if (call.ok()) {
                orderCountData.value = call.datas
            }
        }
    }


    /**
     * Caches the result in typeList; showDialog true opens the picker once the list arrives, which
     * is how showTypeOrLoad uses it.
     */
    fun loadTypeGet(showDialog: Boolean) {

        viewModelScope.launch {
            val call = repository.requestWithDialog {
                ApiServiceHolder.apiService.typeGet()
            }

            if (call.ok()) {
                typeList = call.datas
                if (showDialog) {

                    showTypeDialog()
                }
            }
        }
    }


    fun updateFilterColor() {

        // Any single non-empty value marks filters active (TextUtils.isEmpty counts null as
        // empty); for example, only priceFilter set gives true.
        if (
            !TextUtils.isEmpty(startPro) ||
            !TextUtils.isEmpty(endPro) ||
            !TextUtils.isEmpty(selectedType) ||
            !TextUtils.isEmpty(startCity) ||
            !TextUtils.isEmpty(endCity) ||
            !TextUtils.isEmpty(keyword) ||
            !TextUtils.isEmpty(proOut) ||
            !TextUtils.isEmpty(typeId) ||
            !TextUtils.isEmpty(timeFilter.value) ||
            !TextUtils.isEmpty(priceFilter.value) ||
            !TextUtils.isEmpty(sortFilter.value) ||
            !TextUtils.isEmpty(startPro)
        ) {
            filterActive.value = true
        } else {
            filterActive.value = false
        }

        // Dark text when no filter is active, orange when one is.
        if (!filterActive.value!!) {
            filterView?.setTextColor(Color.parseColor("#28292A"))
        } else {
            filterView?.setTextColor(Color.parseColor("#F8722C"))
        }
    }


    /**
     * Needs typeList and repository.context to be non-null, or the !! operators throw; each
     * TypeGet becomes a SelectData of its id and name.
     */
    fun showTypeDialog() {
        val list = ArrayList<SelectData>()
        typeList!!.forEach { t ->
            list.add(SelectData(t.type_id, t.type_name))
        }
        SelectDialogHelper.showSelectDialog(repository.context!!, list, object : TwoStringCallback {
            override fun onResult(id: String?, name: String?) {
                // A selection marks the filter active directly, without rechecking the other
                // fields through updateFilterColor.
                typeId = id.toString()
                typeName.value = name

                filterView?.setTextColor(Color.parseColor("#F8722C"))
                filterActive.value = true
            }
        })

    }

    /**
     * A null or empty cache triggers a fetch that then opens the dialog itself.
     */
    fun showTypeOrLoad() {
        if (typeList != null && typeList!!.isNotEmpty()) {

            showTypeDialog()
        } else {
            loadTypeGet(true)
        }
    }

    /**
     * Each of these setters notifies data binding with its matching BR id, so bound views refresh
     * when the value changes in code.
     */
    var startCity: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.startCity)
        }
    var endCity: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.endCity)
        }
    var startPro: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.startPro)
        }
    var endPro: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.endPro)
        }


    var selectedType: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedType)
        }


    /**
     * Recomputes filter state and colour after every text edit.
     */
    val textWatcher = object : InputTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            updateFilterColor()
        }
    }

    fun resetFilters() {
        // 重置所有筛选条件
        startCity = ""
        endCity = ""
        startPro = ""
        endPro = ""
        selectedType = ""
        typeName.value = ""
        typeId = ""
        keywordLive.value = ""
        keywordSuggest.value = ""
        keyword = ""
        cityOut = ""
        proOut = ""
        cityIn = ""
        timeFilter.value = ""
        priceFilter.value = ""
        sortFilter.value = ""
        orderType = ""
        // Restores the no-sort marker.
        sortIndex.value = -1


        filterView?.setTextColor(Color.parseColor("#28292A")) // 清除颜色变化
        // Set directly instead of calling updateFilterColor, since every field it checks has just
        // been emptied.
        filterActive.value = false
    }
}
