/*
 * Stand-in for AMap search's WalkPath: a walking route (the stand-in's RouteSearch plans none).
 */
package com.amap.api.services.route;

public class WalkPath extends Path {
    WalkPath(float distance, long duration) {
        super(distance, duration);
    }
}
