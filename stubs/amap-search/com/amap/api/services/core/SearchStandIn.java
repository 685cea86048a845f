/*
 * Part of the AMap search stand-in (not an AMap class): the plain computation behind its answers. There is no
 * map server, so the stand-in knows only what the app's own queries told it: a place first found by name (a tip,
 * a keyword search, a geocode) lies in the city it was searched in, at that city's centre where the city is one of
 * the stand-in server's (CENTRES: one point each, plain data), else at the last point a search was made around,
 * and is kept while the app runs; a later search finds it again by its name or around its point, with that city.
 * A point no known place is near is named from its coordinates; a route is the straight line between its ends.
 */
package com.amap.api.services.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SearchStandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static LatLonPoint near = new LatLonPoint(0, 0);
    /** The places this run of the app (its Application) found by name, the last found first; a new run starts with none. */
    private static final List<PoiItem> known = new ArrayList<>();
    private static Context app;
    /** The centre of each city that the stand-in server's areas list. */
    private static final Map<String, LatLonPoint> CENTRES = Map.of(
            "北京市", new LatLonPoint(39.9042, 116.4074), "上海市", new LatLonPoint(31.2304, 121.4737),
            "南京市", new LatLonPoint(32.0603, 118.7969), "苏州市", new LatLonPoint(31.2989, 120.5853),
            "广州市", new LatLonPoint(23.1291, 113.2644), "深圳市", new LatLonPoint(22.5431, 114.0579));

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

    /**
     * The place of this name known in this city (in any city when none is given), else a new one in this city at
     * its centre, or where the city's centre isn't known at the point (null: the last one searched around); either
     * becomes the last found.
     */
    public static PoiItem named(Context context, String name, String city, LatLonPoint point) {
        String in = city == null ? "" : city;
        PoiItem place = null;
        for (PoiItem p : known(context)) if (place == null && p.getTitle().equals(name) && (in.isEmpty() || in.equals(p.getCityName()))) place = p;
        if (place == null) place = new PoiItem(name, CENTRES.containsKey(in) ? CENTRES.get(in) : near(point), in);
        known.remove(place);
        known.add(0, place);
        return place;
    }

    /** The known places within radius metres of the point, in this city when one is given, the nearest first. */
    public static List<PoiItem> around(Context context, LatLonPoint point, int radius, String city) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem p : known(context))
            if (distance(point, p.getLatLonPoint()) <= radius && (city == null || city.isEmpty() || city.equals(p.getCityName()))) found.add(p);
        found.sort(Comparator.comparingDouble(p -> distance(point, p.getLatLonPoint())));
        return found;
    }

    private static List<PoiItem> known(Context context) {
        if (context.getApplicationContext() != app) known.clear();
        app = context.getApplicationContext();
        return known;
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
