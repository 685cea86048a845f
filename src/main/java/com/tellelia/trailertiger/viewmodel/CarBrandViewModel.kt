/*
 * Backs a car brand search: the data-bound keyword is sent to the brand query when the keyboard's
 * search action fires, and a successful result is published to brands for observers.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.model.BrandGet
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch

class CarBrandViewModel(application: Application) : BaseViewModel<BRepository>(application) {

    var brandKeyword: String? = null
        set(value) {
            field = value
            // tell data binding that the keyword changed
            notifyPropertyChanged(14)
        }

    val brands = MutableLiveData<List<BrandGet>>()

    /**
     * 查询品牌数据
     */
    fun loadBrands() {
        // The query runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService
                    .brandGet(brandKeyword)
            }
            // A failed response leaves brands unchanged, so observers keep the previous list.
            if (resp.ok()) {
                brands.value = resp.datas
            }
        }
    }

    /**
     * Other IME actions are ignored, and returning false leaves the event unconsumed so the
     * editor's default handling still runs.
     */
    fun onEditorAction(actionId: Int): Boolean {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            loadBrands()
        }
        return false
    }

    var selectedIndex: Int = 0

    /** The cancel text beside the search box closes the brand list. */
    fun onCancel() {
        (repository.context as Activity).finish()
    }
}
