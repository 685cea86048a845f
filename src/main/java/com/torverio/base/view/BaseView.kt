package com.torverio.base.view

import android.content.Context
import com.kingja.loadsir.core.LoadService

/**
 * What a repository and a view model need of the screen they serve.
 */
interface BaseView : PageView {
    override fun context(): Context
    override fun toast(str: String?)
    fun getStr(strId: Int): String
    fun toLogin()
    fun refreshing(b: Boolean)
    fun isNeedRefresh(): Boolean
    var loadService: LoadService<*>?
}
