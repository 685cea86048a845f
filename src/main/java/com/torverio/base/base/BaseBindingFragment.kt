/*
 * Base fragment that inflates a data binding, obtains its view model from vmClass(), attaches
 * itself as that model's view and binds the model into the layout, adding a TitleBar when title()
 * is non-null. onViewCreated finds an optional SwipeRefreshLayout, wraps the container in a
 * LoadSir load service, runs the subclass hooks in a fixed order, then calls onReload. onReload
 * starts the view model unless login is required and no user exists. toLogin only raises a flag
 * that onResume consumes to refresh once. Coroutines run on Main under a job cancelled in
 * onDestroy.
 */
package com.torverio.base.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hwangjr.rxbus.RxBus
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.torverio.base.AnimRes
import com.torverio.base.BindingVariables
import com.torverio.base.DefaultColors
import com.torverio.base.ResourceIds
import com.torverio.base.inter.ResponseMarker
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.ToastUtils
import com.torverio.base.view.BaseView
import com.torverio.base.widget.TitleBar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseBindingFragment<VM : BaseViewModel<*>, B : ViewDataBinding> : com.trello.rxlifecycle3.components.support.RxFragment(), BaseView,
    Callback.OnReloadListener, TitleBar.TitleBarDataSource, CoroutineScope {
    // region 变量与初始化
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling its siblings; onDestroy
     * cancels the whole job.
     */
    private val job = SupervisorJob()


    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    protected lateinit var binding: B
    protected lateinit var vm: VM
    override var loadService: LoadService<*>? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Gates vm.onStart in onReload; this class sets it to true before each call to onReload.
     */
    private var isRefresh = true

    protected var titleBar: TitleBar? = null


    open fun __before(savedInstanceState: Bundle?) {
    }

    protected abstract fun binding(inflater: LayoutInflater?, container: ViewGroup?): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, both only when isRxbus() is true.
        register()
    }

    /**
     * 返回视图的容器ID
     *
     * @return 返回视图的容器ID
     */
    open fun provideContainerId(): Int {
        // Returning -1 skips the load service entirely.
        return ResourceIds.container
    }

    open fun exitFromTopAnim(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = binding(inflater, container)
        binding.setLifecycleOwner(this)
        // Scoped to this fragment, so a recreated view reuses the same model instance.
        vm = ViewModelProvider(this).get(vmClass())

        vm.onStop()
        vm.attachView(this)

        // The layout must declare a variable with this binding id for the model to be bound.
        binding.setVariable(BindingVariables.viewModelId, this.vm)
        val root = binding.root
        // The root must be a ViewGroup, otherwise this cast throws.
        val group = root as ViewGroup
        // The default title() returns an empty string, which is non-null, so a TitleBar is added
        // unless a subclass returns null.
        if (title() != null) {
            val titleBar1 = TitleBar(context(), this)

            titleBar = titleBar1
            // Index 0 puts the bar before the layout's existing children.
            group.addView(titleBar, 0)
        }
        return group
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same id as the default container; stays null when no such view exists.
        swipeRefreshLayout = view.findViewById(ResourceIds.container)
        if (swipeRefreshLayout != null) {
            setSwipeRefreshLayoutStyle()
        }
        val container: View? = if (provideContainerId() != -1) {
            view.findViewById(provideContainerId())
        } else {
            null
        }
        if (container != null) {
            // This fragment is the reload listener, so tapping retry on an error page calls
            // onReload.
            loadService = LoadSir.getDefault().register(container, this)
        }
        // Hooks run in this order: __before, initView, listeners, customizeEmptyView, init; the
        // first load follows only after all of them.
        __before(savedInstanceState)
        initView(view)
        listeners()
        customizeEmptyView()
        init(savedInstanceState)
        isRefresh = true
        onReload(view)
    }

    /**
     * RxBus 注册
     */
    open fun register() {
        if (isRxbus()) {
            RxBus.get().register(this)
        }
    }


    /**
     * 页面控件监听
     */
    open fun listeners() {}

    /**
     * 自定义空视图ui配置
     */
    open fun customizeEmptyView() {}

    /**
     * 初始化控件
     *
     * @param view
     */
    open fun initView(view: View) {}

    /**
     * 初始化其他操作
     *
     */
    protected open fun init(paramBundle: Bundle?) {}
    // endregion


    open fun isRxbus(): Boolean {
        return false
    }

    override fun getStr(resId: Int): String {
        return getString(resId)
    }

    open fun getStrArr(resId: Int): Array<String> {
        return resources.getStringArray(resId)
    }


    open fun processCodeOffline() {}
    open fun toast(resId: Int) {
        toast(this.resources.getString(resId))
    }

    override fun toast(message: String?) {
        // Null or empty messages are ignored.
        if (TextUtils.isEmpty(message))
            return
        // Posting to the UI thread lets callers toast from background threads; requireActivity
        // throws if the fragment is detached.
        runOnUi {
            ToastUtils.show(context(), message)
        }
    }

    open fun setStatusBar() {}
    open fun getEdtStr(et: EditText?): String {
        // Throws on a null field; trims every character at or below a space.
        return et!!.text.toString().trim { it <= ' ' }
    }

    override fun backable(): Boolean {
        return true
    }

    override fun rightTextColor(): Int {
        return DefaultColors.textColor
    }

    open fun needLogin(): Boolean {
        return false
    }

    open fun transluent(): Boolean {
        return false
    }


    override fun onResume() {
        super.onResume()
        // Set to 1 by toLogin. On return to the page it resets to 0, then triggers one refresh.
        if (page_status == 1) {
            page_status = 0
            onRefresh()
        }
    }

    override fun toLogin() {
        // Does not navigate; it marks the page so onResume runs onRefresh once.
        page_status = 1
    }

    // 1：已请求登录，回到页面时刷新
    private var page_status = 0

    open fun <T> bundle(clazz: Class<T>?, bundle: Bundle?) {
        ActivityNavigator.startActivityWithExtras(context(), clazz, bundle)
    }

    open fun <T> single(clazz: Class<T>?) {
        ActivityNavigator.startActivity(context(), clazz)
    }

    override fun title(): String? {
        return ""
    }

    override fun titleColor(): Int {
        return DefaultColors.textColor
    }

    override fun titleSize(): Int {
        return 17
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched in this scope.
        job.cancel()
        unRegister()
    }

    open fun finishActivity() {
        requireActivity().onBackPressed()
        requireActivity().overridePendingTransition(0, AnimRes.exitAnim)
    }

    protected open fun vmClass(): Class<VM> {
        return BaseViewModel::class.java as Class<VM>
    }

    /**
     * RxBus 解注册
     */
    open fun unRegister() {
        if (isRxbus()) {
            RxBus.get().unregister(this)
        }
    }

    override fun context(): Context {
        // requireContext throws when the fragment is not attached.
        return this!!.requireContext()
    }

    override fun isNeedRefresh(): Boolean = true


    open fun view(): BaseView = this


    open fun finish() {
        requireActivity().onBackPressed()
    }

    open fun runOnUi(runnable: Runnable) {
        requireActivity().runOnUiThread(runnable)
    }

    open fun coroutine(): CoroutineScope {
        return this
    }


    override fun refreshing(refreshing: Boolean) {
        // Does nothing when the layout has no SwipeRefreshLayout.
        swipeRefreshLayout?.let { it.isRefreshing = refreshing }
    }

    fun setSwipeRefreshLayoutStyle() {
        swipeRefreshLayout?.apply {
            setColorSchemeResources(
                    DefaultColors.colorScheme1,
                    DefaultColors.colorScheme2,
                    DefaultColors.colorScheme3
            )
            setOnRefreshListener { onRefresh() }
            // Pull-to-refresh is enabled only when isNeedRefresh() is true, which is the default.
            isEnabled = isNeedRefresh()
        }
    }

    open fun onRefresh() {
        // Reached from the swipe gesture and from onResume after a login request.
        isRefresh = true
        onReload(null)
    }

    override fun onReload(view: View?) {
        // needLogin() defaults to false, so this branch applies only to subclasses that override
        // it.
        if (needLogin() && (user() == null)) { // 要求登陆，未登陆
            // 执行登陆的代码
            toLogin()
            return
        }
        if (isRefresh) {
            // The view model's onStart issues the first-page request.
            vm.onStart()
        }
    }

    abstract fun user(): ResponseMarker?

    fun setTitle(title: String?) {
        // Does nothing if the fragment has no activity; an empty title hides the subtitle instead
        // of clearing it.
        activity?.runOnUiThread {
            if (titleBar != null) {
                if (!TextUtils.isEmpty(title)) {
                    titleBar!!.tvSub!!.visibility = View.VISIBLE
                    titleBar!!.tvSub!!.text = title
                } else {
                    titleBar!!.tvSub!!.visibility = View.GONE
                }
            }
        }
    }


}
