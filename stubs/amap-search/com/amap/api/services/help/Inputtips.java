/*
 * Stand-in for AMap search's Inputtips: one tip named as typed, at the last point searched around (see
 * SearchStandIn); answers on the main thread with code 1000.
 */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.SearchStandIn;

import java.util.Collections;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        String city = query.getCity() == null ? "" : query.getCity();
        List<Tip> tips = Collections.singletonList(new Tip(query.getKeyword(), SearchStandIn.near(null), city));
        SearchStandIn.answer(() -> {
            if (listener != null) listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
