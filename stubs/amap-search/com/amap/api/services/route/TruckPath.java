/*
 * Stand-in for AMap search's TruckPath (the stand-in's RouteSearch plans no truck routes).
 */
package com.amap.api.services.route;

public class TruckPath extends DrivePath {
    TruckPath(float distance, long duration, java.util.List<DriveStep> steps) {
        super(distance, duration, steps);
    }
}
