/*
 * Stand-in for AMap's BitmapDescriptor: keeps the view or drawable id a marker icon was made from.
 */
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    final View view;
    final int resourceId;

    BitmapDescriptor(View view, int resourceId) {
        this.view = view;
        this.resourceId = resourceId;
    }
}
