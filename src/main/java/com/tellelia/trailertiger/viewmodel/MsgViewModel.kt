package com.tellelia.trailertiger.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class MsgViewModel(application: Application) : BRViewModel<BRRepository>(application) {

    //消息分页 不用传入参数
    override fun getApiFunc(): suspend () -> ApiResult<*> {
        // The page is read inside the lambda, so each call uses the repository's current page.
        return {
            ApiServiceHolder.getApiService().msgList(getRepository().getPage())
        }
    }

    fun isRead(data_id: String) {
        viewModelScope.launch {
            if (getRepository().requestWithDialog<Any> {
                    ApiServiceHolder.getApiService().msgRead(data_id)
                }.isSuccess()) {
                // Posted only after the read call succeeds, so a failed request triggers no user
                // data refresh.
                RxBus.get().post("REFRESH_USER_DATA", "")
            }
        }
    }

}
