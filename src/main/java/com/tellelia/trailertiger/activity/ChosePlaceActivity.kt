/*
 * Lets the user pick an address on an AMap map and hands it back to the calling screen. The
 * location client centres the camera once. Each time the camera stops, the code runs a reverse
 * geocode, and that callback starts a 1000 m POI search around the map centre; the results fill
 * the lower list and set vm.chosenAddress. Text typed into the search box asks for input tips, and
 * a tip chosen through vm.selectedTip starts a new search and moves the camera. Confirming runs
 * one more reverse geocode to copy the city and area codes, then either returns the address as
 * JSON or opens an arrival-time dialog. Because every search is asynchronous, the flags
 * isItemClickAction, isSure and isMoveMap and the fields searchKey and searchCity decide which
 * branch each callback takes.
 */
package com.tellelia.trailertiger.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import androidx.lifecycle.Observer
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
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.google.gson.Gson
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.ChosePlaceAdapter
import com.tellelia.trailertiger.adapter.ChosePlaceToAdapter
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.binding2.ActivityChosePlaceBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.model.bean.ChoseMapAddress
import com.tellelia.trailertiger.model.bean.TipsItem
import com.tellelia.trailertiger.utils.timechoice.ChoseLocationDialog
import com.tellelia.trailertiger.viewmodel.ChosePlaceVModel
import com.torverio.base.navigation.ActivityNavigator
import com.torverio.base.navigation.BundleBuilder
import com.qmuiteam.qmui.kotlin.onClick
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

/**
 * Implements LocationSource so the map gets positions through activate and deactivate. It also
 * implements the geocode, POI and input-tip listeners, so every search callback comes back to this
 * activity.
 */
class ChosePlaceActivity : BaseActivity<ChosePlaceVModel, ActivityChosePlaceBinding>(),
    LocationSource,
    AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener,
    Inputtips.InputtipsListener {


    override fun binding() = ActivityChosePlaceBinding.inflate(layoutInflater)
    override fun isRxbus() = true
    private var aMap: AMap? = null
    private var mlocationClient: AMapLocationClient? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    var adapter: ChosePlaceAdapter? = null
    var adapterTo: ChosePlaceToAdapter? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var locationMarker: Marker? = null // 定位雷达小图标
    private var lat: Double? = null
    private var lng: Double? = null
    /**
     * Set only by the confirm button and read in onRegeocodeSearched to choose between the return
     * path and the nearby-search path; both confirm branches reset it.
     */
    var isSure = false // 是否确认地址
    private var geocoderSearch: GeocodeSearch? = null

    /**
     * Pins a marker to a fixed screen pixel rather than a map coordinate, so it stays in place
     * while the map pans under it; the argument is null in the only call shown.
     */
    private fun addLocationMarker(lng: LatLng?) {

        // 在中心点添加marker图标
        val TARGET = aMap!!.cameraPosition.target
        val screenPosition = aMap!!.projection.toScreenLocation(TARGET)
        val view = layoutInflater.inflate(R.layout.item_marker_end, null)
        locationMarker = aMap!!.addMarker(
            MarkerOptions().position(lng).title("当前位置").visible(true)
                .icon(BitmapDescriptorFactory.fromView(view))
        )
        // Moves the map's logical centre up to half the height of the current target's screen
        // point. Example: a target drawn at (540, 800) makes both the centre point and the marker
        // (540, 400), so the camera target always sits under the marker.
        aMap?.setPointToCenter(screenPosition.x, screenPosition.y / 2)
        locationMarker?.setPositionByPixels(screenPosition.x, screenPosition.y / 2)
        locationMarker?.setZIndex(1f) // 设置在地图中的显示的层级
    }

    /**
     * Set only when the one-time keyword search from the intent's city is issued, so
     * showPoiResults moves the camera to that search's first hit once and then clears the flag.
     */
    var isMoveMap: Boolean = false

    /**
     * Reverse-geocodes with a 500 m radius and is used only by the confirm button; the result
     * arrives in onRegeocodeSearched while isSure is true.
     */
    private fun reverseGeocode(lat: Double, lng: Double) {
        val point = LatLonPoint(lat, lng)
        val query = RegeocodeQuery(point, 500f, GeocodeSearch.AMAP)
        geocoderSearch!!.getFromLocationAsyn(query)
    }

    private fun setupMap() {
        // The map object and its controls are set up only once, but the camera and load listeners
        // are attached on every call.
        if (aMap == null) {
            aMap = binding.mapView.map
            setupMapControls()
        }
        aMap!!.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {

            }

            // Runs after every camera move, whether it comes from a drag, a location fix, a list
            // tap, a tip or a forward geocode.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                lat = cameraPosition.target.latitude
                lng = cameraPosition.target.longitude
                // geoAddress runs before searchLatlonPoint is reassigned below, so its query uses
                // the previously stored point. Its result only triggers doSearchQuery(0), which
                // runs later and reads the new centre stored here.
                if (!isItemClickAction) {
                    geoAddress()
                }
                searchLatlonPoint = LatLonPoint(
                    cameraPosition.target.latitude,
                    cameraPosition.target.longitude
                )
                // Cleared on every camera stop, so a list tap or tip suppresses only the one
                // reverse geocode caused by its own camera move.
                isItemClickAction = false
            }
        })
        // The marker needs the map's projection, so it is added once the map has loaded.
        aMap!!.setOnMapLoadedListener { addLocationMarker(null) }
    }

    private fun setupAdapters() {
        adapter = ChosePlaceAdapter(vm)
        binding.recyclerView.adapter = adapter

        adapterTo = ChosePlaceToAdapter(vm)
        binding.recyclerContent.adapter = adapterTo

        adapter?.let {
            // Selecting a row marks only that row as chosen, stores it in vm.chosenAddress and
            // updates keyCity for later tip queries.
            it.setOnItemClickListener { adapter, view, position ->
                val addressBean = resultData[position]
                vm.chosenAddress = addressBean
                keyCity = addressBean.cityname
                resultData.forEachIndexed { index, _ ->
                    resultData[index].chose = position == index
                }
                adapter.notifyDataSetChanged()
                val mapCenterPoint =
                    LatLng(addressBean.latitude.toDouble(), addressBean.longitude.toDouble())
                // Setting this before moving the camera stops the coming camera stop from running
                // a new search, which would replace the list the user just chose from.
                isItemClickAction = true


                aMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        mapCenterPoint,
                        16f
                    )
                )
            }
        }
    }

    /**
     * True from a list tap or tip selection until the next onCameraChangeFinish.
     */
    private var isItemClickAction = false

    private fun setupMapControls() {
        with(aMap!!) {
            uiSettings.isZoomControlsEnabled = false
            // Registers this activity as the location source, so the map calls activate when the
            // my-location layer is enabled on the next line.
            setLocationSource(this@ChosePlaceActivity)
            uiSettings.isMyLocationButtonEnabled = true
            isMyLocationEnabled = true
            setMyLocationType(AMap.LOCATION_TYPE_LOCATE)
        }
    }

    /**
     * Holds the rows shown by the lower list; it is cleared and refilled by each successful POI
     * search.
     */
    var resultData = ArrayList<ChoseMapAddress>()
    private fun showPoiResults(poiItems: List<PoiItem>) {
        resultData.clear()
        keyCity = poiItems!![0].cityName
        // Only the search started from the intent's city moves the camera; a nearby search already
        // runs at the current centre.
        if (isMoveMap) {
            isMoveMap = false
            aMap!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        poiItems!![0].latLonPoint.latitude,
                        poiItems!![0].latLonPoint.longitude
                    ), 16f
                )
            )
        }
        poiItems!!.forEachIndexed { index, poiItem ->
            val s =
                (poiItem!!.provinceName + poiItem!!.cityName + poiItem!!.adName + poiItem!!.snippet)
            // Only the first POI is built as chosen, which matches vm.chosenAddress being set to
            // resultData[0] below.
            resultData.add(
                if (index == 0) ChoseMapAddress(
                    poiItem.title,
                    s,
                    poiItem.latLonPoint.latitude.toString(),
                    poiItem.latLonPoint.longitude.toString(),
                    poiItem.provinceName, poiItem.cityName, poiItem.adName, true,
                    poiItem.cityCode, poiItem.adCode, poiItem.snippet
                ) else ChoseMapAddress(
                    poiItem.title,
                    s,
                    poiItem.latLonPoint.latitude.toString(),
                    poiItem.latLonPoint.longitude.toString(),
                    poiItem.provinceName, poiItem.cityName, poiItem.adName, false,
                    poiItem.cityCode, poiItem.adCode, poiItem.website
                )
            )
        }
        vm.chosenAddress = resultData[0]
        // The city label is filled from the results only when nothing has set it yet, so a city
        // from the intent or the city picker is kept.
        if (TextUtils.isEmpty(vm.message.value))
            vm.message.value = resultData[0].cityname
        adapter?.setList(resultData)
    }

    var address: String? = null
    var city: String = ""
    var type: Int? = 1
    /**
     * City passed to input-tip queries; it is updated from the location fix, from POI results and
     * from list taps.
     */
    var keyCity: String = ""
    override fun __before() {
        super.__before()
        // The let block runs even when the extra is absent; the isEmpty check below is what
        // decides. A non-empty city seeds the first keyword search, and a missing address falls
        // back to "办公楼" (office building).
        intent?.extras?.getString("city").let {
            address = intent?.extras?.getString("address")
            if (!TextUtils.isEmpty(it)) {
                city = it!!
                keyCity = city
                searchCity = city
                vm.message.value = city
                if (TextUtils.isEmpty(address))
                    address = "办公楼"
                searchKey = address!!
            }
        }
        // type defaults to 1; only type 2 changes what happens on confirm, where it opens the
        // arrival-time dialog instead of returning.
        type = intent?.extras?.getInt("type", 1) ?: 1
        Log.e("--shy-", "city=: $city")
        Log.e("--shy-", "address=: $address")
    }


    /**
     * Follows the search box's focus and gates both sending tip queries and showing their results.
     */
    var isShowSearch = false
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The MapView must receive onCreate before setupMap reads binding.mapView.map.
        binding.mapView.onCreate(savedInstanceState)
        setupAdapters()
        setupMap()
        geocoderSearch = GeocodeSearch(this)
        geocoderSearch!!.setOnGeocodeSearchListener(this)
        // A chosen tip fills the box, runs a 1000 m search around the tip's coordinates and
        // centres the map on it at zoom 16.
        vm.selectedTip.observe(this, Observer {
            // Clearing focus first sets isShowSearch to false, so the setText below updates
            // oldAddress without sending another tip query.
            binding.delEdit.clearFocus()
            binding.delEdit.setText(it.name)
            searchKey = it.name
            searchCity = it.district
            searchLatlonPoint = LatLonPoint(it.la, it.log)
            doSearchQuery(0)
            // Set after the search has been issued directly, so the camera stop caused by the move
            // below does not search again.
            isItemClickAction = true
            aMap!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(it.la, it.log),
                    16f
                )
            )
        })
    }

    /**
     * Last trimmed text seen, so repeated change events with the same content are ignored.
     */
    var oldAddress: String? = null

    override fun listeners() {
        super.listeners()
        binding.delEdit.setOnFocusChangeListener { v, hasFocus ->
            isShowSearch = hasFocus
        }
        binding.delEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {//输入框内容改变之后执行的逻辑
                val newText = editable.toString().trim()
                // Tips are requested whenever the text changes: typing "ab" then "abc" queries
                // again, and so does deleting back to "ab"; an emptied field hides the tips.
                if (newText != oldAddress) {
                    oldAddress = newText
                    if (TextUtils.isEmpty(newText)) {
                        vm.tipsVisible.value = false
                    } else {
                        // Text set while the box has no focus, such as a tip name filled in by
                        // code, never queries tips.
                        if (isShowSearch) {
                            val inputTip = InputtipsQuery(newText, keyCity)
                            val inputTips = Inputtips(this@ChosePlaceActivity, inputTip)
                            inputTips.setInputtipsListener(this@ChosePlaceActivity)
                            inputTips.requestInputtipsAsyn()
                        }
                    }
                }
            }
        })
        binding.llChoseCity.onClick {
            val bundleArea = BundleBuilder()
            bundleArea.putInt("chose", 0)
            // The picked city comes back in onActivityResult under request code 10086.
            ActivityNavigator.startActivityForResultWithExtras(
                this,
                AreaSelectActivity::class.java,
                bundleArea.bundle,
                10086
            )
        }

        binding.tvSure.onClick {
            // Confirm does nothing until a row or a search result has set vm.chosenAddress.
            vm.chosenAddress?.let {
                isSure = true
                reverseGeocode(it.latitude.toDouble(), it.longitude.toDouble())
            }
        }
    }

    override fun onGetInputtips(tipList: List<Tip>, rCode: Int) {
        // An empty tip list returns early and leaves any tips already shown in place.
        if (tipList.isEmpty()) return
        val list = ArrayList<TipsItem>()
        tipList.forEach {
            try {
                list.add(TipsItem(it.name, it.point.latitude, it.point.longitude, it.district))
            } catch (e: Exception) {
                // 跳过没有坐标的提示
            }

        }
        // Focus may have been lost while the request was pending, so the results are shown only if
        // the box still has focus.
        if (isShowSearch) {
            adapterTo?.clearData()
            adapterTo?.setList(list)
            vm.tipsVisible.value = true
        }
    }

    /**
     * Reverse-geocodes the stored point with a 200 m radius and does nothing while no point has
     * been stored.
     */
    fun geoAddress() {
        searchLatlonPoint?.let {
            val query = RegeocodeQuery(searchLatlonPoint, 200f, GeocodeSearch.AMAP)
            geocoderSearch?.getFromLocationAsyn(query)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the city picker's result is handled. Forward-geocoding it calls onGeocodeSearched,
        // which moves the camera and so starts the normal nearby search.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            val bundle = intent!!.extras
            if (bundle != null) {
                bundle.getString("city_code")
                val cityName = bundle.getString("cityname")
                searchCity = cityName!!
                vm.message.value = searchCity
                val trim = binding.delEdit.text.toString().trim()
                // With an empty box, "超市" (supermarket) is geocoded in the picked city so the
                // camera still has somewhere to go.
                val query = GeocodeQuery(if (TextUtils.isEmpty(trim)) "超市" else trim, searchCity)
                geocoderSearch!!.getFromLocationNameAsyn(query)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        // Stops location on every pause; the map asks again through activate when the activity
        // comes back.
        deactivate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        if (mlocationClient != null)
            mlocationClient!!.onDestroy()
    }

    /**
     * A client is created only when none exists. Because deactivate sets it back to null, each
     * activation requests a new single high-accuracy fix that includes the address.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            mlocationClient!!.setLocationListener(this)
            mLocationOption!!.setOnceLocation(true)
            mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            mLocationOption!!.setNeedAddress(true)
            mlocationClient!!.setLocationOption(mLocationOption)
            mlocationClient!!.startLocation()
        }
    }

    override fun vmClass(): Class<ChosePlaceVModel> = ChosePlaceVModel::class.java
    override fun title(): String? = null

    /**
     * Error code 0 is the only case treated as a fix; any other code is just logged.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                mListener!!.onLocationChanged(amapLocation)
                keyCity = amapLocation.city
                val CameraLatLng = LatLng(amapLocation.latitude, amapLocation.longitude)
                searchLatlonPoint = LatLonPoint(CameraLatLng!!.latitude, CameraLatLng!!.longitude)
                // Moving the camera here makes onCameraChangeFinish run the first nearby search
                // around the fix.
                aMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        CameraLatLng,
                        16f
                    )
                )
            } else {
                Log.e(
                    "AmapErr",
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                )
            }
        }
    }

    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        // Cleared after destroying, so the next activate builds a new client instead of reusing a
        // destroyed one.
        mlocationClient = null
    }

    /**
     * Only code 1000 with at least one address is used; the first address becomes the target at
     * zoom 15, tilt 0 and bearing 30, and a marker is drawn there.
     */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        if (rCode == 1000) {
            if (result?.geocodeAddressList.isNullOrEmpty()) return
            val geoLat = result?.geocodeAddressList?.get(0)?.latLonPoint?.getLatitude()!!
            val geoLng = result?.geocodeAddressList?.get(0)?.latLonPoint?.getLongitude()!!
            val newLatLng = LatLng(geoLat, geoLng)
            val update = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    newLatLng,
                    15f,
                    0f,
                    30f
                )
            )
            aMap!!.moveCamera(update)
            drawMarkers(newLatLng)
        }
    }

    /**
     * Centre for searchDoSearchQuery mode 0 and for geoAddress; it is written by location fixes,
     * camera stops and tips.
     */
    private var searchLatlonPoint: LatLonPoint? = null
    // 1000米范围内，查询的数据
    private var searchType =
        "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|" +
                "政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";

    /**
     * Every confirmed reverse geocode ends with isSure reset, and every other one leads to a
     * nearby search.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (rCode == 1000 && result != null && result.regeocodeAddress != null
            && result.regeocodeAddress.formatAddress != null
        ) {
            if (isSure) {
                // The confirmed address gets its city and area codes from this lookup before it is
                // serialized.
                vm.chosenAddress!!.cityCode = result.regeocodeAddress.cityCode
                vm.chosenAddress!!.adCode = result.regeocodeAddress.adCode
                if (type != 2) {
                    val intent = Intent()
                    val bun = Bundle()
                    bun.putString("item", Gson().toJson(vm.chosenAddress))
                    intent.putExtras(bun)
                    setResult(Activity.RESULT_OK, intent)
                    isSure = false
                    finish()
                } else {
                    toast("请选择预计到达时间")
                    val choseLocationDialog = ChoseLocationDialog(this, 1)
                    // A day string containing "今天" (today) is sent as "0" and any other day as
                    // "1", together with the picked time.
                    choseLocationDialog.setCallData { day, _, time ->
                        val s = if (day.contains("今天")) "0" else "1"
                        vm.setPrediction(s, time!!)
                    }
                    choseLocationDialog.show()
                    isSure = false
                }
            } else {//地图滑动之后查询周边建筑
                // searchKey and searchCity are usually empty here, because onPoiSearched resets
                // them, so this search returns any POI of the listed categories within 1000 m.
                doSearchQuery(0)
                // city is non-empty only until the first reverse geocode after opening with a city
                // extra. That search runs the intent's address in that city, then clears city and
                // sets isMoveMap so it happens only once.
                if (!TextUtils.isEmpty(city)) {
                    Log.e("shy", "city=$city")
                    searchKey = address!!
                    searchCity = city
                    doSearchQuery(1)
                    city = ""
                    isMoveMap = true
                }
            }
        }
    }


    /**
     * Overwritten by each doSearchQuery; onPoiSearched accepts only results whose query equals the
     * value stored here.
     */
    private var query: PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null
    private var poiItems: List<PoiItem>? = null// poi数据
    private var currentPage = 0

    /**
     * Always asks for page 0 with up to 100 items. Mode 0 adds a 1000 m circle around
     * searchLatlonPoint; any other mode searches only by keyword within searchCity.
     */
    protected fun doSearchQuery(searchMode: Int) {
        Log.e("shy", "searchKey=$searchKey")
        Log.e("shy", "searchCity=$searchCity")
        currentPage = 0// 第一页
        query = PoiSearch.Query(searchKey, searchType, searchCity)// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Results are kept inside searchCity.
        query!!.setCityLimit(true)
        query!!.pageSize = 100// 设置每页最多返回多少条poiitem
        query!!.pageNum = currentPage// 设置查询页码
        poiSearch = PoiSearch(this@ChosePlaceActivity, query)
        poiSearch!!.setOnPoiSearchListener(this@ChosePlaceActivity)
        if (searchMode == 0) {
            poiSearch!!.setBound(
                PoiSearch.SearchBound(
                    searchLatlonPoint,
                    1000,
                    true
                )
            )// 设置搜索区域为以searchLatlonPoint为圆心，其周围1000米范围
        }
        poiSearch!!.searchPOIAsyn()// 异步搜索
    }

    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        if (rCode == 1000) {
            if (result?.query != null) {// 搜索poi的结果
                // A result whose query does not equal the latest stored query is ignored entirely,
                // including the field reset below.
                if (result.query == query) {// 是否是同一条
                    poiItems = result.pois// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems == null || poiItems!!.isEmpty())
                        toast("无搜索结果")
                    else
                        showPoiResults(poiItems!!)
                    // Clearing these makes later camera-stop searches keyword-free and limits them
                    // by the radius instead.
                    searchKey = ""
                    searchCity = ""
                }
            } else {
                toast("无搜索结果")
            }

        }
    }

    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {

    }

    private var searchKey: String = ""
    private var searchCity: String = ""
    /**
     * Adds a new draggable marker at the given point and opens its info window, without touching
     * earlier markers.
     */
    public fun drawMarkers(latLng: LatLng) {
        val view = layoutInflater.inflate(R.layout.item_marker_end, null)
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromView(view))
            .draggable(true)
        val marker = aMap!!.addMarker(markerOptions)
        marker.showInfoWindow()
    }


    /**
     * Each GET_ORDER event adds the order id to App.orders, sets App.orderCount to the new size
     * and App.badge to 1, then attaches the floating window; nothing happens when context() is
     * null.
     */
    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        if (context() == null) return
        App.orders.add(order_id)
        App.orderCount = App.orders.size
        App.badge = 1
        FloatWindowManager.attach(this)
    }

}
