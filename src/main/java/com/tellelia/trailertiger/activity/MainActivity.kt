/*
 * MainActivity is the main screen: it hosts two tab fragments and two side drawers, one for the
 * user profile and one for search filters. On start it asks for permissions, builds the fragments
 * and fetches the user. The user observer then picks a tab by user type, starts location tracking
 * for type 1, reconnects the web socket and registers push topics. Filter controls write into the
 * view model, and the search buttons send those values as a SearchBean on the SEARCH_REFRESH bus
 * tag. The `type` field links the area buttons, onActivityResult and the drawer listener, which
 * pause and resume refreshing around the area picker through STOP_REFRESH.
 */
package com.tellelia.trailertiger.activity

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.mixpush.core.GetRegisterIdCallback
import com.mixpush.core.MixPushClient
import com.mixpush.core.MixPushPlatform
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.callback.ThreeStringCallback
import com.tellelia.trailertiger.callback.TwoStringCallback
import com.tellelia.trailertiger.databinding.ActivityMainBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.fragment.HomeCustomFragment
import com.tellelia.trailertiger.fragment.HomeDriverFragment
import com.tellelia.trailertiger.model.SelectData
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.model.bean.SearchBean
import com.tellelia.trailertiger.socket.message.SocketRequests
import com.tellelia.trailertiger.utils.CurrentLocationUtils
import com.tellelia.trailertiger.utils.DatePickerHelper
import com.tellelia.trailertiger.utils.SelectDialogHelper
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tellelia.trailertiger.viewmodel.MainViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.DimenUtils
import com.torverio.base.navigation.KeyEventHelper
import com.torverio.update.manager.UpdateManager
import com.zhangke.websocket.WebSocketHandler
import com.qmuiteam.qmui.kotlin.onClick
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.RxBus
import com.githang.statusbar.StatusBarCompat
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager

/**
 * The overridden hooks give BaseActivity the view model class, the inflated binding, no title, and
 * true for both isRxbus and transluent.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    private val TAG = "MIXPUSH" // 推送标签

    companion object {
        /**
         * This sits in the companion, so it is one value shared by all instances; onResume sets it
         * true and onPause sets it false.
         */
        private var isForeground = false
    }


    /**
     * True only during the 1.5 second window after a first back press; a second press inside the
     * window exits.
     */
    private var isExit = false
    /**
     * Records which area button opened the picker: 0 for none, 1 for butSearchOut, 2 for
     * butSearchIn. onActivityResult reads it to choose which view model fields get the picked
     * code, and closing the drawer resets it to 0.
     */
    var type = 0
    /**
     * Once initFragments runs, index 0 is HomeDriverFragment and index 1 is HomeCustomFragment;
     * switchTab uses these indices in the tags "tab_0" and "tab_1".
     */
    var fragments: Array<Fragment?> = arrayOf() // 保存所有Fragment实例


    override fun vmClass(): Class<MainViewModel> = MainViewModel::class.java
    override fun binding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)
    override fun title(): String? = null
    override fun isRxbus(): Boolean {
        return true
    }

    override fun transluent(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"))

        // The view model gets the drawer so that its own logic can act on it.
        vm.setDrawerLayout(binding.drawerLayout)
        // The status bar spacer is sized here, before any permission dialog appears.
        adjustStatusBarHeight()

        lifecycleScope.launch {
            // initFragments runs only when the result is a PermissionResult.PermissionGranted; otherwise fragments stays
            // empty.
            if (PermissionManager.requestPermissions(
                    this@MainActivity,
                    1,
                    *arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.READ_PHONE_STATE"
                    )
                ) is PermissionResult.PermissionGranted
            ) {
                // 权限已授予
                initFragments()
            }

            // These run only after the permission request above resolves, whatever its result, so
            // initFragments has already run by then if access was granted.
            vm.fetchUserInfo()
            vm.fetchTypeGet(false)
            // The listener is attached only after the permission dialog resolves, and only the
            // close event does anything.
            binding.drawerLayout.setDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerOpened(drawerView: View) {

                }

                override fun onDrawerClosed(drawerView: View) {
                    // A nonzero type means the drawer is closing after an area button sent
                    // STOP_REFRESH "1". Example: butSearchIn sets type to 2, then closing the
                    // drawer posts "0" and sets type back to 0.
                    if (type != 0) {
                        RxBus.get().post("STOP_REFRESH", "0")
                        type = 0
                    }
                }

                override fun onDrawerStateChanged(newState: Int) {

                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                }


            })

            // This nested coroutine issues a second, storage-only permission request separately
            // from the first, and checks for updates only if that request is granted.
            lifecycleScope.launch {
                if (PermissionManager.requestPermissions(
                        this@MainActivity,
                        1,
                        *arrayOf(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                        )
                    ) is PermissionResult.PermissionGranted
                ) {
                    UpdateManager.checkUpdate(false)
                }
            }

        }


        // The observer runs on every user value, including values set by fetchUserInfo and by
        // setRefreshUser, and it skips null values.
        vm.getUserLiveData().observe(this, Observer {

            if (it == null) return@Observer
            // 判断用户类型并进行相应操作
            if (it?.type == 1) {
                // User type 1 shows tab 0 and starts location tracking; every other type shows tab
                // 1 and gets no tracking.
                switchTab(0)
                currentLocation()

            } else {
                switchTab(1)
            }


            // Each user emission reconnects the socket and registers for push again.
            WebSocketHandler.getDefault().reconnect()
            // This cannot be null here, because null values returned above.
            val user = it!!
            MixPushClient.getInstance().register(this)
            MixPushClient.getInstance().getRegisterId(
                this,
                object : GetRegisterIdCallback() {
                    override fun callback(platform: MixPushPlatform?) {
                        Log.e("GetRegisterIdCallback", "notification $platform")
                        // The platform's name and registration id are sent under two topics, one
                        // per uid and one per user type. Example: uid 42 and type 1 give "XBTC_42"
                        // and "XBTC_1". If platform is null, both values go through as null.
                        lifecycleScope.launch {
                            vm.repository.request {
                                ApiServiceHolder.apiService.addPushTopic(
                                    "XBTC_" + user.uid,
                                    platform?.getPlatformName(),
                                    platform?.getRegId()
                                )
                            }
                            vm.repository.request {
                                ApiServiceHolder.apiService.addPushTopic(
                                    "XBTC_" + user.type,
                                    platform?.getPlatformName(),
                                    platform?.getRegId()
                                )
                            }
                        }
                    }
                })


        })


    }

    /**
     * The flag ensures the channel is created at most once per activity instance.
     */
    var isCreateChannel = false
    private var notificationManager: NotificationManager? = null

    /**
     * This builds the foreground notification that currentLocation passes to
     * enableBackgroundLocation. On Android O and later it uses a channel whose id is the package
     * name; older versions use the builder without a channel.
     */
    @SuppressLint("NewApi")
    private fun buildNotification(): Notification {
        val builder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (null == notificationManager) {
                notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            // The package name is used as the channel id, and the same id is passed to the
            // builder, so the notification posts to the channel created just above.
            val channelId = packageName
            if (!isCreateChannel) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.setShowBadge(true)
                notificationManager!!.createNotificationChannel(notificationChannel)
                isCreateChannel = true
            }
            builder = Notification.Builder(applicationContext, channelId)
        } else {
            builder = Notification.Builder(applicationContext)
        }
        // 点击通知后打开应用的启动页面
        builder
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(resources.getString(R.string.app_name)).setContentIntent(
                PendingIntent.getActivity(
                    context(),
                    0,
                    packageManager.getLaunchIntentForPackage("com.tellelia.trailertiger"),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setContentText("正在后台运行")
            .setWhen(System.currentTimeMillis())
        return builder.build()
    }

    /**
     * binding.tv serves as a spacer: its height is set to the status bar height and it is made
     * visible.
     */
    private fun adjustStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val statusBarHeight = DimenUtils.getStatusBarHeight()
            val params: ViewGroup.LayoutParams = binding.tv.layoutParams
            params.height = statusBarHeight
            binding.tv.layoutParams = params
            binding.tv.visibility = View.VISIBLE
        }
    }

    // 显示指定位置的 tab，其余已添加的 tab 不再显示
    fun switchTab(position: Int) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // 取出 fragment（如果已经添加过）
        var fragment = fm.findFragmentByTag("tab_$position")
        // When no fragment carries the tag yet, fragments[position], if fragments holds it (it is
        // empty until init's permissions are granted), is passed to transaction.add under that tag;
        // later calls find it by tag instead.
        if (fragment == null) {
            fragments.getOrNull(position)?.let {


                transaction.add(R.id.container, it, "tab_$position")
            }
        } else {
            transaction.show(fragment)
        }
        // 隐藏其他 fragment
        for (i in fragments.indices) {
            val f = fm.findFragmentByTag("tab_$i")
            if (position != i && f != null) {
                transaction.hide(f)
            }

        }

        // commit() is asynchronous, so the added fragment becomes findable by tag only after the
        // transaction runs.
        transaction.commit()

    }


    override fun listeners() {
        super.listeners()
        // imgHome opens the profile drawer (mineLayout), and tvSearchShow opens the filter drawer
        // (orderLayout).
        binding.imgHome.onClick {
            binding.drawerLayout.openDrawer(binding.mineLayout)

        }

        binding.tvSearchShow.onClick {
            binding.drawerLayout.openDrawer(binding.orderLayout)

        }

        // Refreshing is paused before the picker opens, and type 1 tells onActivityResult to fill
        // the vehicle type or region fields. The extras are the same as butSearchIn's; only type
        // differs.
        binding.butSearchOut.onClick {
            RxBus.get().post("STOP_REFRESH", "1")

            type = 1
            ActivityNavigator.startActivityForResultWithExtras(
                this@MainActivity,
                AreaSelectActivity::class.java,
                Bundle().apply {
                    putInt("chose", 0)
                    putInt("choseType", 1)
                },
                10087
            )

        }
        // Type 2 sends the picked result to the cargo type and route name fields instead.
        binding.butSearchIn.onClick {
            type = 2
            RxBus.get().post("STOP_REFRESH", "1")
            ActivityNavigator.startActivityForResultWithExtras(
                this@MainActivity,
                AreaSelectActivity::class.java,
                Bundle().apply {
                    putInt("chose", 0)
                    putInt("choseType", 1)
                },
                10087
            )

        }
        // The start date goes into getDateText and the end date into getRemarkText; each choice
        // also enables submit.
        binding.butOutTimeStart.onClick {
            DatePickerHelper.showDatePicker(context(), object : StringCallback {
                override fun onResult(value: String?) {
                    vm.getDateText().setValue(value)
                    vm.getSubmitEnabled().setValue(true)
                }
            })
        }
        binding.butOutTimeEnd.onClick {
            DatePickerHelper.showDatePicker(context(), object : StringCallback {
                override fun onResult(value: String?) {
                    vm.getRemarkText().setValue(value)
                    vm.getSubmitEnabled().setValue(true)
                }
            })
        }
        // Each SelectData pairs a sort key with a display label. The label goes to getPriceText
        // and the key goes to setTimeText.
        binding.butChoseSort.onClick {
            val data = ArrayList<SelectData>()
            data.add(SelectData("create_time", "发布时间"))
            data.add(SelectData("total", "价格"))
            data.add(SelectData("mileage", "里程数"))
            SelectDialogHelper.showSelectDialog(context(), data, object : TwoStringCallback {
                override fun onResult(key: String?, value: String?) {
                    vm.getPriceText().setValue(value)
                    vm.setTimeText(key.toString())
                    vm.getSubmitEnabled().setValue(true)
                }
            })
        }
        binding.flClear.onClick {
            vm.resetState()
        }

        // Every !! needs its view model value to be non-null when clicked; a null value throws
        // before anything is posted. tvSearch below posts the same SearchBean.
        binding.flToSearch.onClick {
            RxBus.get().post(
                "SEARCH_REFRESH",
                SearchBean(
                    vm.getRegion(),
                    vm.getRouteName(),
                    vm.getVehicleType(),
                    vm.getCargoType(),
                    vm.getPickupCity()!!,
                    vm.getTypeId(),
                    vm.getDateText().value!!,
                    vm.getRemarkText().value!!,
                    vm.getDestCity()!!,
                    vm.getCargoName()!!,
                    vm.getKeyword()!!,
                    vm.getVehicleName()!!,
                    vm.getTimeText(),
                    vm.getSelectedTab().value.toString()
                )
            )

            binding.drawerLayout.closeDrawers()

        }
        binding.tvSearch.onClick {

            RxBus.get().post(
                "SEARCH_REFRESH",
                SearchBean(
                    vm.getRegion(),
                    vm.getRouteName(),
                    vm.getVehicleType(),
                    vm.getCargoType(),
                    vm.getPickupCity()!!,
                    vm.getTypeId(),
                    vm.getDateText().value!!,
                    vm.getRemarkText().value!!,
                    vm.getDestCity()!!,
                    vm.getCargoName()!!,
                    vm.getKeyword()!!,
                    vm.getVehicleName()!!,
                    vm.getTimeText(),
                    vm.getSelectedTab().value.toString()
                )
            )
            binding.drawerLayout.closeDrawers()

        }
    }


    /**
     * This is built and applied only when App.locationClient is first created.
     */
    var mLocationOption: AMapLocationClientOption? = null // 声明mLocationOption对象

    /**
     * These hold the last coordinates sent over the socket, starting at 0.0, so the listener skips
     * fixes that have not moved.
     */
    private var oldLat = 0.0
    private var oldLng = 0.0

    /**
     * The array order fixes the tab positions used by switchTab and the user observer.
     */
    fun initFragments() {
        fragments = arrayOf(
            HomeDriverFragment(),
            HomeCustomFragment()
        )
    }

    private val NOTIFICATION_CHANNEL_NAME = "BackgroundLocation"

    // 定位结果回调
    private val mLocationListener =
        AMapLocationListener { amapLocation ->

            if (amapLocation != null) {
                // Only fixes with error code 0 are used. A fix is sent only if latitude or
                // longitude differs from the last one sent. Example: (30.1, 120.2) followed by the
                // same point sends once.
                if (amapLocation.errorCode == 0) {
                    // 可在其中解析amapLocation获取相应内容。
                    if (oldLat != amapLocation.latitude || oldLng != amapLocation.longitude) {
                        oldLat = amapLocation.latitude
                        oldLng = amapLocation.longitude
                        SocketRequests.sendPosition(
                            amapLocation.latitude.toString(),
                            amapLocation.longitude.toString()
                        )
                    }
                }
            }
        }

    /**
     * Returns at once unless the result is a PermissionResult.PermissionGranted.
     */
    fun currentLocation(): Job {
        // The location permissions are requested on every call, and each user emission of type 1
        // makes one.
        return lifecycleScope.launch {
            if (PermissionManager.requestPermissions(
                    this@MainActivity,
                    1,
                    *arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                ) !is PermissionResult.PermissionGranted
            ) {
                return@launch
            }

            // The client lives on App and is built when absent. The listener and options are set only
            // on that build, and later calls reuse them.
            if (App.locationClient == null) {
                App.locationClient =
                    AMapLocationClient(applicationContext) // 设置定位监听
                App.locationClient?.setLocationListener(
                    mLocationListener
                ) // 初始化定位参数

                mLocationOption =
                    AMapLocationClientOption() // 设置定位模式为Hight_Accuracy高精度模式

                mLocationOption?.setLocationMode(
                    AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                )

                // 设置定位间隔,单位毫秒
                mLocationOption?.setInterval(8000)

                // The cache is disabled so that every report is a new fix and not a stored one.
                mLocationOption?.setLocationCacheEnable(false)

                // 给定位客户端对象设置定位参数
                App.locationClient?.setLocationOption(mLocationOption)
            }


            // 启动定位
            App.locationClient?.enableBackgroundLocation(2001, buildNotification())
            // stopLocation before startLocation restarts a client that may already be running, for
            // example after a later user emission.
            App.locationClient?.stopLocation()
            App.locationClient?.startLocation()

        }

    }

    /**
     * Only results for request 10087 with RESULT_OK are handled, and data must be non-null.
     * Example: type 1 with intType 2 clears the vehicle type and sets region to city_code. Type 2
     * with intType 1 sets the cargo type and clears the route name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10087 == requestCode && resultCode == RESULT_OK) {
            val extras: Bundle? = data!!.extras
            if (extras != null) {
                val cityName = extras.getString("cityname")
                val intType = extras.getInt("type")
                if (type == 1) {
                    if (intType == 1) {
                        vm.setVehicleType(extras.getString("city_code")!!)
                        vm.setRegion("")
                    } else {
                        vm.setVehicleType("")
                        vm.setRegion(extras.getString("city_code")!!)
                    }
                    // The city name goes to the toast message on the type 1 path and to the error
                    // message otherwise.
                    vm.getToastMessage().setValue(cityName)
                } else {


                    if (intType == 1) {
                        vm.setCargoType(extras.getString("city_code")!!)
                        vm.setRouteName("")
                    } else {

                        vm.setRouteName(extras.getString("city_code")!!)
                        vm.setCargoType("")
                    }
                    vm.getErrorMessage().setValue(cityName)
                }


                vm.getSubmitEnabled().setValue(true)
            }

            // Refreshing resumes here. type stays set until the drawer closes, and that close
            // posts "0" again.
            RxBus.get().post("STOP_REFRESH", "0")
        }

    }

    /**
     * The shared location client is stopped, its background notification is removed and it is
     * destroyed. App.locationClient is then set to null, so the next currentLocation builds a new
     * client. Text-to-speech is shut down the same way.
     */
    override fun onDestroy() {
        super.onDestroy()
        vm.setBusy(false)
        App.locationClient?.let {
            it.stopLocation()
            it.disableBackgroundLocation(true)
            it.onDestroy()
        }
        App.locationClient = null
        if (App.tts != null) {
            App.tts?.stop()
            App.tts?.shutdown()
            App.tts = null
        }
    }


    private fun handleBackPress() {
        if (!isExit) {
            isExit = true
            toast("再按一次退出应用")
            // Each first press schedules a new Timer that clears isExit after 1500 ms on the
            // timer's thread.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    isExit = false
                }
            }, 1500) // 1.5秒内再次按下返回键才会退出应用
        } else {
            // The app is sent to the home screen before the process is ended.
            KeyEventHelper.pressKey(KeyEvent.KEYCODE_HOME)

            System.exit(0) // 退出应用
        }
    }

    /**
     * Back presses are always consumed here. Other keys return false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            true
        } else {
            false
        }
    }


    /**
     * On START_GET_ORDER, ReceiveDetailsActivity opens with the order id and type "1".
     */
    @Subscribe(tags = [Tag("START_GET_ORDER")])
    fun startGetOrder(order_id: String) {
        if (context() == null) return
        val bundle = Bundle().apply {
            putString("order_id", order_id)
            putString("type", "1")
        }
        ActivityNavigator.startActivityWithExtras(this, ReceiveDetailsActivity::class.java, bundle)

    }

    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        if (context() == null) return
        // The current user value must be non-null here; voice playback runs only when is_voice is
        // 1.
        val userInfo = vm.getUserLiveData().value!!
        if (userInfo.is_voice == 1) {
            App.speak()
        }
        if (flag) {
            // When flag is set, the order is added to App.orders, orderCount follows the list
            // size, and the float window is attached.
            App.badge = 1
            App.orders.add(order_id)
            App.orderCount = App.orders.size
            FloatWindowManager.attach(this@MainActivity)
        }

    }

    /**
     * CHOSE_MAIN finishes this activity and ignores its argument.
     */
    @Subscribe(tags = [Tag("CHOSE_MAIN")])
    fun choseMain(type: String) {
        finishActivity()
    }

    @Subscribe(tags = [Tag("REFRESH_USER_DATA")])
    fun setRefreshUserData(type: String) {

        // A new fetch sends the user through the observer again, which repeats the tab switch,
        // socket reconnect and push registration.
        vm.fetchUserInfo()
    }

    @Subscribe(tags = [Tag("REFRESH_USER")])
    fun setRefreshUser(type: String) {
        // Reposts User.get() without calling fetchUserInfo.
        vm.getUserLiveData().setValue(User.get())
        // The auth status is recomputed from the view model's text so that it matches the reposted
        // user.
        vm.getAuthStatus().setValue(vm.getAuthStatusText())
    }

    @Subscribe(tags = [Tag("SET_POSITION")])
    fun setPosition(type: String): Job {
        return lifecycleScope.launch {
            CurrentLocationUtils().getStart(
                this@MainActivity,
                object : ThreeStringCallback {
                    override fun onResult(lat: String, lng: String, address: String) {
                        SocketRequests.sendPosition(lat, lng)

                    }
                }
            )
        }
    }

    override fun onPause() {
        isForeground = false
        super.onPause()
    }

    override fun onResume() {
        isForeground = true
        super.onResume()
    }
}
