/*
 * Loads one page of areas under parentId. Set parentId before reloading to list the children of
 * another area.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult

class AreaSelectVModel(application: Application) : BRViewModel<BRRepository>(application) {
    var parentId:String = "0"
    override val apiFunc: suspend () -> ApiResult<*> get() = {
        ApiServiceHolder.apiService.getArea(parentId,repository.page)
    }


}
