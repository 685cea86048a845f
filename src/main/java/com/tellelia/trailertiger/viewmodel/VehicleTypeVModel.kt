/*
 * Loads a paged list of series for the id in brand, using the bindable series search text. reset
 * and the keyboard search action both reload through onStart.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import android.view.inputmethod.EditorInfo
import androidx.databinding.Bindable
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult

class VehicleTypeVModel(application: Application) : BRViewModel<BRRepository>(application) {
    var brand:String? = "" //品牌id

    @Bindable
    open var series :String? = ""//车系搜索
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }

    /**
     * brand and series are read when the lambda runs, so a reload after editing picks up the
     * current text.
     */
    override val apiFunc: suspend() -> ApiResult<*> get() = {
        ApiServiceHolder.apiService.run {
            seriesGet(brand,series,repository.page)
        }
    }


    fun reset() {
        onStart()
    }


    /**
     * The search action reloads the list, but the method returns false in every case, reporting
     * the action as not consumed.
     */
    fun handleAction(actionId: Int): Boolean {
        if (actionId== EditorInfo.IME_ACTION_SEARCH
                )
        {

            onStart()
        }
        return false
    }
}
