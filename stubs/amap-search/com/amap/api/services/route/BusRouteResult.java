/*
 * Stand-in for AMap search's BusRouteResult (the stand-in plans no bus routes).
 */
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult {
    BusRouteResult() {
        super(null, null);
    }
}
