/*
 * Part of the AMap search stand-in (not an AMap class): the plain computation behind its answers. There is no
 * map server, so a place found by name lies at the last point a search was made around, and is named from the
 * query; a point is named from its coordinates; a route is the straight line between its ends.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public final class SearchStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static LatLonPoint near = new LatLonPoint(0, 0);

    private SearchStandIn() {
    }

    /** Answers on the main thread, as the SDK's *Asyn calls do. */
    public static void answer(Runnable answer) {
        MAIN.post(answer);
    }

    /** The point a search is made around, remembered for later searches by name; null gives the last one. */
    public static LatLonPoint near(LatLonPoint point) {
        if (point != null) near = point;
        return near;
    }

    public static String name(LatLonPoint point) {
        return String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
    }

    /** Great-circle distance in metres. */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        double la1 = Math.toRadians(a.getLatitude()), la2 = Math.toRadians(b.getLatitude());
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2)
                * Math.pow(Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2), 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
