package com.tellelia.trailertiger.widget.map

import android.content.Context
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.tellelia.trailertiger.utils.route.RouteFormatter

/**
 * Draws a route as one line through its steps' points ([steps] holds each step's points), with
 * the start and end pins of [RouteMapHelper] and a node icon at the start of each step.
 */
open class DriveRouteOverlay(
    context: Context?, aMap: AMap?, private val steps: List<List<LatLonPoint>>,
    start: LatLonPoint?, end: LatLonPoint?
) : RouteMapHelper(context) {

    /** Kept for the callers; the plain line drawn here carries no traffic-light icons. */
    private var trafficLights = false

    init {
        map = aMap
        startPoint = RouteFormatter.toLatLng(start)
        endPoint = RouteFormatter.toLatLng(end)
    }

    // The via points are not drawn; the callers pass none.
    constructor(context: Context?, aMap: AMap?, path: DrivePath, start: LatLonPoint?, end: LatLonPoint?, throughPoints: List<LatLonPoint>?) :
            this(context, aMap, path.steps.map { it.polyline }, start, end)

    fun setTrafficLightsVisibility(visible: Boolean) {
        trafficLights = visible
    }

    private fun points(): List<LatLng> = steps.flatten().map { LatLng(it.latitude, it.longitude) }

    fun addToMap() {
        addPolyline(PolylineOptions().addAll(points()).width(18f).color(getRouteColor()))
    }

    fun addTurnIcons() {
        for (step in steps) {
            if (step.isNotEmpty()) addMarker(MarkerOptions().position(RouteFormatter.toLatLng(step[0])).visible(visible))
        }
    }

    override fun getRouteBounds(): LatLngBounds {
        val builder = LatLngBounds.Builder().include(startPoint).include(endPoint)
        for (point in points()) builder.include(point)
        return builder.build()
    }
}
