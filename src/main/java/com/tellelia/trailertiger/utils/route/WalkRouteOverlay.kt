package com.tellelia.trailertiger.utils.route

import android.content.Context
import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.WalkPath
import com.tellelia.trailertiger.widget.map.DriveRouteOverlay

/**
 * A walk route, drawn like a drive route.
 */
class WalkRouteOverlay(context: Context?, aMap: AMap?, path: WalkPath, start: LatLonPoint?, end: LatLonPoint?) :
    DriveRouteOverlay(context, aMap, path.steps.map { it.polyline }, start, end)
