/*
 * Stand-in for AMap search's GeocodeSearch: names a point from its coordinates, and finds a name in a city as the
 * place of that name (see SearchStandIn.named: known, else new at the city's centre or the last point searched around); answers on the
 * main thread with code 1000.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchStandIn;

import java.util.Collections;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = SearchStandIn.near(query.getPoint());
        RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(SearchStandIn.name(point)));
        SearchStandIn.answer(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        PoiItem place = SearchStandIn.named(context, query.getLocationName(), query.getCity(), null);
        GeocodeAddress address = new GeocodeAddress(place.getCityName() + place.getTitle(), place.getLatLonPoint());
        GeocodeResult result = new GeocodeResult(query, Collections.singletonList(address));
        SearchStandIn.answer(() -> {
            if (listener != null) listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
