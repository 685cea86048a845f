package com.tellelia.trailertiger.utils;

import android.content.Context;
import android.view.View;

import com.tellelia.trailertiger.callback.StringCallback;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */

public class LegacyDatePicker {

    public static void showBirthdayPicker(Context context, final StringCallback callback){
        // The range starts at the current moment, so earlier dates cannot be chosen. The end uses
        // month 11, which is December, since months are zero-based.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030,11,31);
        //时间选择器
        i.b.a.g.a pvTime = new i.b.a.g.a(context, new i.b.a.i.e_2() {
            @Override
            public void a(Date date, View v) {
                if (callback!=null){
                    // The result is formatted by HourFormatter, not by
                    // DatePickerHelper.formatDate.
                    callback.onResult((com.torverio.base.navigation.HourFormatter.formatHour(date)));
                }
            }
        });
        pvTime.c(startDate, endDate);
        pvTime.b(endDate);
        // Four flags are set here, one more than in DatePickerHelper.
        boolean[] type = new boolean[]{true, true, true, true, false, false};
        pvTime.d(type);//显示类型

        i.b.a.k.b pickerView = pvTime.a();
        pickerView.A(Calendar.getInstance());
        pickerView.t();
    }
}
