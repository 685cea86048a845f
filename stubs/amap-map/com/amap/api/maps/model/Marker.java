/*
 * Stand-in for AMap's Marker: keeps its position, title, visibility and layer; nothing is drawn.
 */
package com.amap.api.maps.model;

import java.util.Collection;

public final class Marker {
    private final Collection<Marker> onMap;
    private LatLng position;
    private final String title;
    private boolean visible;
    private float zIndex;
    private boolean infoWindowShown;

    /** Made by AMap.addMarker, which passes the map's marker list. */
    public Marker(MarkerOptions options, Collection<Marker> onMap) {
        this.onMap = onMap;
        position = options.position;
        title = options.title;
        visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Pins the marker to a screen point (the map's centre marker); nothing is drawn. */
    public void setPositionByPixels(int x, int y) {
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        onMap.remove(this);
    }
}
