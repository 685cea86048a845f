/*
 * Passes the picker's selection to a string callback, formatted as yyyy-MM-dd by the shared
 * DatePickerHelper.
 */
package com.tellelia.trailertiger.utils;

import android.view.View;

import com.tellelia.trailertiger.callback.StringCallback;

import java.util.Date;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

final class DatePickerListener implements OnTimeSelectListener {
    final StringCallback callback;

    @Override
    public final void onTimeSelect(Date date, View view) {
        // A null callback is allowed, and the selection is then dropped.
        if (callback!=null){
            callback.onResult(DatePickerHelper.INSTANCE.formatDate(date));
        }
    }
    DatePickerListener(StringCallback callback){
        this.callback=callback;
    }
}
