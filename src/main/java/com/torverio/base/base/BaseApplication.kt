/*
 * Sets up process-wide services once, in the app's main process only. There it stores the
 * singleton, then sets up MMKV storage, the RxJava error handler and LoadSir's status pages before
 * the subclass's initAppExtras runs. In any other process none of this happens, and every static
 * accessor returns null.
 */
package com.torverio.base.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.tencent.mmkv.MMKV
import com.torverio.base.loading.callback.EmptyCallback
import com.torverio.base.loading.callback.ErrorCallback
import com.torverio.base.loading.callback.LoadingCallback
import com.torverio.base.loading.callback.NoNetworkCallback
import com.torverio.base.loading.callback.ReloadCallback
import com.torverio.base.loading.callback.SuccessCallback2
import com.torverio.base.loading.callback.TimeoutCallback
import com.torverio.base.model2.ItemProvider
import io.reactivex.plugins.RxJavaPlugins

abstract class BaseApplication : Application(), ItemProvider {

    companion object {
        private var instance: BaseApplication? = null

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun getCurrent() = instance

        @JvmStatic
        fun obtainInstance() = instance

        @JvmStatic
        fun getItemProvider(): ItemProvider? = instance
    }

    override fun onCreate() {
        super.onCreate()

        // The main process is the one whose name equals the package name; isMainProcess finds it
        // by matching this pid in the running process list.
        if (isMainProcess()) {
            // Set first so that initAppExtras and later code can reach the application through the
            // accessors.
            instance = this
            initHooks()

            initMmkv()
            initRxErrorHandler()
            initLibraries()
            initLoadSir()
            initAppExtras()
        }
    }

    protected abstract fun initAppExtras()

    private fun initLibraries() {
    }

    private fun initRxErrorHandler() {
        // RxJava errors that cannot reach a subscriber are printed instead of crashing the thread.
        RxJavaPlugins.setErrorHandler(PrintStackConsumer)
    }

    private fun initMmkv() {
        val mmkvRootDir = MMKV.initialize(this)
        println("mmkv root: $mmkvRootDir")
    }

    private fun initLoadSir() {
        LoadSir.beginBuilder()
            .addCallback(TimeoutCallback())
            .addCallback(ErrorCallback())
            .addCallback(ReloadCallback())
            .addCallback(NoNetworkCallback())
            .addCallback(EmptyCallback())
            .addCallback(SuccessCallback2())
            .addCallback(LoadingCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
    }

    private fun isMainProcess(): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = packageName
        val myPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    private fun initHooks() {

    }

}
