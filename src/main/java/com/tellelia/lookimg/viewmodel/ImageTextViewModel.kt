package com.tellelia.lookimg.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel

/**
 * The image pager's view model: text is the page indicator ("2/5").
 */
class ImageTextViewModel(application: Application) : BaseViewModel<BRepository>(application) {
    val text = MutableLiveData<String>()
}
