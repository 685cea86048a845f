package com.tellelia.trailertiger.utils.route

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint

/**
 * Turns search results into map points and route lengths and times into text.
 */
object RouteFormatter {

    @JvmStatic
    fun toLatLng(point: LatLonPoint?): LatLng? = point?.let { LatLng(it.latitude, it.longitude) }

    /** Metres under a kilometre, else kilometres with one decimal: "800米", "1.2公里". */
    @JvmStatic
    fun formatDistance(meters: Int): String =
        if (meters < 1000) "${meters}米" else String.format("%.1f公里", meters / 1000.0)

    /** Seconds as "N秒", "N分钟" or "N小时M分钟". */
    @JvmStatic
    fun formatDuration(seconds: Int): String = when {
        seconds < 60 -> "${seconds}秒"
        seconds < 3600 -> "${seconds / 60}分钟"
        else -> "${seconds / 3600}小时${seconds % 3600 / 60}分钟"
    }
}
