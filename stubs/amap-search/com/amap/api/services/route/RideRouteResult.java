/*
 * Stand-in for AMap search's RideRouteResult (the stand-in plans no cycling routes).
 */
package com.amap.api.services.route;

public class RideRouteResult extends RouteResult {
    RideRouteResult() {
        super(null, null);
    }
}
