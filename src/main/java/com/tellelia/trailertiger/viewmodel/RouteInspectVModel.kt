/*
 * Backs a screen that offers a service: fetchData loads its details, including a cost, the user
 * toggles agreement, and submit sends the choice back to the calling activity. Without agreement,
 * submit only shows a toast. With agreement, it relies on serviceGet having loaded and on
 * repository.context being the hosting Activity, which it finishes with RESULT_OK.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.trailertiger.activity.ArticleDetailActivity
import com.tellelia.trailertiger.model.ServiceGet
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel
import com.torverio.base.navigation.ActivityNavigator
import kotlinx.coroutines.launch

class RouteInspectVModel(application: Application) : BaseViewModel<BRepository>(application) {
    /**
     * Starts false, so submit refuses until toggleAgreed flips it; the non-null initial value lets
     * toggleAgreed and submit force-unwrap it.
     */
    val agreed = MutableLiveData<Boolean>(false)
    val submitEnabled = MutableLiveData<Boolean>(true)
    val serviceGet = MutableLiveData<ServiceGet>()

    fun fetchData() {
        viewModelScope.launch {
            val resp = repository.requestWithDialog {
                ApiServiceHolder.apiService.serviceGet("1")
            }
            if (resp.ok()) {
                serviceGet.value = resp.datas
            }
        }
    }

    fun openArticle() {
        ActivityNavigator.startActivityWithExtras(
            repository.context,
            ArticleDetailActivity::class.java, Bundle().apply { putString("type", "7") }
        )

    }

    fun toggleAgreed() {
        agreed.value = !agreed.value!!
    }

    fun submit() {
        if (agreed.value!!) {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putInt("is_inspect", 1)
            // Throws if fetchData has not yet succeeded, since serviceGet has no initial value.
            bundle.putString("cost", serviceGet.value!!.cost)
            intent.putExtras(bundle)
            val activity = repository.context as Activity
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } else {
            showToast("请勾选协议")
        }
    }
}
