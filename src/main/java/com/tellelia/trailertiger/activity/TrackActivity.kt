/*
 * Shows one order's route and the driver's live position on an AMap map. __before parses the order
 * from the intent and sets the start and end points. init then builds the map and RouteSearch,
 * pins both ends and asks for a driving route, so those points must be set first. When the route
 * arrives, onDriveRouteSearched draws it and calls startMove, which polls the driver's position
 * every 5 seconds and slides a car marker between fixes. vm.loadingState is shared: touching the
 * map sets it false and the find-car button sets it true, and while it is true the camera follows
 * the car.
 */
package com.tellelia.trailertiger.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.TruckRouteRestult
import com.amap.api.services.route.WalkRouteResult
import com.google.gson.Gson
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.trailertiger.App
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.base.BaseActivity
import com.tellelia.trailertiger.databinding.ActivityTrackBinding
import com.tellelia.trailertiger.floatwindow.FloatWindowManager
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.utils.route.RouteFormatter
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.tellelia.trailertiger.viewmodel.CallDriverViewModel
import com.tellelia.trailertiger.widget.map.DriveRouteOverlay
import com.tellelia.trailertiger.widget.map.TruckRouteOverlay
import com.torverio.base.dialog.LoadingDialogHelper
import com.torverio.base.navigation.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.qmuiteam.qmui.kotlin.onClick

class TrackActivity : BaseActivity<CallDriverViewModel, ActivityTrackBinding>(),
    RouteSearch.OnTruckRouteSearchListener, RouteSearch.OnRouteSearchListener {

    /**
     * Built from the order's coordinates in __before. They feed both the route query and the two
     * endpoint pins.
     */
    private var mEndPoint: LatLonPoint? = null
    private var mStartPoint: LatLonPoint? = null

    private var progDialog: ProgressDialog? = null
    private var aMap: AMap? = null
    private var mRouteSearch: RouteSearch? = null
    private var mDriveRouteResult: DriveRouteResult? = null
    private var truckRouteResult: TruckRouteRestult? = null

    private var geocoderSearch: GeocodeSearch? = null
    private var isShow = true
    override fun vmClass(): Class<CallDriverViewModel> {
        return CallDriverViewModel::class.java
    }

    /**
     * Shown in showLoadingAndSearch and dismissed by clearProgress, either when a route callback
     * arrives or on destroy.
     */
    private val loadingDialog = LoadingDialogHelper()

    private fun clearProgress() {
        progDialog?.dismiss()
        loadingDialog.dismissDialog()
    }


    var item: OrderList? = null

    /**
     * The dialog stays up until an async route callback calls clearProgress, so it covers the
     * whole search.
     */
    private fun showLoadingAndSearch() {
        loadingDialog.run {
            showDialog(this@TrackActivity, "请稍后...")
            addEndpointMarkers()
            searchRouteResult(RouteSearch.DRIVING_SINGLE_DEFAULT)
        }
    }

    private fun emptyPoints(): MutableList<LatLonPoint> = mutableListOf()


    /**
     * The last driver fix received. It is null until the first successful poll, and the find-car
     * button centres on it.
     */
    var oldPosition: LatLng? = null

    /**
     * The pins are added before the route search. onDriveRouteSearched clears the map before
     * drawing, so these pins are replaced by the overlay's own start and end markers.
     */
    private fun addEndpointMarkers() {
        val startPoint: LatLng? = RouteFormatter.toLatLng(mStartPoint)
        val endPoint: LatLng? = RouteFormatter.toLatLng(mEndPoint)
        aMap?.addMarker(
            MarkerOptions()
                .position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin))
        )
        aMap?.addMarker(
            MarkerOptions()
                .position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin_to))
        )

        // Touching the map sets loadingState false, which stops startMove from recentring on the
        // car. This only happens when item exists and its order_state is not 100. In the other
        // case startMove never polls, so there is nothing to follow.
        aMap?.setOnMapTouchListener {
            if ((item?.order_state ?: 100) != 100) {
                vm.loadingState.value = false
            }
        }
    }


    /**
     * ext picks the driving strategy. The query has no waypoints or avoid areas and an empty
     * avoid-road value. The answer comes back in onDriveRouteSearched.
     */
    fun searchRouteResult(ext: Int) {
        val fromAndTo: RouteSearch.FromAndTo? = RouteSearch.FromAndTo(mStartPoint, mEndPoint)
        emptyPoints()
        val driveQuery = RouteSearch.DriveRouteQuery(fromAndTo, ext, null, null, "")
        mRouteSearch?.calculateDriveRouteAsyn(driveQuery)
    }

    /**
     * 方法必须重写
     */
    override fun onResume() {
        super.onResume()
        // Forwarding each lifecycle call keeps the MapView in step with the activity.
        binding.mapView.onResume()
    }

    /**
     * 方法必须重写
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * 方法必须重写
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * 方法必须重写
     */
    override fun onDestroy() {
        super.onDestroy()
        // This dismisses the loading dialog before the map is torn down, in case no route callback
        // ever arrived.
        clearProgress()
        binding.mapView.onDestroy()
    }


    /**
     * Wraps the car marker. It is created once, at the first driver fix, and reused for every
     * later move.
     */
    var smoothMarker: MovingPointOverlay? = null

    private var list: List<LatLng>? = null
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // mapView.onCreate must run before reading map. The listener is set before
        // showLoadingAndSearch starts the search, so the callback cannot be missed.
        binding.mapView.onCreate(savedInstanceState)
        aMap = binding.mapView.map
        geocoderSearch = GeocodeSearch(this)
        mRouteSearch = RouteSearch(this).apply {
            setRouteSearchListener(this@TrackActivity)
        }
        showLoadingAndSearch()

    }


    /**
     * `item?.order_state ?: 100 == 100` reads as (state or 100) == 100. So a missing item or a
     * state of 100 skips polling entirely.
     */
    fun startMove() = launch {
        if (item?.order_state ?: 100 == 100) {
            return@launch
        }

        // 每隔5秒轮询司机位置
        flow {
            // The first request happens before the loop. A response is emitted only when it is ok
            // and has data, and failed polls just wait for the next round. The loop only ends when
            // the coroutine is cancelled, and each emit runs collect to completion before the 5000
            // ms delay starts.
            var resp = vm.repository.request {
                ApiServiceHolder.apiService.getDriverPosition(item?.driver_id)
            }
            while (true) {
                resp.apply {
                    if (this.ok()) {
                        data()?.run {
                            LatLng(lat.toDouble(), lng.toDouble()).apply {

                                emit(this)


                            }
                        }

                    }
                }
                delay(5000)
                resp = vm.repository.request {
                    ApiServiceHolder.apiService.getDriverPosition(item?.driver_id)
                }
            }
        }.collect {
            // First fix: create the car marker and its overlay once, then centre on the fix at
            // zoom 15.
            if (oldPosition == null) {
                oldPosition = it
                if (smoothMarker == null) {
                    marker = aMap?.addMarker(
                        MarkerOptions()
                            .position(oldPosition)//设置坐标
                            .icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.icon_car)
                            )//设置自定义图标
                            .anchor(0.5f, 0.5f)
                    )
                    smoothMarker = MovingPointOverlay(aMap, marker)
                }
                aMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        oldPosition,
                        15f
                    )
                )
            } else if (oldPosition == it) {
                // 位置未变化
            } else {
                // Later fixes move the car along a two-point path from the old fix to the new one.
                // For example, from A to B the path is [A, B] over 5, matching the 5-second poll,
                // so the car reaches B about when the next fix arrives.
                mutableListOf(oldPosition!!, it).apply {

                    // When following is on, the camera centres on the start of the move (the
                    // previous fix) and keeps the user's current zoom.
                    if (vm.loadingState.value == true) {

                        aMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                oldPosition,
                                aMap?.cameraPosition?.zoom ?: 15f
                            )
                        )
                    }

                    val builder = LatLngBounds.Builder()
                    builder.include(this[0])
                    builder.include(this[1])
                    smoothMarker?.setPoints(this)
                    smoothMarker?.setTotalDuration(5)
                    smoothMarker?.startSmoothMove()


                }
                // This is updated after the move starts, so the next fix animates from this one.
                oldPosition = it
            }
        }


    }

    var marker: Marker? = null

    private var latLng: LatLng? = null
    override fun __before() {
        super.__before()

        val gson = Gson()


        // The intent must carry a "data" JSON extra. If it does not, item is null and the !! calls
        // below throw.
        item = gson.fromJson(intent?.extras?.getString("data"), OrderList::class.java)
        vm.orderList.value = item
        mStartPoint = LatLonPoint(item!!.start_lat.toDouble(), item!!.start_lng.toDouble())
        mEndPoint = LatLonPoint(item!!.end_lat.toDouble(), item!!.end_lng.toDouble())


    }

    override fun listeners() {
        super.listeners()
        // Recentres on the last driver fix at the current zoom and sets loadingState true, so
        // later moves follow the car again.
        binding.layFindCar.onClick {
            aMap?.run {

                animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        oldPosition,
                        aMap?.cameraPosition?.zoom ?: 15f
                    )
                )

            }
            vm.loadingState.value = true
        }

    }


    /**
     * Only code 1000 with at least one path draws anything. It clears the map and shows the first
     * truck path with traffic lights. Codes 1904 and 1002 show the network and key messages, and
     * any other code is shown raw in a toast.
     */
    override fun onTruckRouteSearched(truckRouteResult: TruckRouteRestult?, errorCode: Int) {
        clearProgress()
        if (errorCode == 1000) {
            if (truckRouteResult != null && truckRouteResult.paths != null && truckRouteResult.paths.size > 0) {
                this.truckRouteResult = truckRouteResult
                val truckPath = truckRouteResult.paths?.get(0)
                if (truckPath != null) {
                    aMap!!.clear()
                    val truckRouteOverlay = TruckRouteOverlay(
                        this,
                        aMap,
                        truckPath,
                        this.truckRouteResult?.getStartPos(),
                        this.truckRouteResult?.getTargetPos(), null
                    )
                    truckRouteOverlay.setTrafficLightsVisibility(true)
                    truckRouteOverlay.addToMap()
                    truckRouteOverlay.zoomToRoute()
                }
            } else {
                ToastUtils.showResId(this, R.string.no_result)
            }
        } else if (errorCode == 1904) {
            ToastUtils.showResId(this, R.string.error_network)
        } else if (errorCode == 1002) {
            ToastUtils.showResId(this, R.string.error_key)
        } else {
            Toast.makeText(this, "结果：$errorCode", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult?, errorCode: Int) {
        TODO("Not yet implemented")
    }

    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
        clearProgress()
        // Clearing first removes the earlier pins, so only this route's overlay remains.
        aMap!!.clear() // 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (result != null && result.paths != null) {
                // Only the first path is drawn. startMove is called only on this success path, so
                // driver polling depends on a route being found.
                if (result.paths.size > 0) {
                    mDriveRouteResult = result
                    val drivePath = result.paths?.get(0)
                    drivePath?.let {
                        val drivingRouteOverlay = DriveRouteOverlay(
                            context(), aMap, it,
                            mDriveRouteResult?.startPos,
                            mDriveRouteResult?.targetPos, null
                        )
                        // Step and traffic-light markers are hidden. Only the start and end
                        // markers are added, and the camera zooms to fit the route.
                        drivingRouteOverlay.setMarkersVisible(false)
                        drivingRouteOverlay.setTrafficLightsVisibility(false)
                        drivingRouteOverlay.addToMap()
                        drivingRouteOverlay.addStartEndMarkers()
                        drivingRouteOverlay.zoomToRoute()

                        startMove()
                    }


                }else {
                    ToastUtils.showResId(context(), R.string.no_result);
                }
            } else  {
                ToastUtils.showResId(context(), R.string.no_result);
            }
        } else {
            Toast.makeText(this, "结果：$errorCode", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onBusRouteSearched(busRouteResult: BusRouteResult?, errorCode: Int) {
        TODO("Not yet implemented")
    }

    override fun onRideRouteSearched(rideRouteResult: RideRouteResult?, errorCode: Int) {
        TODO("Not yet implemented")
    }


    override fun title(): String {
        return "运输轨迹"

    }


    /**
     * Receives RxBus events tagged GET_ORDER. When flag is true, it adds the order id to
     * App.orders, sets badge to 1, sets orderCount to the list's new size and attaches the
     * floating window to this activity.
     */
    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        if (flag) {
            App.run {
                badge = 1
                orders.add(order_id)
                orderCount = orders.size
                FloatWindowManager.attach(this@TrackActivity)
            }

        }

    }


    override fun binding(): ActivityTrackBinding =
        ActivityTrackBinding.inflate(layoutInflater)

    override fun isRxbus(): Boolean = true


}
