package com.torverio.base.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.torverio.base.net.ApiResult

/**
 * A list screen: the adapter that a paged repository fills, and the hook that sees each page.
 */
interface AdapterProvider<A : BaseQuickAdapter<*, *>> : BaseView {
    fun adapter(): A
    fun onListReceive(res: ApiResult<*>)
}
