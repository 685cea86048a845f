/*
 * Loads amount-chart data for one account over a date range and publishes it through LiveData. The
 * search key, the date-range picker and refresh all lead to fetchInfo. fetchInfo reads the current
 * accountId, startDate and endDate, so these must be set before it runs. The picker callback puts
 * the shown range text in textLiveData, splits it into start and end dates, then fetches.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.model.IconData
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tellelia.trailertiger.utils.timechoice.DateRangePicker
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import kotlinx.coroutines.launch

class AccountAnalysisViewModel(application: Application) :
    BaseViewModel<BRepository>(application) {
    var accountId: String? = null
    var startDate = ""
    var endDate = ""

    fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fetchInfo()
        }
        // Returning false leaves the editor action unconsumed, so the editor's default handling
        // still runs after the search starts.
        return false
    }

    fun selectDateRange() {
        DateRangePicker.showDatePicker(repository.context!!, object : StringCallback {
            override fun onResult(result: String?) {
                textLiveData.value = result
                // The picker result is expected as start至end: index 0 becomes startDate and index
                // 1 becomes endDate.
                val split = result!!.split("至")
                startDate = split[0]
                endDate = split[1]
                fetchInfo()
            }
        })
    }

    val iconLiveData = MutableLiveData<IconData>()

    fun fetchInfo() {
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.amountLine(startDate, endDate, accountId)
            }
            // iconLiveData changes only on a successful response, so a failed request leaves the
            // previous chart data in place.
            if (resp.ok()) {
                iconLiveData.value = resp.data()
            }
        }
    }

    val textLiveData = MutableLiveData<String>()

    fun refresh() {
        fetchInfo()
    }
}
