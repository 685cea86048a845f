package com.tellelia.trailertiger.widget.map

import android.content.Context
import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.TruckPath

/**
 * A truck route, drawn like a drive route.
 */
class TruckRouteOverlay(
    context: Context?, aMap: AMap?, path: TruckPath, start: LatLonPoint?, end: LatLonPoint?,
    throughPoints: List<LatLonPoint>?
) : DriveRouteOverlay(context, aMap, path.steps.map { it.polyline }, start, end)
