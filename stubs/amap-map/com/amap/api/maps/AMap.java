/*
 * Stand-in for AMap's map controller (com.amap.api.maps.AMap): keeps the markers, polylines, camera and
 * settings the code gives it and draws nothing. Camera moves and the map's load are reported on the main thread.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final View view;
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private OnCameraChangeListener cameraListener;
    private OnMapLoadedListener loadedListener;
    private boolean loadPosted;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private int myLocationType;
    private android.location.Location myLocation;

    private OnMapTouchListener touchListener;

    AMap(View view) {
        this.view = view;
        view.setOnTouchListener((v, event) -> {
            if (touchListener != null) touchListener.onTouch(event);
            return false;
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** The markers now on the map. */
    public List<Marker> getMapScreenMarkers() {
        // Returns every marker added and not removed, wherever it lies. AMap returns only the
        // markers inside the visible screen area.
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
        final CameraPosition position = cameraPosition;
        final OnCameraChangeListener listener = cameraListener;
        if (listener != null) MAIN.post(() -> {
            listener.onCameraChange(position);
            listener.onCameraChangeFinish(position);
        });
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once and reports through the same posted callbacks as moveCamera. AMap instead
        // animates the camera over time.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    /** The map loads once, just after a listener is first set; a listener set after that is never told. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        if (loadPosted) return;
        loadPosted = true;
        MAIN.post(() -> {
            if (loadedListener != null) loadedListener.onMapLoaded();
            loadedListener = null;
        });
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    /** Keeps the screen point the map centres on; nothing is drawn. */
    public void setPointToCenter(int x, int y) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
        activateLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) activateLocation();
        else if (locationSource != null) locationSource.deactivate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    /** The last position the location source handed to the map's blue dot. */
    public android.location.Location getMyLocation() {
        return myLocation;
    }

    void activateLocation() {
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(location -> myLocation = location);
        }
    }
}
