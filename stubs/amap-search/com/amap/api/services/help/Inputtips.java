/*
 * Stand-in for AMap search's Inputtips: one tip, the place named as typed (see SearchStandIn.named: known, else
 * new at its city's centre or the last point searched around) with its city as the district; answers on the main thread with code 1000.
 */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchStandIn;

import java.util.Collections;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        PoiItem place = SearchStandIn.named(context, query.getKeyword(), query.getCity(), null);
        List<Tip> tips = Collections.singletonList(new Tip(place.getTitle(), place.getLatLonPoint(), place.getCityName()));
        SearchStandIn.answer(() -> {
            if (listener != null) listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
