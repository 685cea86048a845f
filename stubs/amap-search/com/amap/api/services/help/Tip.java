/*
 * Stand-in for AMap search's Tip: one suggestion for typed text.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final LatLonPoint point;
    private final String district;

    Tip(String name, LatLonPoint point, String district) {
        this.name = name;
        this.point = point;
        this.district = district;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getDistrict() {
        return district;
    }
}
