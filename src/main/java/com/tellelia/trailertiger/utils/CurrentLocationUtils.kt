/*
 * Requests coarse location permission and then runs a single high-accuracy AMap location fix,
 * handing latitude, longitude and address as strings to a caller-supplied callback. getStart
 * stores the callback and suspends on the permission request. Only on a grant does it call
 * startLocating, which builds a fresh client wired to the shared listener. On a zero error code
 * the listener fires the stored callback, then destroys and clears the client, so each successful
 * fix tears down its own client.
 */
package com.tellelia.trailertiger.utils

import android.Manifest
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.tellelia.trailertiger.callback.ThreeStringCallback
import com.eazypermissions.coroutinespermission.PermissionManager
import com.eazypermissions.common.model.PermissionResult

/**
 * 获取定位并回调
 * */
class CurrentLocationUtils {
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    private var locationCallback: ThreeStringCallback? = null
    
    /**
     * Only a non-null location whose errorCode is 0 reaches the callback. Any other result leaves
     * the client in place and the callback unfired.
     */
    private val locationListener = AMapLocationListener { amapLocation ->
        if (amapLocation != null && amapLocation.errorCode == 0) {
            val formattedAddress = amapLocation.address
            locationCallback?.onResult(
                amapLocation.latitude.toString(),
                amapLocation.longitude.toString(),
                amapLocation.address
            )
            locationClient?.onDestroy()
            locationClient = null
        }
    }
    
    private fun startLocating(context: Context) {
        // Destroys a client left from an earlier call, such as one whose fix failed, before
        // replacing it, so only one client at a time is bound to the listener.
        locationClient?.onDestroy()
        locationClient = AMapLocationClient(context)
        locationClient?.setLocationListener(locationListener)
        
        locationOption = AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            setOnceLocation(true)
        }
        
        locationClient?.apply {
            setLocationOption(locationOption)
            stopLocation()
            startLocation()
        }
    }

    suspend  fun getStart(
        activity: AppCompatActivity,
        callback : ThreeStringCallback
    ){
        // The callback is stored first. If requestPermissions's result is not PermissionResult.PermissionGranted, this returns without
        // locating, and the callback is never invoked.
        locationCallback = callback
        val permissionGranted = PermissionManager.requestPermissions(activity, 1, *arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION))
        if (permissionGranted !is PermissionResult.PermissionGranted){
            return
        }
        startLocating(activity.applicationContext)
    }
    
    
}
