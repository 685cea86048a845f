/*
 * Replacement for Android-PickerView's TimePickerView (not served): a dialog with one number wheel per shown
 * field; its confirm button hands the chosen date, kept within the range, to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar start, end;
    private final boolean[] type;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.start = start;
        this.end = end;
        this.type = type;
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(android.view.Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= type.length || !type[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            // The library's wheels narrow the months and days to the range and the chosen month,
            // but here only the year wheel follows the range. The other wheels span their field's
            // whole calendar range, with days up to 31, so out-of-range dates are only clamped on
            // confirm.
            wheel.setMinValue(i == 0 && start != null ? start.get(Calendar.YEAR) : date.getActualMinimum(FIELDS[i]) + offset);
            wheel.setMaxValue(i == 0 ? (end != null ? end.get(Calendar.YEAR) : date.get(Calendar.YEAR) + 50)
                    : date.getMaximum(FIELDS[i]) + offset);
            wheel.setValue(date.get(FIELDS[i]) + offset);
            wheels[i] = wheel;
            row.addView(wheel);
        }
        new AlertDialog.Builder(context).setView(row).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Calendar chosen = (Calendar) date.clone();
                    chosen.set(Calendar.DAY_OF_MONTH, 1);
                    for (int i = 0; i < FIELDS.length; i++) {
                        if (wheels[i] != null && i != 2) chosen.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                    }
                    int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
                    chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    if (start != null && chosen.before(start)) chosen = start;
                    if (end != null && chosen.after(end)) chosen = end;
                    listener.onTimeSelect(chosen.getTime(), row);
                }).show();
    }
}
