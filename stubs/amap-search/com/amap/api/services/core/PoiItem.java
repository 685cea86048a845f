/*
 * Stand-in for AMap search's PoiItem: a place found by a search.
 */
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final LatLonPoint latLonPoint;
    private final String cityName;

    public PoiItem(String title, LatLonPoint latLonPoint, String cityName) {
        this.title = title;
        this.latLonPoint = latLonPoint;
        this.cityName = cityName;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /**
     * Coordinates here and empty strings below; AMap returns the address and area names and codes.
     */
    public String getSnippet() {
        return SearchStandIn.name(latLonPoint);
    }

    public String getProvinceName() {
        return "";
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getWebsite() {
        return "";
    }
}
