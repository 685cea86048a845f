/*
 * Stand-in for AMap search's TruckPath (the stand-in's RouteSearch plans no truck routes).
 */
package com.amap.api.services.route;

public class TruckPath extends Path {
    TruckPath(float distance, long duration) {
        super(distance, duration);
    }
}
