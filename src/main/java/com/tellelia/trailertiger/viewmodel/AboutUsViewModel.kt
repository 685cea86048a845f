package com.tellelia.trailertiger.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.CallServiceActivity
import com.tellelia.trailertiger.model.ArticleInfo
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import kotlinx.coroutines.launch

class AboutUsViewModel(application: Application) :
    BaseViewModel<BRepository>(application) {
    /**
     * Read once when the view model is built; it is null when User.get() returns null.
     */
    val kfMobile = MutableLiveData(User.get()?.kf_mobile)
    val articleInfo = MutableLiveData<ArticleInfo?>()

    fun getInfo(type: String) {
        viewModelScope.launch {
            val res = repository.requestWithLoadSir {
                ApiServiceHolder.getInstance().articleInfo(type)
            }
            // Only a successful response updates articleInfo, so a failed request keeps the
            // previous value.
            if (res.ok()) {
                articleInfo.setValue(res.data())
            }
        }
    }

    fun callService() {
        ActivityNavigator.startActivity(repository.context, CallServiceActivity::class.java)
    }
}
