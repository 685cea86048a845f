/*
 * Formats a Date as year-month-day plus the 24-hour hour, dropping minutes and seconds, in the
 * default time zone; each call makes a new formatter.
 */
package com.torverio.base.navigation;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HourFormatter {

    @SuppressLint("SimpleDateFormat")
    public static String formatHour(Date date){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
        return dateFormat.format(date);
    }

}
