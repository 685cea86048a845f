/*
 * Supplies the vehicle-management paged request through infoListDriver, passing sixteen empty
 * strings and only the repository's current page.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult

class VehicleManageVModel(application: Application) : BRViewModel<BRRepository>(application) {
    override val apiFunc: suspend() -> ApiResult<*> get() = {
        ApiServiceHolder.apiService.run {
            infoListDriver("", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", repository.page)
        }
    }

}
