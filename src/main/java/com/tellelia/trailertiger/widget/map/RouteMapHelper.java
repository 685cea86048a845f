/*
 * Draws a route on an AMap and keeps handles to what it adds so that they can be removed later.
 * Start and end pins come from the startPoint and endPoint fields. Other markers and polylines go
 * through addMarker and addPolyline, which record each non-null result in a list. clear removes
 * every tracked overlay and recycles any bitmaps still held, and zoomToRoute animates the camera
 * to the bounds that getRouteBounds returns. The map and the points are protected fields that must
 * be set before drawing, since the add methods use map directly.
 */
package com.tellelia.trailertiger.widget.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.tellelia.trailertiger.R;

import java.util.ArrayList;
import java.util.List;

public class RouteMapHelper
{
    protected AMap map;
    protected Marker startMarker;
    protected Marker endMarker;
    /**
     * Holds only markers added through addMarker; the start and end pins are kept in their own
     * fields.
     */
    protected List<Marker> markers = new ArrayList<>();
    protected List<Polyline> polylines = new ArrayList<>();
    protected boolean visible = true;
    private Bitmap carBitmap;
    private Bitmap startPinBitmap;
    private Bitmap endPinBitmap;
    private Bitmap spareBitmapA;
    private Bitmap spareBitmapB;
    protected LatLng startPoint;
    protected LatLng endPoint;

    /**
     * The context argument is not stored.
     */
    public RouteMapHelper(Context curContext) {
    }
    /**
     * Each bitmap is recycled once and then nulled, so a repeat call skips it.
     */
    private void recycleBitmaps() {
        if (carBitmap != null) {
            carBitmap.recycle();
            carBitmap = null;
        }
        if (startPinBitmap != null) {
            startPinBitmap.recycle();
            startPinBitmap = null;
        }
        if (endPinBitmap != null) {
            endPinBitmap.recycle();
            endPinBitmap = null;
        }
        if (spareBitmapA != null) {
            spareBitmapA.recycle();
            spareBitmapA = null;
        }
        if (spareBitmapB != null) {
            spareBitmapB.recycle();
            spareBitmapB = null;
        }
    }
    protected void addPolyline(PolylineOptions options) {
        // Null options are ignored, and a null result from the map is not tracked.
        if (options == null) {
            return;
        }
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }
    public void addStartEndMarkers()
    {
        // Needs map, startPoint and endPoint to be set. These pins are not added to markers, so
        // setMarkersVisible does not affect them.
        startMarker = map.addMarker(new MarkerOptions()
                .position(startPoint)
                .icon(getStartIcon()).title("起点"));
        endMarker = map.addMarker(new MarkerOptions()
                .position(endPoint)
                .icon(getEndIcon()).title("终点"));
    }

    // Subclasses provide the bounds of their route.
    protected LatLngBounds getRouteBounds() {
        throw null;
    }
    protected void addMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = map.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }
    protected BitmapDescriptor getCarIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_car);
    }
    protected int getRouteColor() {
        return Color.parseColor("#70B9D2");
    }
    protected BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.purple_pin_to);
    }
    protected BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.purple_pin);
    }

    /**
     * The start and end marker fields are removed from the map but not nulled; a later
     * addStartEndMarkers replaces them.
     */
    public void clear() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker item : markers) {
            item.remove();
        }
        for (Polyline item : polylines) {
            item.remove();
        }
        // The lists are emptied only after the loops, so each tracked overlay is removed before
        // its reference is dropped.
        markers.clear();
        polylines.clear();
        // Runs last, so the helper holds no bitmaps once clearing finishes.
        recycleBitmaps();
    }


    public void setMarkersVisible(boolean visible) {
        try {
            // The flag is stored even when the list is empty; markers added afterwards are not
            // changed by this call.
            this.visible = visible;
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            // A failure partway through is printed and swallowed, and markers updated before it
            // keep their new visibility.
            e.printStackTrace();
        }
    }


    public void zoomToRoute() {
        // Without a start point or a map the call does nothing.
        if (startPoint == null) {
            return;
        }
        if (map == null) {
            return;
        }
        try {
            LatLngBounds routeBounds = getRouteBounds();
            // The second argument is the padding kept between the route bounds and the edge of the
            // map view.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(routeBounds, 100);
            map.animateCamera(cameraUpdate);
        } catch (Throwable e) {
            // Any Throwable from getRouteBounds or the camera calls is printed and swallowed, so
            // the caller never sees a failed zoom.
            e.printStackTrace();
        }
    }
}
