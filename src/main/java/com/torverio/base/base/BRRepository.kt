/*
 * Loads a paged list for a view that exposes an adapter. requestFirstPage stores the request
 * function and resets page to 1, and requestMore advances page and replays that stored function;
 * both go through requestList. requestList shows a loading page if the call takes over 200 ms. On
 * success it replaces the list for the first page or appends for later pages, then sets the
 * load-more state. On a thrown exception it shows an error state or toast and steps page back, so
 * requestFirstPage must run before requestMore.
 */
package com.torverio.base.base

import com.torverio.base.loading.callback.NoNetworkCallback
import com.torverio.base.loading.callback.ReloadCallback
import com.torverio.base.loading.callback.SuccessCallback2
import com.torverio.base.net.ApiResult
import com.torverio.base.net.Resp
import com.torverio.base.util.error.ErrorMessages
import com.torverio.base.view.AdapterProvider
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

open class BRRepository : BRepository() {

    /**
     * Number of the page last requested; 1 is the first page, and later pages append rather than
     * replace.
     */
    var page = 0
    fun nextPage(): Int {
        return ++page
    }

    /**
     * Kept for requestMore; calling requestMore before requestFirstPage throws because this is
     * still uninitialized.
     */
    private lateinit var apiFunc: suspend () -> ApiResult<*>

    suspend fun <T : ApiResult<*>> requestFirstPage(
            pagable: Boolean,
            apiFunc: suspend () -> T
    ): T {
        this.apiFunc = apiFunc
        page = 1
        return requestList(pagable, apiFunc) as T
    }

    internal suspend fun requestList(
            pagable: Boolean,
            apiFunc: suspend () -> ApiResult<*>
    ): ApiResult<*> {
        // Nullable so the catch block can dispose it even when the exception came before the
        // subscription was assigned.
        var timer: Disposable? = null
        try {
            // 请求超过200毫秒仍未返回时显示加载页
            timer = Observable.timer(
                    200,
                    TimeUnit.MILLISECONDS
            ).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        if (pagable)
                            bView.loadService?.showCallback(ReloadCallback::class.java)
                    }
            val result = apiFunc.invoke()
            // Disposing here cancels the pending 200 ms timer, so fast responses never flash the
            // loading page.
            timer?.dispose()
            if (result.code() == 10) { // 认为离线
                if (pagable) {
                    bView.loadService?.showCallback(SuccessCallback2::class.java)
                } else if (view.isNeedRefresh()) view.refreshing(false)
                // Only sets the fragment's flag; the list is refreshed when the page resumes.
                bView.toLogin()
            } else {
                view.onListReceive(result)
                if (page <= 1) {
                    if (result.empty()) {
                        view.adapter().setList(result.data() as Collection<Nothing>)
                        bView.loadService?.showSuccess()
                    } else {
                        view.adapter().setList(result.data() as Collection<Nothing>)
                        bView.loadService?.showSuccess()
                    }
                } else {
                    view.adapter().addData(result.data() as Collection<Nothing>)
                }
                if (view.isNeedRefresh()) view.refreshing(false)
                // more(page) decides whether load-more stays open (loadMoreComplete) or shows the
                // end marker (loadMoreEnd).
                if (result.more(page)) view.adapter()
                        .loadMoreModule.loadMoreComplete() else view.adapter().loadMoreModule.loadMoreEnd()
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            timer?.dispose()
            if (pagable) bView.loadService?.showCallback(NoNetworkCallback::class.java)
            else if (view.isNeedRefresh())
                view.refreshing(false)
            else view.toast(ErrorMessages.toMessage(e))
            // Rolls page back so the next requestMore retries the same page, e.g. page 3 fails,
            // page becomes 2, and nextPage yields 3 again.
            if (page >= 1) {
                view.adapter().loadMoreModule.loadMoreFail()
                page--
            }
            // Errors are returned as a result with code -12 instead of being rethrown.
            return Resp<Any>(-12, ErrorMessages.toMessage(e))
        }
    }

    suspend fun requestMore(): ApiResult<*> {
        nextPage()
        return requestList(false, apiFunc)
    }

    override val view: AdapterProvider<*>
        get() = bView as AdapterProvider<*>

}
