/*
 * Base screen that joins a data-binding layout to its view model, an optional title bar,
 * pull-to-refresh and LoadSir status pages, in a fixed order inside onCreate. A refresh goes from
 * onRefresh to onReload, which either flags a login need or starts the view model. The view
 * model's loading LiveData drives the spinner, and each true value also starts another refresh.
 * Subclasses plug in through binding(), vmClass() and the open hooks, which onCreate calls in
 * turn: __before, initView, listeners, customizeEmptyView and init. Coroutines launched in this
 * scope run on the main thread and are cancelled in onDestroy.
 */
package com.torverio.base.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.githang.statusbar.StatusBarCompat
import com.hwangjr.rxbus.RxBus
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.torverio.base.BR
import com.torverio.base.R
import com.torverio.base.inter.ResponseMarker
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.ToastUtils
import com.torverio.base.navigation.TraceLogger
import com.torverio.base.view.BaseView
import com.torverio.base.widget.TitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity<VM : BaseViewModel<*>, B : ViewDataBinding> :
    RxAppCompatActivity(), BaseView, Callback.OnReloadListener,
    TitleBar.TitleBarDataSource, CoroutineScope {

    lateinit var binding: B
        protected set

    lateinit var vm: VM
        protected set

    /**
     * Set to TO_LOGIN by toLogin and read in onResume; 0 means no refresh is waiting on a login.
     */
    private var loginStatus: Int = 0

    private var imgLeft: View? = null
    private var titleBar: TitleBar? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    override var loadService: LoadService<*>? = null

    /**
     * A single job for the activity's lifetime; cancelling it in onDestroy cancels every coroutine
     * started in this scope, and later launches are cancelled at once.
     */
    private val job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() {
            return Dispatchers.Main + job
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }

        binding = binding()
        // With the activity as lifecycle owner, LiveData bound in the layout updates with this
        // screen's lifecycle.
        binding.lifecycleOwner = this

        // ViewModelProvider keeps the same instance across configuration changes; subclasses whose
        // VM is a subtype must override vmClass so the provider builds that type.
        vm = ViewModelProvider(this).get(vmClass())
        vm.attachView(this)

        vm.onStop()

        __before()

        // The layout must declare a variable named vm for this binding to take effect.
        binding.setVariable(BR.vm, vm)

        val bindingRoot = binding.root as ViewGroup

        // Only layouts with a view of id mRefreshLayout get refresh wiring; for others
        // refreshing() does nothing.
        swipeRefreshLayout = bindingRoot.findViewById(R.id.mRefreshLayout)
        if (swipeRefreshLayout != null) {
            setupSwipeRefresh()
        }

        var loadingRoot: View? = null

        // With the default provideContainerId the status pages cover the refresh layout; if that
        // id is absent, findViewById yields null and LoadSir registers on the whole activity.
        if (provideContainerId() != View.NO_ID) {
            loadingRoot = bindingRoot.findViewById(provideContainerId())
        }

        // The default title() returns an empty string, not null, so a bar is created unless a
        // subclass returns null; it is inserted at index 0 only for LinearLayout or
        // ConstraintLayout roots, and for any other root it is created but never attached.
        title()?.let {
            titleBar = TitleBar(this, this)
            if (bindingRoot is LinearLayout) {
                bindingRoot.addView(titleBar, 0)
            } else if (bindingRoot is ConstraintLayout) {
                bindingRoot.addView(titleBar, 0)
                // A ConstraintLayout child needs an id before a ConstraintSet can constrain it;
                // only its start edge is tied to the parent.
                titleBar!!.id = View.generateViewId()
                val constraintSet = ConstraintSet()
                constraintSet.clone(bindingRoot as ConstraintLayout)
                constraintSet.connect(
                    titleBar!!.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                constraintSet.applyTo(bindingRoot)
            }
        }

        setContentView(bindingRoot)
        setStatusBar()
        register()

        // Runs after setContentView so the content is already in place; this activity is the
        // reload listener, so tapping a status page calls onReload.
        loadService =
            if (loadingRoot == null) LoadSir.getDefault()
                .register(this, this) else LoadSir.getDefault()
                .register(loadingRoot, this)


        initView(bindingRoot)
        listeners()
        customizeEmptyView()
        init(savedInstanceState)
        // The first load starts here, before the loading observer is attached.
        onRefresh()
        observeRefreshing()
    }

    private fun observeRefreshing() {
        // A true value shows the spinner and starts a refresh; false only hides the spinner.
        vm.loading.observe(this, Observer { b: Boolean ->
            refreshing(b)
            if (b) {
                onRefresh()
            }
        })
    }

    open fun customizeEmptyView() {}
    protected open fun init(savedInstanceState: Bundle?) {}

    protected abstract fun binding(): B

    protected open fun vmClass(): Class<VM> = BaseViewModel::class.java as Class<VM>

    open fun __before() {}

    /**
     * listeners() relies on this lookup having run first.
     */
    open fun initView(root: View?) {
        imgLeft = findViewById(R.id.img_left)
    }

    open fun listeners() {
        imgLeft?.setOnClickListener { finishActivity() }
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineContext.cancel()
        unRegister()
    }

    override fun backable(): Boolean {
        return true
    }

    open fun user(): ResponseMarker? {
        return null
    }

    override fun toLogin() {
        loginStatus = TO_LOGIN
    }

    override fun onResume() {
        super.onResume()
        TraceLogger.logPage(javaClass.canonicalName)
        // TO_LOGIN is consumed once: the flag is cleared, then one refresh on return to this
        // screen (which sets it again if the user is still not logged in).
        when (loginStatus) {
            TO_LOGIN -> {
                loginStatus = 0
                onRefresh()
            }
            else -> {
            }
        }
    }

    companion object {
        const val TO_LOGIN = 1
    }

    open fun needLogin(): Boolean {
        return false
    }

    override fun context(): Context {
        return this
    }

    override fun toast(str: String?) {
        // Null or empty text is ignored; posting through runOnUi lets background threads call
        // this.
        if (!TextUtils.isEmpty(str)) {
            runOnUi { ToastUtils.show(context(), str) }
        }
    }

    override fun getStr(strId: Int): String {
        return getString(strId)
    }

    open fun getStrArr(arrId: Int): Array<String> {
        return resources.getStringArray(arrId)
    }

    open fun toast(i: Int) {
        toast(resources.getString(i))
    }

    // Trims leading and trailing characters up to and including the space character
    open fun getEdtStr(edt: EditText?): String {
        // edt must not be null. Every character with code 32 or below counts as blank: for " ab ",
        // st moves to 1 and end drops to 2, giving "ab"; all-blank or empty text yields an empty
        // string.
        val s = edt!!.text.toString()
        var st = 0
        var end = s.length - 1
        var beginTrim = false
        while (st <= end) {
            val value = if (beginTrim) s[end] else s[st]
            val sign = value.toInt() <= 32

            if (!beginTrim) {
                if (!sign) {
                    beginTrim = true
                } else {
                    st++
                }
            } else {
                if (!sign) {
                    break
                } else {
                    end -= 1
                }
            }
        }

        return s.subSequence(st, end + 1).toString()
    }

    open fun <T> single(aClass: Class<T>) {
        ActivityNavigator.startActivity(context(), aClass)
    }

    open fun <T> bundle(aClass: Class<T>, bundle: Bundle?) {
        ActivityNavigator.startActivityWithExtras(context(), aClass, bundle)
    }

    override fun title(): String? {
        return ""
    }

    open fun runOnUi(runnable: Runnable) {
        // On the UI thread the runnable runs at once; otherwise it is posted to it.
        runOnUiThread(runnable)
    }

    open fun transluent(): Boolean {
        return false
    }

    open fun setStatusBar() {
        if (transluent()) {
            QMUIStatusBarHelper.translucent(this)
        } else {
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"))
        }

    }

    open fun register() {
        // register and unRegister both check isRxbus, so it must return the same value in onCreate
        // and onDestroy.
        if (isRxbus()) RxBus.get().register(this)
    }

    open fun unRegister() {
        if (isRxbus()) RxBus.get().unregister(this)
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout?.setOnRefreshListener { onRefresh() }
        swipeRefreshLayout?.setColorSchemeResources(
            R.color.base_main,
            R.color.base_colorAccent,
            R.color.base_primary_dark
        )
        swipeRefreshLayout?.setOnRefreshListener { onRefresh() }
        // The pull gesture works only while isNeedRefresh() is true; a pull calls onRefresh.
        swipeRefreshLayout?.isEnabled = isNeedRefresh()
    }


    open fun isRxbus(): Boolean {
        return false
    }

    open fun view(): BaseView {
        return this
    }

    open fun coroutine(): CoroutineScope {
        return this
    }

    open fun onRefresh() {
        onReload(null)
    }

    /**
     * Returning View.NO_ID makes LoadSir register on the whole activity.
     */
    open fun provideContainerId(): Int = R.id.mRefreshLayout

    override fun refreshing(b: Boolean) {
        swipeRefreshLayout?.isRefreshing = b
    }

    override fun backDrawable(): Int {
        return super<TitleBar.TitleBarDataSource>.backDrawable()
    }

    override fun onReload(v: View?) {
        // A screen that needs login with no user() only gets the login flag, which onResume turns
        // into one retry; otherwise the view model starts loading.
        if (needLogin() && user() == null) {
            toLogin()
            return
        }
        vm.onStart()
    }

    override fun titleSize(): Int {
        return 17
    }

    override fun titleColor(): Int {
        return R.color.base_title_text
    }

    override fun bgColor(): Int {
        return super<TitleBar.TitleBarDataSource>.bgColor()
    }

    override fun rightTextColor(): Int {
        return R.color.base_title_text
    }

    /**
     * Writes to the bar's secondary text view and hides it when the text is null or empty; does
     * nothing when no bar was created.
     */
    fun setTitle(title: String?) {
        runOnUiThread {
            titleBar?.let {
                if (!TextUtils.isEmpty(title)) {
                    it.tvSub?.visibility = View.VISIBLE
                    it.tvSub?.text = title
                } else {
                    it.tvSub?.visibility = View.GONE
                }
            }
        }
    }

    override fun finish() {
        super.finish()
    }

    open fun finishActivity() {
        onBackPressed()
        // The slide-to-top exit is applied only when exitFromTopAnim() is true, right after
        // onBackPressed, so that it replaces the default transition.
        if (exitFromTopAnim()) overridePendingTransition(R.anim.base_enter_stay, R.anim.base_exit_to_top)
    }

    open fun exitFromTopAnim(): Boolean {
        return false
    }

    override fun isNeedRefresh(): Boolean {
        return true
    }

    open fun processCodeOffline() {

    }

    /**
     * Null only when title() returned null during onCreate.
     */
    fun titleBar(): TitleBar? {
        return titleBar
    }
}
