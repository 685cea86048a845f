/*
 * Shows the home screen for placing a trailer order: a map that locates the user and turns the
 * camera's resting point into a start address, a pager of trailer types, an ad banner that can
 * slide away, and buttons that open a place picker. The map, geocoding and all data loads start
 * only after the runtime permissions are granted in init. A location fix moves the camera. Each
 * camera stop runs a reverse geocode, whose success runs a nearby POI search, whose first result
 * becomes the view model's start city, coordinates, address and start label. Picked places and
 * addresses come back through onActivityResult, are written into the same view model fields, and
 * sometimes trigger submitOrder(false).
 */
package com.tellelia.trailertiger.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import coil.load
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.google.gson.Gson
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.activity.ChosePlaceActivity
import com.tellelia.trailertiger.adapter.FragmentListAdapter
import com.tellelia.trailertiger.base.BaseFragment
import com.tellelia.trailertiger.binding2.HomeCustomBinding
import com.tellelia.trailertiger.model.AdGet
import com.tellelia.trailertiger.model.AddressBean
import com.tellelia.trailertiger.model.TypeGet
import com.tellelia.trailertiger.model.bean.ChoseMapAddress
import com.tellelia.trailertiger.viewmodel.HomeCustomViewModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.tencent.mmkv.MMKV
import com.qmuiteam.qmui.kotlin.onClick
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager

/**
 * Implements LocationSource so the map asks it for fixes through activate and deactivate,
 * AMapLocationListener to receive those fixes, and the geocode and POI listeners to receive the
 * async search results handled at the bottom of the class.
 */
class HomeCustomFragment :
    BaseFragment<HomeCustomViewModel, HomeCustomBinding>(), LocationSource,
    AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    /**
     * Set from the first POI of the latest nearby search and read back only inside applyPoiItem.
     */
    private var chosepoiItem //选择的搜索地点
            : PoiItem? = null

    /**
     * Created lazily in activate, then destroyed and cleared in deactivate, so a new client is
     * built each time the map activates location again after onPause.
     */
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Callback handed over by the map in activate; fixes are forwarded to it only while it is
     * non-null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Replaced on every doSearchQuery; onPoiSearched compares each result against it to drop
     * answers from an older search.
     */
    private var query: PoiSearch.Query? = null// Poi查询条件类
    private var poiSearch //POI搜索
            : PoiSearch? = null
    private var currentPage = 0//当前页面，从0开始计数
    private var poiItems //poi数据
            : List<PoiItem>? = null
    /**
     * Center used by both the reverse geocode and the POI search; set by each location fix and
     * each camera stop.
     */
    private var searchLatlonPoint //搜索中心点
            : LatLonPoint? = null
    private val searchType: String? = ""//搜索类型
    private val searchKey: String? = ""//搜索关键字
    /**
     * Latest camera target latitude, written together with lng in onCameraChangeFinish.
     */
    private var lat: Double? = null
    private var lng: Double? = null
    /**
     * Created in init after permissions are granted; until then geoAddress does nothing because of
     * the safe call.
     */
    private var geocoderSearch: GeocodeSearch? = null//经纬度地址转换
    private var aMap: AMap? = null
    private var locationMarker: Marker? = null

    /**
     * Adds a marker at the given position (null when called from onMapLoaded) and then pins both
     * the map's center and the marker to one screen pixel: the camera target's x and half its y.
     * For example, a target drawn at (540, 960) gives a center and marker pixel of (540, 480).
     * Pinning by pixels keeps the marker fixed on screen while the map pans under it, so the
     * camera target sits under the marker.
     */
    private fun addLocationMarker(
        lng: LatLng?
    ) {
        val cameraPosition = aMap!!.cameraPosition
        val target = cameraPosition.target
        val point: Point = aMap!!.getProjection().toScreenLocation(target)
        val view = layoutInflater.inflate(R.layout.item_marker, null)
        locationMarker = aMap!!.addMarker(
            MarkerOptions()
                .position(lng)
                .title("当前位置")
                .visible(true)
                .icon(BitmapDescriptorFactory.fromView(view))
        )
        aMap?.setPointToCenter(point.x, point.y / 2)
        locationMarker?.setPositionByPixels(point.x, point.y / 2)
        locationMarker?.setZIndex(1f)
    }

    /**
     * Reads the map only once, but registers both listeners again on every call; it runs after
     * mapView.onCreate in init.
     */
    private fun initMap() {
        if (aMap == null) {
            aMap = binding.mapView.map
            configureMapUi()
        }
        aMap!!.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {}
            // Runs each time the camera comes to rest, including after the move made by
            // onLocationChanged.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                lat = cameraPosition.target.latitude
                lng = cameraPosition.target.longitude
                if (!isItemClickAction) {
                    // geoAddress runs before searchLatlonPoint is updated below, so this reverse
                    // geocode uses the point stored by the previous fix or camera stop.
                    geoAddress()
                }
                val latLonPoint = LatLonPoint(
                    cameraPosition.target.latitude,
                    cameraPosition.target.longitude
                )
                searchLatlonPoint = latLonPoint
                isItemClickAction = false
            }
        })
        aMap!!.setOnMapLoadedListener(object : AMap.OnMapLoadedListener {
            override fun onMapLoaded() {
                // Runs once the map has loaded, so the camera target's screen position can be
                // measured.
                addLocationMarker(null)
            }
        })
    }

    /**
     * Builds one TrailerInfoFragment per type, passing its image, its name and labelled weight,
     * chassis and size strings as arguments. The up and down buttons and the page listener share
     * the same list, so a page's index is also its index into types.
     */
    private fun setupTypePager(types: List<TypeGet>) {
        val list: MutableList<Fragment> = ArrayList()
        // The first type is applied here because onPageSelected does not fire for the initial
        // page; an empty list applies none.
        types.firstOrNull()?.let {
            vm.carTypeLive.setValue(it.type_id)
            vm.carTypeNameLive.setValue(it.type_name)
        }
        for (typeGet in types) {
            val fragment = TrailerInfoFragment()
            val typeName = typeGet.type_name
            val weight = "载重:" + typeGet.weight
            val chassis = "底盘高:" + typeGet.chassis
            val size = "长宽高:" + typeGet.size

            val b = BundleBuilder()
            b.putString("img", typeGet.type_img)
            b.putString("name", typeName)
            b.putString("weight", weight)
            b.putString("chassis", chassis)
            b.putString("size", size)
            fragment.arguments = b.bundle
            list.add(fragment)
        }
        val adapter = FragmentListAdapter(childFragmentManager, list)
        binding.qmViewPager.setAdapter(adapter)
        binding.imgUp.onClick {
            var currentItem = binding.qmViewPager.currentItem
            // Advances one page while the current index is below the number of types.
            if (currentItem < types.size) {
                currentItem += 1
                binding.qmViewPager.setCurrentItem(currentItem)
            }
        }
        binding.imgDown.onClick {
            var currentItem = binding.qmViewPager.currentItem
            // Goes back only from index 1 or higher, so page 0 stays where it is.
            if (currentItem > 0 && currentItem < types.size) {
                currentItem -= 1
                binding.qmViewPager.setCurrentItem(currentItem)
            }
        }

        binding.qmViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                vm.carTypeLive.setValue(
                    types[position].type_id
                )
                vm.carTypeNameLive.setValue(
                    types[position].type_name
                )
                // With three types, page 0 gives submitLoading false and visible true, page 1
                // gives true and true, and page 2 gives true and false.
                vm.submitLoadingLive.setValue(position != 0)
                vm.visibleLive.setValue(position != types.size - 1)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Registers this fragment as the location source, so turning on the location layer makes the
     * map call activate and later deactivate.
     */
    private fun configureMapUi() {
        aMap!!.getUiSettings().setZoomControlsEnabled(false) //去掉放大缩小按钮
        aMap!!.setLocationSource(this)
        aMap!!.getUiSettings().setMyLocationButtonEnabled(true) //设置默认定位按钮是否显示
        aMap!!.isMyLocationEnabled = true // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap!!.setMyLocationType(AMap.LOCATION_TYPE_LOCATE) //地图模式
    }

    /**
     * Takes the first POI as the start point, so callers must pass a non-empty list. The address
     * joins province, city, district and snippet with no separator, and the POI title becomes the
     * start label.
     */
    private fun applyPoiItem(poiItems: List<PoiItem>) {
        chosepoiItem = poiItems[0]
        val s = StringBuilder()
            .append(chosepoiItem?.latLonPoint?.latitude.toString())
            .append("//")
            .append(chosepoiItem?.latLonPoint?.longitude)
            .toString()
        val address = StringBuilder()
            .append(chosepoiItem?.provinceName)
            .append(chosepoiItem?.cityName)
            .append(chosepoiItem?.adName)
            .append(chosepoiItem?.snippet)
            .toString()
        val startPlace = chosepoiItem?.title

        vm.city = chosepoiItem?.cityName
        vm.lat = chosepoiItem?.latLonPoint?.latitude
        vm.lng = chosepoiItem?.latLonPoint?.longitude
        vm.address = address
        vm.startLocationLive.setValue(
            startPlace
        )
    }

    /**
     * Builds a one-shot, high-accuracy client that also asks for an address, but only when none
     * exists; a repeated activate while a client exists just replaces the listener.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        mListener = onLocationChangedListener
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(context)
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mlocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.setOnceLocation(true)
            mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            mLocationOption?.setNeedAddress(true)
            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()
        }
    }


    /**
     * Called by the map and by onPause; because the client is stopped and destroyed here, the next
     * activate builds a fresh one.
     */
    override fun deactivate() {
        mListener = null
        mlocationClient?.stopLocation()
        mlocationClient?.onDestroy()
        mlocationClient = null
    }


    /**
     * 开始进行poi搜索
     */
    protected fun doSearchQuery() {
        // Each search restarts at page 0 with up to 30 results, limited to the city and to a 1000
        // m circle around searchLatlonPoint; results arrive in onPoiSearched.
        currentPage = 0
        query = PoiSearch.Query(searchKey, searchType, "") // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query?.setCityLimit(true) //设置是否只返回指定城市数据
        query?.setPageSize(30) // 设置每页最多返回多少条poiitem
        query?.setPageNum(currentPage) //设置查第一页
        poiSearch = PoiSearch(context, query)
        poiSearch?.setOnPoiSearchListener(this)
        poiSearch?.bound = PoiSearch.SearchBound(searchLatlonPoint, 1000, true) //设置搜索范围
        poiSearch?.searchPOIAsyn()
    }

    //在地图上添加marker
    fun drawMarkers(latLng: LatLng?) {
        // Uses the same item_marker view as the location marker; each call adds another marker
        // without removing earlier ones.
        val view = layoutInflater.inflate(R.layout.item_marker, null)
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromView(view))
            .draggable(true)
        val marker = aMap!!.addMarker(markerOptions)
        marker.showInfoWindow()
    }

    /**
     * 响应地理编码
     */
    fun geoAddress() {
        // Does nothing until a fix or camera stop has set searchLatlonPoint. 200 is the lookup
        // radius in meters, and the answer arrives in onRegeocodeSearched.
        if (searchLatlonPoint != null) {
            val regeocodeQuery = RegeocodeQuery(searchLatlonPoint, 200f, GeocodeSearch.AMAP)
            geocoderSearch?.getFromLocationAsyn(regeocodeQuery)
        }
    }

    override fun vmClass(): Class<HomeCustomViewModel> {
        return HomeCustomViewModel::class.java
    }

    override fun title(): String? {
        return null
    }

    override fun binding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): HomeCustomBinding {
        // Inflates with the fragment's own inflater and no parent, so the inflater and container
        // passed in are not used.
        return HomeCustomBinding.inflate(layoutInflater)
    }

    /**
     * Observers are registered at once, while the map and data loads wait inside the coroutine
     * until the permission request finishes.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vm.host = this
        vm.orderType = 0
        lifecycleScope.launchWhenStarted {
            // This block runs only if all five permissions are granted; on denial the map is never
            // created and no lists or counts load.
            if (PermissionManager.requestPermissions(
                    this@HomeCustomFragment,
                    1,
                    *arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE
                    )
                ) is PermissionResult.PermissionGranted
            ) {
                // MapView needs onCreate before initMap reads its map.
                binding.mapView.onCreate(savedInstanceState)
                initMap()
                geocoderSearch = GeocodeSearch(context)
                geocoderSearch?.setOnGeocodeSearchListener(this@HomeCustomFragment)
                vm.loadTypeList()
                vm.loadNum()
                vm.loadDefaultAddress()
                vm.loadAdList()
            }
        }

        vm.typeListLive.observe(this, Observer<List<TypeGet>?> {
            // A null list is ignored, so the pager stays as it was.
            if (it == null) return@Observer
            setupTypePager(it)
        })

        vm.adListLive.observe(this, Observer<List<AdGet>?> {
            // isSlide gates isShow, so the banner and top layout slide only while there are ads.
            isSlide = true
            if (!it.isNullOrEmpty()) {
                val urls = mutableListOf<String>()
                it.forEach { adGet ->
                    urls.add(adGet.url)
                }
                initBanner(urls)
                // Posted so the banner has been laid out and its height is known before any slide.
                // MENU holds the state after the last slide: stored false means the banner was
                // slid away, and because the isShow field starts as true, calling isShow() here
                // slides it away again.
                binding.topLayout.post {
                    val isSower = MMKV.defaultMMKV().getBoolean("MENU", true)
                    if (!isSower) {
                        isShow()
                    }
                }

            } else {
                isSlide = false
                binding.imgBanner.visibility = View.GONE
            }
        })
    }

    /**
     * Autoplay is on only when there is more than one image, so a single URL gives a static
     * banner. Each page inflates item_fresco and loads its URL with Coil, and pages advance every
     * 6000 ms.
     */
    fun initBanner(imgUrls: List<String>) {
        if (imgUrls.size > 1) {
            binding.imgBanner.setAutoPlayAble(true)
        } else {
            binding.imgBanner.setAutoPlayAble(false)
        }
        // 设置自定义的广告图片加载器
        binding.imgBanner.setAdapter(BGABanner.Adapter<CardView, String> { _, itemView, model, _ ->
            val sdvItemFrescoContent = itemView.findViewById<ImageView>(R.id.sdv_item_fresco_content)
            sdvItemFrescoContent.load(model)
        })
        binding.imgBanner.setData(R.layout.item_fresco, imgUrls, null)
        binding.imgBanner.setAutoPlayInterval(6000)
        binding.imgBanner.setDelegate(BGABanner.Delegate<View, Any?> { _, _, _, _ -> })
    }


    /**
     * True while the banner is in place. It is flipped and stored under MENU only when the banner
     * animation ends, so a second call during the animation repeats the same direction.
     */
    private var isShow = true
    var isSlide = true
    /**
     * Moves the banner and top layout together. It either slides both down by the banner's height
     * and switches the window to resize for the keyboard, or brings both back to 0 and switches
     * the window to pan.
     */
    fun isShow() {
        if (!isSlide) {
            return
        }
        if (isShow) {
            binding.imgBanner.animate().translationY(binding.imgBanner.height.toFloat()).alpha(1f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isShow = false
                    MMKV.defaultMMKV().putBoolean("MENU", isShow)
                    binding.imgBanner.clearAnimation()
                }
            })
            binding.topLayout.animate().translationY(binding.imgBanner.height.toFloat()).alpha(1f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.topLayout.clearAnimation()
                }
            })
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            binding.imgBanner.animate().translationY(0f).alpha(1f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isShow = true
                    MMKV.defaultMMKV().putBoolean("MENU", isShow)
                    binding.imgBanner.clearAnimation()
                }
            })
            binding.topLayout.animate().translationY(0f).alpha(1f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.topLayout.clearAnimation()
                }
            })
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }


    override fun isRxbus(): Boolean {
        return true
    }

    /**
     * rxbus 刷新订单数量
     */
    @Subscribe(tags = [Tag("REFRESH_ORDER_NUMBER")])
    fun setRefreshOrderNumber(type: String) {
        // Reloads the order count whenever an event with this tag is posted; the string payload is
        // not read.
        vm.loadNum()
    }

    /**
     * Both pickers share request code 10086; selectType, set just before launch, tells
     * onActivityResult which end of the trip the result belongs to.
     */
    override fun listeners() {
        super.listeners()
        binding.flEndChose.onClick {
            vm.selectType = 1
            val extra = BundleBuilder.obtain()
            extra.putString("city", vm.endCity)
            extra.putString("address", vm.endLocationLive.getValue())
            ActivityNavigator.startFragmentForResult(
                this@HomeCustomFragment,
                ChosePlaceActivity::class.java,
                extra.bundle, 10086
            )
        }
        binding.tvStartPosition.onClick {
            vm.selectType = 2
            val extra = BundleBuilder.obtain()
            extra.putString("city", vm.city)
            extra.putString("address", vm.startLocationLive.getValue())
            ActivityNavigator.startFragmentForResult(
                this@HomeCustomFragment,
                ChosePlaceActivity::class.java, extra.bundle, 10086
            )
        }

        binding.topLayout.setOnTouchListener(object : View.OnTouchListener {

            // These fields live in the single listener object and carry state across the events of
            // one gesture.
            var DownX = 0f
            var DownY = 0f
            var moveX = 0f
            var moveY = 0f
            var currentMS = 0L

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        DownX = event.x
                        DownY = event.y
                        //首先清空偏移量
                        moveX = 0f
                        moveY = 0f
                        //记录当前的时间
                        currentMS = System.currentTimeMillis()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        //在移动中不断记录偏移量
                        moveX += Math.abs(event.x - DownX)
                        // Movement is summed as absolute steps from the last event, so
                        // back-and-forth motion adds up instead of cancelling out.
                        moveY += Math.abs(event.y - DownY)
                        DownX = event.x
                        DownY = event.y
                    }

                    MotionEvent.ACTION_UP -> {
                        //区分点击和滑动
                        val moveTime = System.currentTimeMillis() - currentMS
                        Log.e("-shy-", "moveX=$moveX")
                        Log.e("-shy-", "moveY=$moveY")
                        Log.e("-shy-", "moveTime=$moveTime")
                        // Counts as a swipe if total vertical travel exceeds 10 px at any speed,
                        // or if the touch lasted over 200 ms with more than 10 px of horizontal
                        // travel. For example, 6 px down and 30 px across in 150 ms is not a
                        // swipe, so false is returned and the touch passes on, while 12 px down
                        // toggles the banner.
                        if ((moveTime > 200 && moveX > 10) or (moveY > 10)) { //滑动
                            isShow()
                        } else {
                            return false
                        }
                    }
                }
                // Down and move events are always consumed, so this listener keeps receiving the
                // rest of the gesture.
                return true
            }
        })
    }

    /**
     * Handles two request codes: 10086 carries a JSON string under item from the place picker, and
     * 10087 carries a serializable AddressBean under the same key.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10086 == requestCode && resultCode == RESULT_OK) {
            val bundle = data!!.extras
            if (bundle != null) {
                val item = bundle.getString("item")
                val bean = Gson().fromJson(item, ChoseMapAddress::class.java)
                when (vm.selectType) {
                    1 -> {
                        // For the end point, the city, latitude, longitude and address are stored
                        // in endCity, endLat, endLng and endAddress. flEndChose reads
                        // endCity back as "city".
                        vm.endCity = bean.cityname
                        vm.endLat = bean.latitude.toDouble()
                        vm.endLng = bean.longitude.toDouble()
                        vm.endAddress = bean.address
                        vm.endLocationLive.setValue(
                            bean.position
                        )
                        // Choosing the end point turns on loading and submits, while choosing the
                        // start point below only stores it.
                        vm.apply {
                            loadingLive.setValue(true)
                            submitOrder(false)
                        }
                    }
                    2 -> {
                        vm.city = bean.cityname
                        vm.lat = bean.latitude.toDouble()
                        vm.lng = bean.longitude.toDouble()
                        vm.address = bean.address
                        vm.startLocationLive.setValue(
                            bean.position
                        )
                    }
                }
            }
        }
        // Routed by selectType: 2 fills the start side including contact and phone, 3 fills the
        // end side, and any other value only resubmits.
        if (10087 == requestCode && resultCode == RESULT_OK) {
            val bundle = data!!.extras
            if (bundle != null) {
                val item = bundle.getSerializable("item")
                val bean = item as AddressBean
                if (vm.selectType == 2) {
                    vm.sendContact = bean.name
                    vm.sendPhone = bean.mobile
                    // bean.city must be non-null here, or the !! throws.
                    vm.city = bean.city!!.name
                    vm.lat = bean.lat?.toDouble()
                    vm.lng = bean.lng?.toDouble()
                    vm.address = bean.address
                    vm.startLocationLive.setValue(
                        bean.position
                    )
                    vm.submitOrder(false)
                } else if (vm.selectType == 3) {
                    vm.destContact = bean.name
                    vm.destPhone = bean.mobile
                    vm.endCity = bean.city!!.name
                    vm.endLat = bean.lat?.toDouble()
                    vm.endLng = bean.lng?.toDouble()
                    vm.endAddress = bean.address
                    vm.endLocationLive.setValue(
                        bean.position
                    )
                    vm.loadingLive.setValue(true)
                    vm.submitOrder(false)


                } else {
                    vm.submitOrder(false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView must receive the fragment's lifecycle calls to render and release its
        // resources.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        // Stops location whenever the screen leaves the foreground; a later activate from the map
        // builds a new client.
        deactivate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // After deactivate in onPause this reference is already null, so the call has an effect
        // only if destroy comes without a pause.
        mlocationClient?.onDestroy()
    }

    /**
     * 1000 is the success code. Results are applied only if they answer the current query, so a
     * reply from a replaced search is dropped, and only the first POI of the first page is used.
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        if (rCode == 1000) {
            if (result?.query != null) { // 搜索poi的结果
                if (result.query == query) { // 是否是同一条
                    poiItems = result.pois // 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems!!.isNotEmpty()) {
                        applyPoiItem(poiItems!!)
                    } else {
                        toast("无搜索结果")
                    }
                }
            } else {
                toast("无搜索结果")
            }
        }
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {}

    private var isItemClickAction = false

    /**
     * A successful reverse geocode with a formatted address only starts the nearby POI search; the
     * address text itself is not used.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.regeocodeAddress != null && result.regeocodeAddress.formatAddress != null) {
                doSearchQuery()
            }
        }
    }

    /**
     * Moves the camera to the first geocoded point at zoom 15, tilt 0 and bearing 30, then adds a
     * draggable marker there; an empty list or a missing point throws.
     */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            val lat = result?.geocodeAddressList?.get(0)?.latLonPoint?.latitude!!
            val lng = result?.geocodeAddressList?.get(0)?.latLonPoint?.longitude!!
            val points = LatLng(lat, lng)
            val cu = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    points,
                    15f,
                    0f,
                    30f
                )
            )
            aMap!!.moveCamera(cu)
            drawMarkers(points)
        }
    }

    /**
     * An errorCode of 0 means success. The fix goes to the map's location layer, becomes the
     * search center and moves the camera to zoom 16, and the camera's stop then triggers
     * onCameraChangeFinish. Failures are only logged, and nothing happens once the map has
     * deactivated.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.errorCode == 0) {
                mListener!!.onLocationChanged(aMapLocation)// 显示系统图标
                val latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                val latLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
                searchLatlonPoint = latLonPoint
                aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
            } else {
                val errText = "定位失败," + aMapLocation.errorCode + ": " + aMapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }
    }
}
