package com.tellelia.trailertiger.utils;

import android.content.Context;

import com.tellelia.trailertiger.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 时间选择器
 */
public final class DatePickerHelper {
    public static final DatePickerHelper INSTANCE = new DatePickerHelper();

    private DatePickerHelper() {
    }


    public final String formatDate(Date date) {
        // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        // The output is year-month-day, with the month and day zero-padded.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    public final void showDatePicker(Context context, final StringCallback callback) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based: 0 is January and 11 is December. Time-of-day fields keep
        // the current time.
        startDate.set(1980, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(context, new DatePickerListener(callback));
        pvTime.setRangDate(startDate, endDate);
        pvTime.setDate(endDate);

        boolean[] type = new boolean[]{true, true, true, false, false, false};
        pvTime.setType(type);//显示类型

        TimePickerView pickerView = pvTime.build();
        pickerView.setDate(Calendar.getInstance());
        pickerView.show();
    }
}
