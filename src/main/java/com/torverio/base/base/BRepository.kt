/*
 * BRepository ties network calls to a BaseView's progress UI, through a suspend path (request and
 * its two shortcuts) and an Rx path (wrapObservable, ThrottledSource, then ThrottledObserver and
 * ThrottleTimerConsumer). Both paths start a 200 ms main-thread timer that shows a LoadSir reload
 * callback or a loading dialog only when it fires before the call ends. When a result, error or
 * completion arrives, they cancel that timer and clear what it showed. A result with code 10 sends
 * the view to login. attachView must run before any request, because bView is lateinit and the UI
 * steps read it.
 */
package com.torverio.base.base

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StringRes
import com.torverio.base.dialog.LoadingDialogHelper
import com.torverio.base.loading.callback.NoNetworkCallback
import com.torverio.base.loading.callback.ReloadCallback
import com.torverio.base.loading.callback.SuccessCallback2
import com.torverio.base.net.ApiResult
import com.torverio.base.net.Resp
import com.torverio.base.navigation.ToastUtils
import com.torverio.base.util.error.ErrorMessages
import com.torverio.base.view.BaseView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

open class BRepository{

    /**
     * Reading this before attachView throws UninitializedPropertyAccessException.
     */
    open lateinit var bView : BaseView

    open fun attachView(view: BaseView) {
        bView = view
    }

    /**
     * Open for overriding; by default it returns bView, so the same attachView rule applies.
     */
    open val view: BaseView get() = bView


    val context: Context get() = view.context()


    suspend fun <T : ApiResult<*>> requestWithDialog(block: suspend () -> T): T {
        return request(true, false, block)
    }

    suspend fun <T : ApiResult<*>> requestWithLoadSir(block: suspend () -> T): T {
        return request(false, true, block)
    }



    /**
     * The block runs in the caller's coroutine, and exceptions are not rethrown. When the flags
     * are checked, withLoadSir is tested first, then withDialog, then the view's refresh state.
     * With both flags false, only the refresh indicator is cleared.
     */
    suspend fun <T : ApiResult<*>> request(withDialog: Boolean = false, @SuppressLint("CheckResult") withLoadSir: Boolean = false, block: suspend () -> T): T {
        var dialog : LoadingDialogHelper? = null
        var timer :Disposable?= null
        try {
            // Fires once after DELAY_REFRESH. If the block takes 150 ms, the dispose below cancels
            // it and nothing is shown. If it takes 500 ms, the UI appears at 200 ms and is cleared
            // afterwards.
            timer = Observable
                    .timer(DELAY_REFRESH.toLong(), TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe{
                        if (withLoadSir) bView.loadService?.showCallback(ReloadCallback::class.java)
                        if (withDialog) {
                            // Assigned only inside the timer callback, so after a fast call it
                            // stays null and the ?. dismiss calls do nothing.
                            dialog = LoadingDialogHelper()
                            dialog?.showDefaultDialog(bView.context())
                        }
                    }
            val t = block()
            timer?.dispose()
            // For code 10, the progress UI is cleared before toLogin. With LoadSir, the view gets
            // SuccessCallback2 instead of showSuccess.
            if (t.code() == 10) {
                if (withLoadSir) bView.loadService?.showCallback(SuccessCallback2::class.java)
                else if (withDialog) dialog?.dismissDialog()
                else if (view.isNeedRefresh()) view.refreshing(false)
                bView.toLogin()
            } else if (withLoadSir) bView.loadService?.showSuccess()
            else if (withDialog) dialog?.dismissDialog()
            else if (view.isNeedRefresh()) view.refreshing(false)
            return t
        } catch (e :Exception) {
            e.printStackTrace()
            timer?.dispose()
            // LoadSir shows NoNetworkCallback without a toast. The refresh case only stops
            // refreshing. Otherwise a toast is shown, after the dialog is dismissed when
            // withDialog is set. All branches return code -12 with the ErrorMessages text.
            return if (withLoadSir) {
                bView.loadService?.showCallback(NoNetworkCallback::class.java)
                // The cast to T is unchecked under erasure, so the caller receives a Resp<Any>
                // whatever T it declared.
                Resp<Any>(-12, ErrorMessages.toMessage(e)) as T
            } else if (!withDialog && view.isNeedRefresh()) {
                view.refreshing(false)
                Resp<Any>(-12, ErrorMessages.toMessage(e)) as T
            } else if (!withDialog) {
                view.toast(ErrorMessages.toMessage(e))
                Resp<Any>(-12, ErrorMessages.toMessage(e)) as T
            } else {
                dialog?.dismissDialog()
                view.toast(ErrorMessages.toMessage(e))
                Resp<Any>(-12, ErrorMessages.toMessage(e)) as T
            }
        }
    }



    /**
     * 包装请求，请求时显示加载对话框
     */
    fun <D, T : ApiResult<D>?> wrapObservable(observable: Observable<T>): Observable<T> {
        // Shows a dialog but no LoadSir callback.
        return wrapObservableWith(observable, false, true)
    }

    /**
     * Observable.create runs ThrottledSource.subscribe again for each subscriber, so each one
     * starts its own request and timer.
     */
    fun <D, T : ApiResult<D>?> wrapObservableWith(observable: Observable<T>, withLoadSir: Boolean, withDialog: Boolean): Observable<T> {
        return Observable
                .create(ThrottledSource(observable, withLoadSir, withDialog))
    }




    private inner class ThrottledSource<T : ApiResult<*>?>(private val observable: Observable<T>, private val withLoadSir: Boolean, private val withDialog: Boolean) : ObservableOnSubscribe<T> {

        @SuppressLint("CheckResult")
        override fun subscribe(emitter: ObservableEmitter<T>) {
            // The one-slot array and the ObjectRef are shared holders. The dialog and timer are
            // created later inside callbacks, yet the observer must reach them to dismiss or
            // dispose them.
            val dialogs =  arrayOfNulls<LoadingDialogHelper>(1)
            val timer = Ref.ObjectRef<Disposable>()
            // throttleFirst drops items arriving within 2000 ms of one that passed. doOnSubscribe
            // starts the progress timer when the request is subscribed.
            var throttled = observable
                    .throttleFirst(DEFAULT_DELAY_REFRESH.toLong(), TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(ThrottleTimerConsumer<T>(timer, dialogs))
            // The stream is bound to the activity's or fragment's lifecycle, so it ends at the
            // matching lifecycle event.
            if (view is com.trello.rxlifecycle3.components.support.RxAppCompatActivity) {
                throttled = throttled
                        .compose((view as com.trello.rxlifecycle3.components.support.RxAppCompatActivity).bindToLifecycle<T>())
            }
            if (view is com.trello.rxlifecycle3.components.support.RxFragment) {
                throttled = throttled
                        .compose((view as com.trello.rxlifecycle3.components.support.RxFragment).bindToLifecycle<T>())
            }
            // The earlier subscribeOn(io) is closest to the source and decides where the request
            // subscribes. observeOn moves every callback to the main thread for UI work.
            throttled
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ThrottledObserver(timer, emitter, dialogs))
        }

        private inner class ThrottledObserver internal constructor(private val timer: Ref.ObjectRef<Disposable>, private val emitter: ObservableEmitter<T>, private val dialogs: Array<LoadingDialogHelper?>) : Observer<T> {

            override fun onSubscribe(d: Disposable) {
                // Disposed by the caller: the request and the timer stop, and what they showed goes.
                emitter.setCancellable {
                    d.dispose()
                    timer.element?.dispose()
                    if (withDialog) dialogs[0]?.dismissDialog()
                    if (view.isNeedRefresh()) view.refreshing(false)
                }
            }

            /**
             * A code 10 result still goes downstream after toLogin. The dialog is left for
             * onComplete to dismiss.
             */
            override fun onNext(result: T & Any) {
                timer.element?.dispose()
                if (result != null && result.code() == 10) {
                    if (withLoadSir) bView.loadService?.showCallback(SuccessCallback2::class.java)
                    bView.toLogin()
                } else {
                    if (withLoadSir) bView.loadService?.showSuccess()
                }
                emitter.onNext(result)
            }

            /**
             * The dialog and refresh indicator are cleared only here, on error or on cancellation.
             */
            override fun onComplete() {
                timer.element?.dispose()
                if (withDialog) dialogs[0]?.dismissDialog()
                if (view.isNeedRefresh()) view.refreshing(false)
                emitter.onComplete()
            }

            /**
             * With withLoadSir set, the view must have a loadService because of the !!. The error
             * is then forwarded to the subscriber.
             */
            override fun onError(e: Throwable) {
                e.printStackTrace()
                timer.element?.dispose()
                if (withLoadSir) bView.loadService!!.showCallback(NoNetworkCallback::class.java) else if (withDialog) {
                    dialogs[0]?.dismissDialog()
                    view.toast(ErrorMessages.toMessage(e))
                } else {
                    view.toast(ErrorMessages.toMessage(e))
                }
                if (view.isNeedRefresh()) view.refreshing(false)
                emitter.onError(e)
            }
        }

        private inner class ThrottleTimerConsumer<T : ApiResult<*>?> internal constructor(private val timer: Ref.ObjectRef<Disposable>, private val dialogs: Array<LoadingDialogHelper?>) : Consumer<Disposable?> {
            override fun accept(disposable: Disposable?) {
                // The timer starts only if the subscription is still live, and it is stored in the
                // shared Ref so the observer can cancel it.
                if (disposable != null && !disposable.isDisposed) {
                    timer.element = Observable
                            .timer(DELAY_REFRESH.toLong(), TimeUnit.MILLISECONDS)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(LoadingTimerConsumer())
                }
            }

            private inner class LoadingTimerConsumer internal constructor() : Consumer<Long> {
                override fun accept(tick: Long) {
                    // Runs 200 ms after subscription when nothing has cancelled the timer. The new
                    // dialog goes into dialogs[0] so later callbacks can dismiss it.
                    if (withLoadSir) bView.loadService!!.showCallback(ReloadCallback::class.java)
                    if (withDialog) {
                        dialogs[0] = LoadingDialogHelper()
                        dialogs[0]!!.showDefaultDialog(bView.context())
                    }
                }
            }
        }
    }

    /**
     * Shows a toast from a string resource using the view's context.
     */
    open fun showToast(@StringRes resId: Int) {
        ToastUtils.showResId(view.context(), resId)
    }

    companion object {
        /**
         * Window in milliseconds for throttleFirst in the Rx path.
         */
        const val DEFAULT_DELAY_REFRESH = 2000
        /**
         * Delay in milliseconds before any progress UI appears, in both paths.
         */
        const val DELAY_REFRESH = 200

    }
}
