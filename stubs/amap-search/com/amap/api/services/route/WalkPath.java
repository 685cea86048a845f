/*
 * Stand-in for AMap search's WalkPath: a walking route (the stand-in's RouteSearch plans none).
 */
package com.amap.api.services.route;

public class WalkPath extends DrivePath {
    WalkPath(float distance, long duration, java.util.List<DriveStep> steps) {
        super(distance, duration, steps);
    }
}
