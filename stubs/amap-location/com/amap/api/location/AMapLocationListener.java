/*
 * Stand-in for AMap's AMapLocationListener: receives each position the client hands on.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
