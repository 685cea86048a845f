package com.tellelia.lookimg.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torverio.base.base.BRepository
import com.torverio.base.base.BaseViewModel

/**
 * One image page's view model: text is the address of the image shown.
 */
class ImageViewModel(application: Application) : BaseViewModel<BRepository>(application) {
    val text = MutableLiveData<String>()
}
