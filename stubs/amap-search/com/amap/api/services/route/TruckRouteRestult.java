/*
 * Stand-in for AMap search's TruckRouteRestult (sic, the SDK's name; the stand-in plans no truck routes).
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TruckRouteRestult extends RouteResult {
    private final List<TruckPath> paths;

    TruckRouteRestult(LatLonPoint start, LatLonPoint target, List<TruckPath> paths) {
        super(start, target);
        this.paths = paths;
    }

    public List<TruckPath> getPaths() {
        return paths;
    }
}
