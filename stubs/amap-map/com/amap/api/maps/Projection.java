/*
 * Stand-in for AMap's Projection: maps a point to the view's pixels around the camera target (the view's
 * centre), in Web Mercator's pixels at the camera zoom.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = 256 * Math.pow(2, camera.zoom) / 360;
        int x = map.view.getWidth() / 2 + (int) Math.round((point.longitude - camera.target.longitude) * scale);
        int y = map.view.getHeight() / 2 - (int) Math.round((point.latitude - camera.target.latitude) * scale);
        return new Point(x, y);
    }
}
