/*
 * Shows one order's route on an AMap map. The order either comes from a detail request keyed by
 * order_id or is parsed from JSON passed in the intent, and in both cases it lands in
 * vm.orderList. Once that LiveData holds a non-null order, the observer stores the start and end
 * coordinates, sets up the map and route search, draws both markers and sends an asynchronous
 * driving-route query. onDriveRouteSearched then clears the map, redraws the markers with the
 * route polyline and fits the camera to the route. In parallel, the current location is fetched
 * and passed to the view model for a discount lookup.
 */
package com.tellelia.trailertiger.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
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
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkPath
import com.amap.api.services.route.WalkRouteResult
import com.qmuiteam.qmui.kotlin.onClick
import com.google.gson.Gson
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.callback.ThreeStringCallback
import com.tellelia.trailertiger.databinding.ActivityReceivedetailsBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.utils.CurrentLocationUtils
import com.tellelia.trailertiger.utils.route.RouteFormatter
import com.tellelia.trailertiger.utils.route.WalkRouteOverlay
import com.tellelia.trailertiger.viewmodel.ReceiveDetailsVModel
import com.torverio.base.navigation.PhoneCaller
import kotlinx.coroutines.launch

/**
 * Acts as its own route-search listener, so every result from mRouteSearch comes back to one of
 * the four on…RouteSearched callbacks below.
 */
class ReceiveDetailsActivity : BaseActivity<ReceiveDetailsVModel, ActivityReceivedetailsBinding>(),
    RouteSearch.OnRouteSearchListener {
    override fun vmClass(): Class<ReceiveDetailsVModel> {
        return ReceiveDetailsVModel::class.java
    }

    override fun binding(): ActivityReceivedetailsBinding {
        return ActivityReceivedetailsBinding.inflate(layoutInflater)
    }

    /**
     * Set only on the intent-JSON path in __before; the "1" path fills vm.orderList from the
     * detail request instead.
     */
    private var item: OrderList? = null
    override fun title(): String {
        return getString(R.string.order_to_received)
    }

    override fun isRxbus(): Boolean {
        return true
    }

    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        // Returns early when context() is null. Otherwise, only when flag is true, it records the
        // order id, sets the badge, derives orderCount from the size of App.orders and attaches
        // the float window.
        if (context() == null) return
        Log.e("-shy-", "flag=: " + flag)
        if (flag) {
            App.badge = 1
            App.orders.add(order_id)
            App.orderCount = App.orders.size
            FloatWindowManager.attach(this)
        }
    }

    /**
     * Taken from the MapView in initMap. Every later aMap!! relies on initMap having run first,
     * which the order observer guarantees before it adds markers or starts a search.
     */
    private var aMap: AMap? = null
    private var mWalkRouteResult: WalkRouteResult? = null


    /**
     * Rebuilt on every initMap call, so each new order value gets a fresh search object wired to
     * this activity.
     */
    private var mRouteSearch: RouteSearch? = null

    /**
     * 初始化AMap对象
     */
    fun initMap() {
        // Keeps the first map instance if initMap runs again for a later order value.
        if (aMap == null) {
            aMap = binding.mapView.map
        }
        mRouteSearch =
            RouteSearch(this)
        mRouteSearch!!.setRouteSearchListener(this)
    }

    /**
     * Search-service copies of the order's endpoints, filled by the observer before initMap,
     * addMarkers and searchRouteResult read them.
     */
    var mStartPoint: LatLonPoint? = null//驾车出发点
    var mEndPoint: LatLonPoint? = null//驾车目的地点


    /**
     * 地图上添加marker
     */

    fun addMarkers() {
        // Inflates the marker layouts and turns them into bitmap icons. The endpoints therefore
        // appear before the route returns; the drive callback later clears them and redraws them
        // from mStartLat and mEndLat.
        val start = layoutInflater.inflate(R.layout.item_marker_start, null) as View
        val target = layoutInflater.inflate(R.layout.item_marker_to, null)
        aMap!!.addMarker(
            MarkerOptions().position(
                RouteFormatter.toLatLng(mStartPoint)
            ).icon(BitmapDescriptorFactory.fromView(start))
        )
        aMap!!.addMarker(
            MarkerOptions().position(
                RouteFormatter.toLatLng(mEndPoint)
            ).icon(BitmapDescriptorFactory.fromView(target))
        )
    }


    /**
     * With type "1", details are fetched by order_id, and the !! throws if that extra is missing.
     * Otherwise the "data" JSON is parsed straight into the LiveData. LiveData hands the latest
     * value to the observer registered in init once the activity is started.
     */
    override fun __before() {
        super.__before()
        if (intent?.extras?.getString("type").equals("1")) {
            vm.getOrderDetails(intent?.extras?.getString("order_id")!!)
        } else {
            val data = intent?.extras?.getString("data")

            item = Gson().fromJson(data, OrderList::class.java)
            vm.orderList.value = item
        }
    }

    /**
     * The left title text becomes a customer-service button, and mapView.onCreate receives the
     * saved bundle before any map object is used.
     */
    override fun init(bundle: Bundle?) {
        super.init(bundle)
        titleBar()?.getTvLeft()?.text = "客服"
        titleBar()?.getTvLeft()?.visibility = View.VISIBLE
        titleBar()?.getTvLeft()?.setTextColor(Color.parseColor("#2B2C2D"))
        binding.mapView.onCreate(bundle)
        // Map setup waits for the order, since marker and route positions come from it.
        vm.orderList.observe(this, OrderLoadObserver(bundle))

    }

    inner class OrderLoadObserver(private val bundle: Bundle?) :
        Observer<OrderList?> {
        /**
         * Null values are ignored. Each coordinate is parsed twice on purpose: LatLng for drawing
         * markers on the map, and LatLonPoint for the route-search query.
         */
        override fun onChanged(t: OrderList?) {
            if (t == null) return
            vm.mapLayout = binding.rootLayout
            mStartLat = LatLng(t.start_lat.toDouble(), t.start_lng.toDouble())
            mEndLat = LatLng(t.end_lat.toDouble(), t.end_lng.toDouble())
            mStartPoint = LatLonPoint(t.start_lat.toDouble(), t.start_lng.toDouble())
            mEndPoint = LatLonPoint(t.end_lat.toDouble(), t.end_lng.toDouble())
            initMap()
            addMarkers()
            searchRouteResult(ROUTE_TYPE_DRIVE, 0)

            // Runs in lifecycleScope, so the location request is tied to this activity and
            // proceeds alongside the pending route search.
            lifecycleScope.launch {
                CurrentLocationUtils().getStart(
                    this@ReceiveDetailsActivity,
                    LocationPickListener()
                )
            }

        }

        internal inner class LocationPickListener : ThreeStringCallback {
            /**
             * Stores the picked position on the view model and requests the discount for it; the
             * address argument is not used.
             */
            override fun onResult(lat: String, lng: String, address: String) {
                vm.lng = lng
                vm.lat = lat
                vm.getDiscount(lat, lng)
            }
        }
    }


    /**
     * searchRouteResult only builds a query for this value; any other route type sends nothing.
     */
    val ROUTE_TYPE_DRIVE = 3 //驾车
    /**
     * Map-side endpoints used when the drive callback redraws the markers after clearing the map.
     */
    var mStartLat: LatLng? = null
    var mEndLat: LatLng? = null
    override fun listeners() {
        super.listeners()
        // TextUtils.isEmpty is true for both null and an empty number, so the toast path returns
        // before the !! on kf_mobile can run.
        titleBar()?.getTvLeft()?.onClick {
            if (TextUtils.isEmpty(vm.orderList.value?.kf_mobile)) {
                toast("未添加客服电话！！")
                return@onClick
            }
            PhoneCaller.callPhone(view()?.context(), vm.orderList.value?.kf_mobile!!)
        }
    }

    /**
     * 开始搜索路径规划
     */
    fun searchRouteResult(routeType: Int, mode: Int) {
        // Builds a driving query from the stored endpoints with mode 0, no waypoints, no avoid
        // areas and an empty avoid-road value. The answer arrives later in onDriveRouteSearched,
        // and mRouteSearch must already exist.
        val fromAndTo =
            RouteSearch.FromAndTo(
                mStartPoint, mEndPoint
            )
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路

            val mode = 0
            val query =
                RouteSearch.DriveRouteQuery(
                    fromAndTo,
                    mode,
                    null,
                    null,
                    ""
                )
            mRouteSearch!!.calculateDriveRouteAsyn(query) // 异步路径规划驾车模式查询
        }

    }


    override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {
        TODO("Not yet implemented")
    }

    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
        // Any code other than 1000 leaves the map as addMarkers drew it. On 1000, every step
        // polyline of every path is flattened into one point list, in order; for example, two
        // paths of three ten-point steps give 60 points in a single polyline.
        if (errorCode == 1000) {
            val paths = result?.paths
            val allPoints: MutableList<LatLng> = ArrayList()
            // 遍历路径步骤并构建折线段
            for (i in paths!!.indices) {
                val path: DrivePath = paths[i]
                val steps = path.steps

                for (step in steps) {
                    val polyline = step.polyline
                    for (point in polyline) {
                        allPoints.add(
                            LatLng(
                                point.latitude,
                                point.longitude
                            )
                        )
                    }
                }
            }
            // Clearing also removes the markers from addMarkers, which is why both are re-added
            // just below.
            aMap!!.clear()// 清除上一次结果


            val start = layoutInflater.inflate(R.layout.item_marker_start, null) as View
            val target = layoutInflater.inflate(R.layout.item_marker_to, null)

            aMap!!.addMarker(
                MarkerOptions().icon(BitmapDescriptorFactory.fromView(start))
                    .position(mStartLat)
            )
            aMap!!.addMarker(
                MarkerOptions().icon(BitmapDescriptorFactory.fromView(target))
                    .position(mEndLat)
            )

            // 在地图上添加折线
            aMap!!.addPolyline(
                PolylineOptions()
                    .addAll(allPoints)
                    .width(15f)
                    .setDottedLine(false)
                    .geodesic(true)
                    .color(resources.getColor(R.color.green))
            )

            // 调整地图视野以包含路径
            val boundsBuilder = LatLngBounds.Builder()
            // Fits the bounds to every route point, then keeps 200 pixels of padding around them
            // when moving the camera.
            for (point in allPoints) {
                boundsBuilder.include(point)
            }
            val padding = 200
            aMap!!.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    boundsBuilder.build(),
                    padding
                )
            )
        }
    }


    override fun onRideRouteSearched(rideRouteResult: RideRouteResult?, errorCode: Int) {
        TODO("Not yet implemented")
    }

    /**
     * The lifecycle overrides below forward onDestroy, onPause, onResume and onSaveInstanceState
     * to the MapView, which the map view needs in order to track the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {
        // Clears the map before the error code is checked. On success the first walk path is drawn
        // through WalkRouteOverlay with its markers hidden. A null paths list shows the toast,
        // while an empty list leaves the cleared map.
        aMap!!.clear() // 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (result?.paths != null) {
                if (result.paths.size > 0) {
                    mWalkRouteResult = result
                    val walkPath: WalkPath = mWalkRouteResult!!.paths.get(0)

                    val walkRouteOverlay =
                        WalkRouteOverlay(
                            this, aMap, walkPath, mWalkRouteResult!!.startPos,
                            mWalkRouteResult!!.targetPos
                        )
                    walkRouteOverlay.addToMap()
                    walkRouteOverlay.addStartEndMarkers()
                    walkRouteOverlay.addTurnIcons()
                    walkRouteOverlay.setMarkersVisible(false)
                    val mDistance = walkPath.distance.toInt()
                    val des: String = (RouteFormatter.formatDuration(walkPath.duration.toInt())
                        .toString() + "(" + RouteFormatter.formatDistance(mDistance) + ")")

                } else if (result != null && result.paths == null) {
                    toast("对不起，没有搜索到相关数据！")
                }
            } else {
                toast("对不起，没有搜索到相关数据！")
            }
        } else {
            Log.e("-shy-", "errorCode=: " + errorCode)
        }
    }


}
