/*
 * Shows a picker with year, month, day and hour columns, ranging from the current moment to the
 * end of 2030. The selection is passed through formatHour of the base module's HourFormatter and
 * handed to a string callback.
 */
package com.tellelia.trailertiger.utils;

import android.content.Context;
import android.view.View;

import com.tellelia.trailertiger.callback.StringCallback;

import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * 时间选择器
 */

public class LegacyDatePicker {

    public static void showBirthdayPicker(Context context, final StringCallback callback){
        // The start is the current moment, so past dates cannot be picked.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, and the time of day stays at the current clock time.
        endDate.set(2030,11,31);
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (callback!=null){
                    callback.onResult((com.torverio.base.navigation.HourFormatter.formatHour(date)));
                }
            }
        });
        pvTime.setRangDate(startDate, endDate);
        pvTime.setDate(endDate);
        // The fourth flag turns on the hour column, while minutes and seconds stay hidden.
        boolean[] type = new boolean[]{true, true, true, true, false, false};
        pvTime.setType(type);//显示类型

        TimePickerView pickerView = pvTime.build();
        // This replaces the builder's end date, so the picker opens on the present moment.
        pickerView.setDate(Calendar.getInstance());
        pickerView.show();
    }
}
