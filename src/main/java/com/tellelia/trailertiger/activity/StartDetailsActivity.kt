/*
 * Shows a map that routes the user from the device's current position to an order's start point.
 * init gets the order either from a JSON extra or from the view model, then getLocation asks
 * CurrentLocationUtils for the current coordinates. Its callback runs initData, which sets both
 * points, prepares the map and route search, places markers and starts an asynchronous drive
 * query. onDriveRouteSearched receives the result, redraws the markers and the route line, and
 * fits the camera to the route. The activity forwards its lifecycle to the MapView, and RxBus tags
 * either close the screen or record incoming orders.
 */
package com.tellelia.trailertiger.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkPath
import com.amap.api.services.route.WalkRouteResult
import com.google.gson.Gson
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.databinding.ActivityStartdetailsBinding
import com.tellelia.trailertiger.callback.ThreeStringCallback
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.utils.CurrentLocationUtils
import com.tellelia.trailertiger.utils.route.RouteFormatter
import com.tellelia.trailertiger.utils.route.WalkRouteOverlay
import com.tellelia.trailertiger.viewmodel.StartDetailsVModel
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

/**
 * The activity is its own RouteSearch listener. The two endpoints are kept twice: as LatLng for
 * drawing the drive result, and as LatLonPoint for the query and the first markers.
 */
class StartDetailsActivity : BaseActivity<StartDetailsVModel, ActivityStartdetailsBinding>(), RouteSearch.OnRouteSearchListener {
    /**
     * Stays null until the order arrives. initData dereferences it with !!, so it must be set
     * before the location callback fires, and both branches of init set it before calling
     * getLocation.
     */
    private var item: OrderList? = null
    private var mStartLat: LatLng? = null//导航起点纬度
    private var mEndLat: LatLng? = null//导航终点
    private var aMap //地图控制器对象
            : AMap? = null
    private var mRouteSearch: RouteSearch? = null//路线搜索类

    /**
     * This is the only route type that searchRouteResult acts on.
     */
    private val ROUTE_TYPE_DRIVE = 3 //驾车出行类型

    private var mWalkRouteResult: WalkRouteResult? = null//步行路径规划结果类

    private var mStartPoint: LatLonPoint? = null//起点

    private var mEndPoint: LatLonPoint? = null//终点

    /**
     * 初始化Amap对象
     */
    private fun initMap() {
        // An existing AMap is reused, but each call creates and registers a new RouteSearch.
        if (aMap == null) {
            aMap = binding.mapView.map
        }

        mRouteSearch = RouteSearch(this)
        mRouteSearch!!.setRouteSearchListener(this)
    }

    /**
     * These markers are drawn before any route result exists. onDriveRouteSearched clears the map
     * and draws them again, so they stay visible if the search fails.
     */
    private fun addMarkers() {
        val startToView: View = layoutInflater.inflate(R.layout.item_marker_start_to, null)
        val startView: View = layoutInflater.inflate(R.layout.item_marker_start, null)
        // The start_to icon marks the current position; the start icon marks the order's start
        // point.
        aMap!!.addMarker(MarkerOptions().position(RouteFormatter.toLatLng(mStartPoint)).icon(BitmapDescriptorFactory.fromView(startToView)))
        aMap!!.addMarker(MarkerOptions().position(RouteFormatter.toLatLng(mEndPoint)).icon(BitmapDescriptorFactory.fromView(startView)))
    }


    override fun vmClass(): Class<StartDetailsVModel> {
        return StartDetailsVModel::class.java
    }

    override fun binding(): ActivityStartdetailsBinding {
        return ActivityStartdetailsBinding.inflate(layoutInflater)
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun title(): String? {
        return "前往出发地"
    }

    /**
     * Any post on REFRESH_LIST closes this screen. The string payload is ignored.
     */
    @Subscribe(tags = [Tag("REFRESH_LIST")])
    fun setRefreshList(type: String) {
        //就是在参数括号中添加定义的标记，可以自定义多个
        finish()
    }

    /**
     * Returns the Job from launch. The callback runs initData first, so the map and points exist,
     * then passes the same coordinate strings to vm.loadDistance.
     */
    fun getLocation(bundle: Bundle?) = lifecycleScope.launch {
        CurrentLocationUtils().getStart(this@StartDetailsActivity, object : ThreeStringCallback {
            override fun onResult(latitude: String, longitude: String, address: String) {
                initData(latitude, longitude, address, bundle)
                vm.loadDistance(latitude, longitude)
            }

        })
    }

    /**
     * Does nothing without a context or while flag is false. Otherwise it appends the id, sets
     * orderCount to the list size (a repeated id is counted again), sets the badge to 1 and
     * attaches the float window.
     */
    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        if (context() == null) return
        Log.e("-shy-", "flag=: ${flag}")
        if (flag) {
            App.badge = 1
            App.orders.add(order_id)
            App.orderCount = App.orders.size
            FloatWindowManager.attach(this)
        }

    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vm.setMapLayout(binding.container)
        // The MapView must receive the saved state before initMap reads its map.
        binding.mapView.onCreate(savedInstanceState)
        val type = intent?.extras?.getString("type")
        // Kotlin's equals on a nullable String returns false for null, so a missing type takes the
        // order_id branch, where !! throws if order_id is also missing.
        if (type.equals("1")) {
            val t = intent?.extras?.getString("data")
            item = Gson().fromJson(t, OrderList::class.java)
            // Publishes the parsed order to the view model, in the same LiveData the other branch
            // observes.
            vm.getOrder().value = item
            getLocation(savedInstanceState)
        } else {
            val order_id = intent?.extras?.getString("order_id")
            vm.loadOrderDetails(order_id!!)
            // Every new value of vm.order updates item; only the first one requests a location and
            // runs initData.
            vm.getOrder().observe(this, object : Observer<OrderList> {
                override fun onChanged(t: OrderList) {
                    val first = item == null
                    item = t
                    if (first) getLocation(savedInstanceState)
                }
            })
        }
    }

    fun initData(startLat: String, startLng: String, address: String, savedInstanceState: Bundle?) {
        mStartLat = LatLng(startLat.toDouble(), startLng.toDouble())
        mEndLat = LatLng(item!!.start_lat.toDouble(), item!!.start_lng.toDouble())

        mStartPoint = LatLonPoint(startLat.toDouble(), startLng.toDouble())
        mEndPoint = LatLonPoint(item!!.start_lat.toDouble(), item!!.start_lng.toDouble())
        // The MapView is created in init with the saved state. initMap reads the map from this
        // view.
        initMap()
        addMarkers()
        searchRouteResult(ROUTE_TYPE_DRIVE, 0)
    }

    override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {
        TODO("Not yet implemented")
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    /**
     * Every step polyline of every path is joined into one list. For example, two paths of three
     * steps each become six polylines drawn as one line. A non-success code leaves the markers
     * from addMarkers in place.
     */
    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, errorCode: Int) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            var path = driveRouteResult!!.paths
            var allPoints: MutableList<LatLng> = ArrayList();
            for (b in path) {
                var steps = b.steps
                for (step in steps) {
                    var points = step.polyline
                    for (point in points) {
                        allPoints.add(LatLng(point.latitude, point.longitude));
                    }
                }
            }
            // clear also removes the markers from addMarkers, which is why they are added again
            // below.
            aMap!!.clear()
            val startToView: View = layoutInflater.inflate(R.layout.item_marker_start_to, null)
            val startView: View = layoutInflater.inflate(R.layout.item_marker_start, null)
            aMap!!.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromView(startToView)).position(mStartLat));
            aMap!!.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromView(startView)).position(mEndLat));
            // The route is drawn solid, 15 pixels wide and green, as a single polyline over all
            // collected points.
            aMap!!.addPolyline(PolylineOptions().addAll(allPoints).width(15f).setDottedLine(false).geodesic(true).color(resources.getColor(R.color.green)))

            //1收集路线上所有点的范围
            val builder = LatLngBounds.Builder()
            for (i in 0 until allPoints.size) {
                builder.include(allPoints.get(i))//遍历将所有点加进去
            }
            //2创建LatLngBounds,通过build方法生成
            val bounds = builder.build()
            ////3地图缩放
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));


        }
    }

    override fun onPause() {
        super.onPause()
        // The MapView needs the activity's pause, resume, save and destroy calls forwarded to it.
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
        TODO("Not yet implemented")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {
        // The map is cleared before the error code is checked, so a failed search also removes
        // existing overlays.
        aMap!!.clear()// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result?.getPaths() != null) {
                if (result.getPaths().size > 0) {
                    mWalkRouteResult = result
                    // Only the first path of the result is drawn; the turn markers are added and
                    // then hidden.
                    val walkPath: WalkPath = mWalkRouteResult!!.getPaths().get(0)
                    val startPos: LatLonPoint = mWalkRouteResult!!.getStartPos()
                    val targetPos: LatLonPoint = mWalkRouteResult!!.getTargetPos()
                    val walkRouteOverlay =
                            WalkRouteOverlay(this, aMap, walkPath, startPos, targetPos)
                    walkRouteOverlay.addToMap()
                    walkRouteOverlay.zoomToRoute()
                    walkRouteOverlay.addStartEndMarkers()
                    walkRouteOverlay.addTurnIcons()
                    walkRouteOverlay.setMarkersVisible(false) //隐藏转弯的节点
                    // Distance and duration are truncated to Int before formatting.
                    val dis = walkPath.distance.toInt()
                    val dur = walkPath.duration.toInt()
                    val des = RouteFormatter.formatDuration(dur)
                            .toString() + "(" + RouteFormatter.formatDistance(
                            dis
                    ) + ")"
                } else if (result != null && result.getPaths() == null) {
                    toast("对不起，没有搜索到相关数据！")
                }
            } else {
                toast("对不起，没有搜索到相关数据！")
            }
        } else {
            Log.e("-shy-","errorCode=: ${errorCode}")
        }
    }


    /**
     * 开始搜索路径规划方案
     */
    fun searchRouteResult(routeType: Int, mode: Int) {
        // Uses the points set by initData, so this must run after initData.
        val fromAndTo = RouteSearch.FromAndTo(
                mStartPoint, mEndPoint
        )
        if (routeType == ROUTE_TYPE_DRIVE) { // 驾车路径规划
            val query: RouteSearch.DriveRouteQuery = RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "") // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // The result arrives asynchronously in onDriveRouteSearched. A routeType other than
            // the drive type sends no query.
            mRouteSearch!!.calculateDriveRouteAsyn(query) // 异步路径规划驾车模式查询
        }


    }

}
