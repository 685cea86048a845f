/*
 * Runs an order screen that combines an AMap map, a banner of ad images and a pager of trailer
 * types, and writes the chosen start and end points into HomeCustomViewModel. Location moves
 * through a chain of callbacks. A one-shot fix moves the camera, each camera settle starts a
 * reverse geocode, a successful reverse geocode starts a 1000 m POI search, and the first POI
 * found becomes the start location. Map setup and the view model loads wait for runtime
 * permissions, while LiveData observers build the banner and the type pages whenever data arrives.
 * Places picked in ChosePlaceActivity come back under request code 10086, and vm.selectType, set
 * before the launch, decides whether they fill the start or the end point. A drag on the top
 * layout slides the banner and top layout by the banner height, and that state is saved under the
 * MMKV key "MENU" so the slid-down position can be restored on a later start.
 */
package com.tellelia.trailertiger.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import coil.imageLoader
import coil.request.ImageRequest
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
import com.qmuiteam.qmui.kotlin.onClick
import com.google.gson.Gson
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.FragmentListAdapter
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.binding2.FragmentHomeCustomBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.fragment.TrailerInfoFragment
import com.tellelia.trailertiger.model.AddressBean
import com.tellelia.trailertiger.model.TypeGet
import com.tellelia.trailertiger.model.bean.ChoseMapAddress
import com.tellelia.trailertiger.viewmodel.HomeCustomViewModel
import com.tencent.mmkv.MMKV
import com.yanzhenjie.permission.AndPermission
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import java.util.ArrayList

/**
 * Implements the map location source and the geocode and POI listeners itself, so every map
 * callback lands on this activity's fields.
 */
class DriverSenBillActivity : BaseActivity<HomeCustomViewModel, FragmentHomeCustomBinding>(),
        LocationSource, AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    override fun title() = "下单"

    /**
     * Last settled camera target, written each time a camera move finishes.
     */
    private var lat: Double? = null
    private var lng: Double? = null
    /**
     * Created only in the permission callback, so until then geoAddress sends no request because
     * of the safe call.
     */
    private var geocoderSearch: GeocodeSearch? = null
    private var aMap: AMap? = null
    /**
     * Added once the map has loaded and placed by pixel position rather than by coordinates.
     */
    private var locationMarker: Marker? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Exists only between activate and deactivate; activate builds a client only when this is
     * null.
     */
    private var mlocationClient: AMapLocationClient? = null
    /**
     * Map callback that draws the location dot; deactivate clears it, so fixes that arrive later
     * are ignored.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Result page of the latest accepted POI search.
     */
    private var poiItems: List<PoiItem>? = null// poi数据
    /**
     * First POI of the latest search, copied into the view model as the start point.
     */
    private var chosepoiItem: PoiItem? = null
    private var currentPage = 0// 当前页面，从0开始计数
    /**
     * Kept so onPoiSearched can drop responses that belong to an older query object.
     */
    private var query: PoiSearch.Query? = null// Poi查询条件类
    private var poiSearch: PoiSearch? = null
    /**
     * Centre for reverse geocoding and for the POI search, set from each location fix and each
     * camera settle.
     */
    private var searchLatlonPoint: LatLonPoint? = null// 中心点的位置

    //搜索类型
    private val searchType: String = ""
    private val searchKey: String = ""
    /**
     * True while the banner and top layout sit at rest; isShow() slides them down when this is
     * true and back when false, and flips it only after the banner animation ends.
     */
    private var isShow = true
    /**
     * False when the ad list is null or empty, which turns isShow() into a no-op.
     */
    var isSlide = true
    /**
     * When true, the next camera settle skips the reverse geocode; it is reset to false after
     * every settle.
     */
    private var isItemClickAction = false

    override fun isRxbus(): Boolean {
        return true
    }

    override fun vmClass(): Class<HomeCustomViewModel> = HomeCustomViewModel::class.java

    override fun binding(): FragmentHomeCustomBinding =
            FragmentHomeCustomBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vm.orderType = 1
        // Map creation, the geocoder and all three loads run only from the grant callback, so if
        // permissions are refused the map view is never created and no types, counts or ads load.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.READ_PHONE_STATE")
                .onGranted {
                    binding.mapView.onCreate(savedInstanceState)
                    initMap()
                    geocoderSearch = GeocodeSearch(this@DriverSenBillActivity)
                    geocoderSearch?.setOnGeocodeSearchListener(this@DriverSenBillActivity)
                    vm.loadTypeList()
                    vm.loadNum()
                    vm.loadAdList()
                }.start()
        // Observers are registered whether or not permission is granted; a null type list is
        // ignored and any non-null list rebuilds the pager.
        vm.typeListLive.observe(this) {
            it ?: return@observe
            setupTypeFragments(it)
        }
        vm.adListLive.observe(this) {
            if (!it.isNullOrEmpty()) {
                isSlide = true
                val topicSummaryDatas = ArrayList<String>()
                it.forEach { item ->
                    topicSummaryDatas.add(item.url)
                }
                initBanner(topicSummaryDatas)
                // Posted so the banner has been measured before isShow() reads its height. A
                // stored "MENU" of false means the last run ended slid down, and because isShow
                // starts true the call slides down again and stores false.
                binding.topLayout.post {
                    if (!MMKV.defaultMMKV().getBoolean("MENU", true)) {
                        isShow()
                    }
                }
            } else {
                isSlide = false
                binding.imgBanner.visibility = View.GONE
            }
        }
    }

    fun initBanner(topicSummaryDatas: List<String>) {
        // Auto-play is on only for two or more images, so a single image stays still.
        if (topicSummaryDatas.size > 1) {
            binding.imgBanner.setAutoPlayAble(true)
        } else {
            binding.imgBanner.setAutoPlayAble(false)
        }
        // Each page is a CardView from item_fresco whose ImageView Coil fills asynchronously from
        // the ad URL.
        binding.imgBanner.setAdapter(BGABanner.Adapter<CardView, String> { _, itemView, model, _ ->
            val simpleDraweeView = itemView.findViewById<ImageView>(R.id.sdv_item_fresco_content)
            simpleDraweeView.context.imageLoader.enqueue(ImageRequest.Builder(simpleDraweeView.context)
                    .data(model)
                    .target(simpleDraweeView)
                    .build())
        })
        binding.imgBanner.setData(R.layout.item_fresco, topicSummaryDatas, null)
        // 6000 ms between auto-played pages.
        binding.imgBanner.setAutoPlayInterval(6000)
        // 设置Banner条目点击事件
        binding.imgBanner.setDelegate(BGABanner.Delegate<View, Any> { _, _, _, _ -> })
    }

    /**
     * 进场动画
     */
    fun isShow() {
        if (!isSlide) return
        if (isShow) {
            // Both views move by the banner's current height. For example, with a 300 px banner
            // both go to translationY 300, and the next call brings them back to 0. Alpha 1.0
            // keeps them opaque in both directions.
            binding.imgBanner.animate().translationY(binding.imgBanner.height.toFloat()).alpha(1.0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            isShow = false
                            // Only the banner's listener flips and saves the flag; the top
                            // layout's listener just clears its animation.
                            MMKV.defaultMMKV().putBoolean("MENU", isShow)
                            binding.imgBanner.clearAnimation()
                        }
                    })
            binding.topLayout.animate().translationY(binding.imgBanner.height.toFloat()).alpha(1.0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding.topLayout.clearAnimation()
                        }
                    })
            // While slid down, the window resizes for the keyboard; in the rest state it pans
            // instead.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            binding.imgBanner.animate().translationY(0f).alpha(1.0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isShow = true
                    MMKV.defaultMMKV().putBoolean("MENU", isShow)
                    binding.imgBanner.clearAnimation()
                }
            })
            binding.topLayout.animate().translationY(0f).alpha(1.0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.topLayout.clearAnimation()
                }
            })
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    /**
     * 根据数据初始化页面
     */
    private fun setupTypeFragments(typeList: List<TypeGet>) {
        // One TrailerInfoFragment per type, in list order, so pager position i always matches
        // typeList[i].
        val typeFragment = mutableListOf<Fragment>()
        // The first type is preselected only when the list has one.
        typeList.firstOrNull()?.let {
            vm.carTypeLive.setValue(it.type_id)
            vm.carTypeNameLive.setValue(it.type_name)
        }
        typeList.forEach {
            val fragment = TrailerInfoFragment()
            val typeName = it.type_name
            val typeWeight = "载重:" + it.weight
            val typeChassis = "底盘高:" + it.chassis
            val typeSize = "长宽高:" + it.size
            // Fragment arguments use the keys img, name, weight, chassis and size; weight, chassis
            // and size get their labels prepended here.
            val bundle = BundleBuilder()
            bundle.putString("img", it.type_img)
            bundle.putString("name", typeName)
            bundle.putString("weight", typeWeight)
            bundle.putString("chassis", typeChassis)
            bundle.putString("size", typeSize)
            fragment.arguments = bundle.bundle
            typeFragment.add(fragment)
        }
        val pagerAdapter = FragmentListAdapter(supportFragmentManager, typeFragment)
        binding.qmViewPager.adapter = pagerAdapter
        // Up moves one page forward and down moves one page back; down does nothing on page 0.
        binding.imgUp.onClick {
            if (binding.qmViewPager.currentItem < typeList.size) {
                binding.qmViewPager.currentItem += 1
            }
        }
        binding.imgDown.onClick {
            if (binding.qmViewPager.currentItem > 0 && binding.qmViewPager.currentItem < typeList.size) {
                binding.qmViewPager.currentItem -= 1
            }
        }
        binding.qmViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Example with three types: page 2 sets submitLoadingLive true and visibleLive false,
            // while page 0 sets submitLoadingLive false and visibleLive true.
            override fun onPageSelected(position: Int) {
                vm.carTypeLive.setValue(typeList[position].type_id)
                vm.carTypeNameLive.setValue(typeList[position].type_name)
                vm.submitLoadingLive.setValue(position != 0)
                vm.visibleLive.setValue(position != typeList.size - 1)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 地图加载完成后添加点位
     */
    private fun addLocationMarker(lng: LatLng?) {
        // Needs aMap to be set; the only way here is the map-loaded listener that initMap
        // registers.
        val latlng = aMap!!.cameraPosition.target
        // Screen pixel of the camera target, and both the marker and the map's centre point use
        // half its y. For example, a target at (540, 960) pins the marker at (540, 480).
        val point = aMap!!.projection.toScreenLocation(latlng)// 获取可视区域、屏幕
        val inflate = layoutInflater.inflate(R.layout.item_marker, null)
        // The parameter is used as the position, and the only caller passes null;
        // setPositionByPixels below then places the marker.
        locationMarker = aMap!!.addMarker(MarkerOptions().position(lng).title("当前位置").visible(true).icon(BitmapDescriptorFactory.fromView(inflate)))
        aMap?.setPointToCenter(point.x, point.y / 2)
        locationMarker?.let {
            it.setPositionByPixels(point.x, point.y / 2) // 设置到屏幕中心位置
            it.zIndex = 1f
        }
    }

    /**
     * 初始化Amap对象
     */

    private fun initMap() {
        // The AMap object and its UI settings are set up once, but the camera and load listeners
        // are registered on every call.
        if (aMap == null) {
            aMap = binding.mapView.map
            configureMapUi()
        }
        aMap!!.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {}
            // Only finished camera moves are handled, so continuous panning gives one reverse
            // geocode per settle rather than one per frame.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                lat = cameraPosition.target.latitude
                lng = cameraPosition.target.longitude
                if (!isItemClickAction) geoAddress()
                val latLng = cameraPosition.target
                searchLatlonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
                isItemClickAction = false
            }
        })
        //把具体的定位点添加到地图上
        aMap!!.setOnMapLoadedListener { addLocationMarker(null /*marker位置*/) }
    }

    /**
     * 设置一些amap的属性
     */
    private fun configureMapUi() {
        // setLocationSource(this) below makes the map call activate and deactivate on this
        // activity.
        aMap!!.uiSettings.isZoomControlsEnabled = false
        //设置定位监听
        aMap!!.setLocationSource(this)
        //是否显示定位按钮
        aMap!!.uiSettings.isMyLocationButtonEnabled = true
        //是否可触发定位并显示定位层
        aMap!!.isMyLocationEnabled = true
        //设置定位类型
        aMap!!.setMyLocationType(1)
    }

    private fun applyPoiItem(poiItems: List<PoiItem>) {
        // Callers pass only non-empty lists, so index 0 exists, and only the first POI is used.
        chosepoiItem = poiItems[0]
        val point = (chosepoiItem?.latLonPoint?.latitude.toString() + "//"
                + chosepoiItem?.latLonPoint?.longitude.toString())
        // Province, city, district and snippet are joined with no separator and stored as the
        // start address, while the POI title becomes the displayed start name.
        val pointProvinceCityName = ("" + chosepoiItem?.provinceName + chosepoiItem?.cityName
                + chosepoiItem?.adName + chosepoiItem?.snippet)
        var name = chosepoiItem?.title

        vm.city = chosepoiItem?.cityName
        vm.lat = chosepoiItem?.latLonPoint?.latitude
        vm.lng = chosepoiItem?.latLonPoint?.longitude
        vm.address = pointProvinceCityName
        vm.startLocationLive.setValue(name)
    }

    /**
     * 激活Amap定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        // The fix is one-shot and high-accuracy, asks for address data, and is delivered to
        // onLocationChanged.
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            //设置定位监听
            mlocationClient!!.setLocationListener(this)
            mLocationOption = AMapLocationClientOption()
            mLocationOption!!.isOnceLocation = true
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            mLocationOption!!.isNeedAddress = true
            //设置定位参数
            mlocationClient!!.setLocationOption(mLocationOption)
            mlocationClient!!.startLocation()
        }
    }

    /**
     * 停止定位
     */

    override fun deactivate() {
        // Stops, destroys and nulls the client, so the next activate builds a fresh one; onPause
        // calls this.
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

    }

    /**
     * 开始进行poi搜索
     */
    protected fun doSearchQuery() {
        // Always asks for page 0 with up to 30 results, limited to a 1000 m radius around
        // searchLatlonPoint and sorted by distance.
        currentPage = 0
        query = PoiSearch.Query(searchKey, searchType, "")// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query!!.cityLimit = true
        query!!.pageSize = 30// 设置每页最多返回多少条poiitem
        query!!.pageNum = currentPage//设置查询页码
        poiSearch = PoiSearch(this, query)
        poiSearch!!.setOnPoiSearchListener(this)
        poiSearch!!.bound = PoiSearch.SearchBound(searchLatlonPoint, 1000, true)
        poiSearch!!.searchPOIAsyn()// 异步搜索
    }

    /**
     * POI信息查询回调方法
     */
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        // 1000 is AMap's success code; any other code is ignored without a message.
        if (rcode == 1000) {
            if (result?.query != null) {
                //是否是同一条
                if (result.query == query) {
                    poiItems = result.pois// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems!!.isNotEmpty()) {
                        applyPoiItem(poiItems as ArrayList<PoiItem>)
                    } else {
                        toast("无搜索结果")
                    }
                }
            } else {
                toast("无搜索结果")
            }
        }
    }

    /**
     * 绘制中心点位
     *
     * @param lng 经纬度
     */
    fun drawMarkers(lng: LatLng) {
        // Each call adds a new draggable marker and opens its info window; earlier markers stay on
        // the map.
        val inflate = layoutInflater.inflate(R.layout.item_marker, null)
        val markerOptions = MarkerOptions().position(lng).icon(BitmapDescriptorFactory.fromView(inflate)).draggable(true)
        aMap!!.addMarker(markerOptions).showInfoWindow()
    }

    /**
     * 获取当前位置
     */
    fun geoAddress() {
        searchLatlonPoint?.let {
            // Reverse-geocodes within 200 m of the point in AMap coordinates; a null point sends
            // no request.
            val regeocodeQuery = RegeocodeQuery(it, 200f, "autonavi")
            geocoderSearch?.getFromLocationAsyn(regeocodeQuery)
        }

    }

    override fun onResume() {
        super.onResume()
        // MapView needs the activity lifecycle forwarded to it: onCreate in the grant callback,
        // then onResume, onPause, onSaveInstanceState and onDestroy here.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        // Location stops on every pause, so a fix that has not arrived yet is abandoned.
        deactivate()
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // Fixes that arrive after deactivate are ignored because mListener is null by then.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                //显示系统小蓝点
                mListener!!.onLocationChanged(amapLocation)
                // Moving the camera to zoom 16 fires the camera-settle listener, which starts the
                // reverse-geocode and POI chain.
                val mCurrentLatLng = LatLng(amapLocation.latitude, amapLocation.longitude)
                searchLatlonPoint = LatLonPoint(mCurrentLatLng.latitude, mCurrentLatLng.longitude)
                //移动到定位点
                aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(mCurrentLatLng, 16f))
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                val errText = "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }
    }

    /**
     * 地理编码查询回调,获取经纬度
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // The non-null assertions throw if the result has no address list or point; only the
            // first address is used.
            val latitude = geocodeResult?.geocodeAddressList?.get(0)?.latLonPoint?.latitude!!
            val longitude = geocodeResult?.geocodeAddressList?.get(0)?.latLonPoint?.longitude!!
            val latLon = LatLng(latitude, longitude)
            //设置中心点和地图缩放级别
            val update = CameraUpdateFactory.newCameraPosition(CameraPosition(latLon, 15f, 0f, 30f))
            aMap!!.moveCamera(update)
            //绘制中心点位
            drawMarkers(latLon)
        }
    }

    /**
     * 逆地理编码查询回调
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // The reverse-geocode result only decides whether the POI search runs; its address is
            // not stored.
            if (result != null && result.regeocodeAddress != null && result.regeocodeAddress.formatAddress != null) {
                doSearchQuery()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // Null here when deactivate already ran in onPause.
        mlocationClient?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun listeners() {
        super.listeners()
        // selectType 1 is stored before launch so onActivityResult knows to fill the end point;
        // the current end city and address are passed to the picker.
        binding.flEndChose.onClick {
            vm.selectType = 1
            val bundle = BundleBuilder.obtain()
            bundle.putString("city", vm.endCity)
            bundle.putString("address", vm.endLocationLive.getValue())
            ActivityNavigator
                    .startActivityForResultWithExtras(this, ChosePlaceActivity::class.java, bundle.bundle, 10086)
        }
        // The start picker uses selectType 2 and the same request code, 10086.
        binding.tvStartPosition.onClick {
            vm.selectType = 2
            val bundle = BundleBuilder.obtain()
            bundle.putString("city", vm.city)
            bundle.putString("address", vm.startLocationLive.getValue())
            ActivityNavigator
                    .startActivityForResultWithExtras(this, ChosePlaceActivity::class.java, bundle.bundle, 10086)
        }
        // Returning true for ACTION_DOWN keeps this listener receiving the move and up events of
        // the same gesture.
        binding.topLayout.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    DownX = event.x
                    DownY = event.y
                    moveX = 0f
                    moveY = 0f
                    currentMS = System.currentTimeMillis()//当前的毫秒数
                }
                MotionEvent.ACTION_MOVE -> {
                    // Adds the absolute distance since the previous event, so this is total path
                    // length. Moving 15 px right then 15 px left gives moveX 30.
                    moveX += Math.abs(event.x - DownX)
                    moveY += Math.abs(event.y - DownY)
                    DownX = event.x
                    DownY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    // && binds tighter than ||, so the banner toggles when the press lasted over
                    // 200 ms with more than 20 px of horizontal travel, or whenever vertical
                    // travel exceeds 20 px whatever the time. A 100 ms swipe with moveY 25
                    // toggles; a 300 ms press with moveX 15 and moveY 10 does not.
                    if (System.currentTimeMillis() - currentMS > 200 && moveX > 20 || moveY > 20) {
                        isShow()
                    } else {
                        // Short or still releases return false, leaving the event unconsumed.
                        return@setOnTouchListener false
                    }
                }
            }
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // data is asserted non-null on an OK result, and its "item" extra is a JSON string parsed
        // into ChoseMapAddress.
        if (10086 == requestCode && resultCode == Activity.RESULT_OK) {
            val extras = data!!.extras
            extras?.let {
                val item = it.getString("item")
                val model = Gson().fromJson(item, ChoseMapAddress::class.java)
                when (vm.selectType) {
                    1 -> {
                        // The end point's city, latitude, longitude and address are kept in
                        // endCity, endLat, endLng and endAddress.
                        vm.endCity = model.cityname
                        vm.endLat = model.latitude.toDouble()
                        vm.endLng = model.longitude.toDouble()
                        vm.endAddress = model.address
                        vm.endLocationLive.setValue(model.position)
                        // Choosing the end point shows loading and submits the order at once,
                        // while case 2 below only updates the start fields.
                        vm.loadingLive.setValue(true)
                        vm.submitOrder(false)
                    }
                    2 -> {
                        vm.city = model.cityname
                        vm.lat = model.latitude.toDouble()
                        vm.lng = model.longitude.toDouble()
                        vm.address = model.address
                        vm.startLocationLive.setValue(model.position)
                    }
                }
            }
        }
        // Here "item" is a Serializable AddressBean rather than JSON, and the cast throws if the
        // extra holds another type.
        if (10087 == requestCode && resultCode == Activity.RESULT_OK) {
            val extras = data!!.extras
            extras?.let {
                val addressItem = it.getSerializable("item") as AddressBean
                when (vm.selectType) {
                    // Case 2 fills the sender contact and start point, and case 3 fills the
                    // receiver contact and end point; any other selectType only resubmits. Only
                    // case 3 sets loadingLive before submitting.
                    2 -> {
                        vm.sendContact = addressItem.name
                        vm.sendPhone = addressItem.mobile
                        // The non-null assertion throws for an address without a city.
                        vm.city = addressItem.city!!.name
                        vm.lat = addressItem.lat?.toDouble()
                        vm.lng = addressItem.lng?.toDouble()
                        vm.address = addressItem.address
                        vm.startLocationLive.setValue(addressItem.position)
                        vm.submitOrder(false)
                    }
                    3 -> {
                        vm.destContact = addressItem.name
                        vm.destPhone = addressItem.mobile
                        vm.endCity = addressItem.city!!.name
                        vm.endLat = addressItem.lat?.toDouble()
                        vm.endLng = addressItem.lng?.toDouble()
                        vm.endAddress = addressItem.address
                        vm.endLocationLive.setValue(addressItem.position)
                        vm.loadingLive.setValue(true)
                        vm.submitOrder(false)
                    }
                    else -> {
                        vm.submitOrder(false)
                    }
                }
            }
        }
    }

    /**
     * 接受通知
     */
    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        // Ignored when context() returns null; otherwise the id is recorded only while flag is
        // true.
        context() ?: return
        Log.e("-shy-", "flag=: $flag")
        if (flag) {
            App.orderFlag = 1
            App.orders.add(order_id)
            // The count is taken from App.orders after the add, and then the floating window is
            // attached to this activity.
            App.orderCount = App.orders.size
            FloatWindowManager.attach(this)
        }
    }

    /**
     * 设置订单数量
     */
    @Subscribe(tags = [Tag("REFRESH_ORDER_NUMBER")])
    fun setRefreshOrderNumber(type: String) {
        // The payload is unused; any event with this tag just reloads the count.
        vm.loadNum()
    }

    /**
     * Gesture state for the top layout touch listener: the last pointer position, the travel
     * summed per axis and the press start time, all reset on ACTION_DOWN.
     */
    private var DownX = 0f
    private var DownY = 0f
    private var moveX = 0f
    private var moveY = 0f
    private var currentMS: Long = 0//当前毫秒数
}
