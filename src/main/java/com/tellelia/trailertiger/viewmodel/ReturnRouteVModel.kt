package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.PublishPathActivity
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.utils.PopupDialogs
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.RxBus

class ReturnRouteVModel(application: Application) : BRViewModel<BRRepository>(application) {
    /**
     * Anchor for the delete confirmation popup. It must be set through setLayout before
     * confirmDelete, because confirmDelete dereferences it with !!.
     */
    private var layout: LinearLayout? = null

    // Loads the route list for the repository's current page
    override fun getApiFunc(): suspend () -> ApiResult<*> {
        return { ApiServiceHolder.apiService.wayList(repository.page) }
    }

    fun setLayout(layout: LinearLayout?) {
        this.layout = layout
    }

    /**
     * The refresh for this position is posted only when the delete request succeeds, so a failed
     * delete leaves the list unchanged.
     */
    fun toDelete(way_id: String, position: Int) {
        viewModelScope.launch {
            val f = repository.requestWithDialog { ApiServiceHolder.apiService.wayDel(way_id) }
            if (f.ok(true)) {
                // Tell the list which position to refresh
                RxBus.get().post("REFRESH_LIST", position.toString())
            }
        }
    }

    /**
     * The delete runs only from the popup's onResult callback, never directly from this call.
     */
    fun confirmDelete(way_id: String, position: Int) {
        PopupDialogs.showTipsPopup(
            repository.context!!,
            "确定删除该路线么",
            layout!!,
            object : StringCallback() {
                override fun onResult(string: String) {
                    toDelete(way_id, position)
                }
            })
    }

    /**
     * The context is cast to Activity so the editor can return a result to it under request code
     * 10086.
     */
    fun openEditor(way_id: String) {
        ActivityNavigator.startActivityForResultWithExtras(
            (repository.context) as Activity, PublishPathActivity::class.java, BundleBuilder()
                .putString("way_id", way_id).bundle, 10086
        )
    }
}
