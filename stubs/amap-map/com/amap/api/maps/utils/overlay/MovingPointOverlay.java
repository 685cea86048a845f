/*
 * Stand-in for AMap's MovingPointOverlay: a smooth move of a marker along points; with no map drawn, the
 * marker is placed at the last point when the move starts.
 */
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {
    private final Marker marker;
    private List<LatLng> points = new ArrayList<>();
    private int totalDuration;

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        if (!points.isEmpty()) marker.setPosition(points.get(0));
    }

    /** Seconds the move takes. */
    public void setTotalDuration(int seconds) {
        totalDuration = seconds;
    }

    public void startSmoothMove() {
        if (!points.isEmpty()) marker.setPosition(points.get(points.size() - 1));
    }
}
