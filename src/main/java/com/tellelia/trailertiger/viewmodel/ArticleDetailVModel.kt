/*
 * Fetches an article or a message detail through the API service and posts each successful result
 * into LiveData for the screen to observe. Both loads run in viewModelScope through the
 * repository's requestWithLoadSir wrapper. A response that is not ok posts nothing, so observers
 * keep their previous value.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.model.ArticleInfo
import com.tellelia.trailertiger.model.MsgGet
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import kotlinx.coroutines.launch

class ArticleDetailVModel(application: Application) : BaseViewModel<BRepository>(application) {

    val articleInfo = MutableLiveData<ArticleInfo>()

    val loading2 = MutableLiveData(false)

    val msgInfo = MutableLiveData<MsgGet>()


    fun loadArticleInfo(type: String) {
        viewModelScope.launch {
            repository.requestWithLoadSir { ApiServiceHolder.getApiService().articleInfo(type) }.run {
                if (ok()) {
                    // postValue lets this run off the main thread, and if several posts arrive
                    // before delivery, only the latest one reaches observers.
                    articleInfo.postValue(data())
                }
            }
        }
    }

    fun loadMsgDetails(id: String) {
        viewModelScope.launch {
            repository.requestWithLoadSir { ApiServiceHolder.getApiService().msgGet(id) }.run {
                if (ok()) {
                    msgInfo.postValue(data())
                }
            }
        }
    }
}
