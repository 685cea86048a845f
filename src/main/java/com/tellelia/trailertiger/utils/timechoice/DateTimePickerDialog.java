/*
 * Bottom-sheet dialog for picking a start and an end date on year, month and day wheels; the hour,
 * minute and second wheels stay hidden because every call in this class passes isDateTime false.
 * Tapping the begin or end label switches pickMode and calls setDate. setDate parses the stored
 * date, rebuilds the wheels within minDate and maxDate through setupWheels, and registers the
 * change listeners again. Each wheel change runs updateSelectedTime, which writes the wheel values
 * back into selectedStart or selectedEnd and the matching label. OK checks that the start is not
 * after the end before passing both yyyy-MM-dd strings to the range listener.
 */
package com.tellelia.trailertiger.utils.timechoice;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.view.timeview.adapter.NumericWheelAdapter;
import com.tellelia.trailertiger.view.timeview.OnWheelChangedListener;
import com.tellelia.trailertiger.view.timeview.TimeUtils;
import com.tellelia.trailertiger.view.timeview.WheelTimeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择Dialog
 */
public class DateTimePickerDialog extends Dialog implements View.OnClickListener {
    /**
     * 时间滚轮的最小值默认为1990
     */
    private static int minYear = 1990;



    /**
     * 时间滚轮的最大值默认为2100
     */
    private static int maxYear = 2100;


    private WheelTimeView monthWheel;
    private WheelTimeView dayWheel;
    private WheelTimeView hourWheel;
    private WheelTimeView minuteWheel;
    private WheelTimeView secondWheel;

    /**
     * currentYear is today's year. currentMonth (zero-based) and currentDay start as today, but
     * setupWheels replaces them with the max date's month and day, so they act as the cap on the
     * last month.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private int selectedHour;
    private int selectedMinute;
    private int selectedSecond;
    /**
     * selectedMonthValue holds the zero-based month, whether taken from today or parsed by setDate
     * from a date string.
     */
    private int selectedYearValue;
    private int selectedMonthValue;
    private int selectedDayValue;
    /**
     * 最小时间
     */
    private String minDate;
    /**
     * 最大时间
     */
    private String maxDate;
    /**
     * 开始时间格式是 yyyy-MM-dd(2018-08-31)
     */
    private String selectedStart;
    /**
     * 结束时间格式是 yyyy-MM-dd(2018-09-01)
     */
    private String selectedEnd;
    private Context context;

    /**
     * Nothing in this class sets these to true. When one is true, setupWheels and
     * updateSelectedTime take the year or month from the first adapter item rather than from the
     * wheel position.
     */
    private boolean fixedYear = false;
    private boolean fixedMonth = false;
    /**
     * 展示的模式
     */
    private PickMode pickMode = PickMode.TYPE_START;
    /**
     * 一个月最大为31天的月份
     */
    private List<String> longMonths;
    /**
     * 一个月最大为30天的月份
     */
    private List<String> shortMonths;

    private TextView beginTimeView;
    private TextView endTimeView;
    private LinearLayout timeRangeLayout;

    /**
     * Holds a single listener that setOnRangeSelectedListener replaces; only the OK branch of
     * onClick calls it.
     */
    private OnRangeSelectedListener rangeListener;

    private enum PickMode {
        TYPE_START, TYPE_END
    }

    /**
     * @param context  上下文
     * @param minYear  最小时间: 格式: 年-月-日 (如2017-08-04)
     * @param maxYear  最大时间: 格式: 年-月-日 (如2017-08-04)
     * @param startDate 初始化date 根据给定的日期初始化
     */
    public DateTimePickerDialog(Context context, String minYear, String startDate, String maxYear) {
        // The minYear and maxYear arguments are full dates stored as minDate and maxDate;
        // setupWheels parses the static year bounds from them. Gravity BOTTOM and a MATCH_PARENT
        // width put the sheet full-width at the bottom.
        super(context, R.style.PopBottomDialogStyle);
        this.context = context;

        this.minDate = minYear;
        this.maxDate = maxYear;

        setContentView(R.layout.popwindow_bottom_layout);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.y = 0;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // Must run before the label text below is set, since that uses beginTimeView and
        // endTimeView.
        bindViews();
        // A null startDate, or one with fewer than three dash-separated parts, leaves the selected
        // values at today's date.
        setDate(startDate, false);
        // %02d pads month and day to two digits: zero-based month 7 becomes "08", and a four-digit
        // year is unchanged.
        String stringMonth = String.format("%02d", this.selectedMonthValue + 1);
        String stringDay = String.format("%02d", this.selectedDayValue);
        String stringYear = String.format("%02d", this.selectedYearValue);

        if (!TextUtils.isEmpty(startDate)) {
            selectedStart = startDate;
            Log.e("-shy-", "d2=: " + selectedStart);
            beginTimeView.setText(buildRangeText(context.getString(R.string.begin_at),
                    (startDate).replaceAll("-", ".")));
            // This uses this.maxDate rather than the parameter, so the default that setupWheels
            // filled in for an empty maximum is seen here.
            selectedEnd = this.maxDate;
            endTimeView.setText(buildRangeText(context.getString(R.string.end_at), this.maxDate.replaceAll("-", ".")));
        } else {
            // With no start date, start and end both begin as today, e.g. 2018-08-31 stored and
            // 2018.08.31 shown.
            selectedStart = stringYear + "-" + stringMonth + "-" + stringDay;
            Log.e("-shy-", "d3=: " + selectedStart);
            beginTimeView.setText(buildRangeText(context.getString(R.string.begin_at), stringYear + "." +
                    stringMonth + "." + stringDay));
            selectedEnd = stringYear + "-" + stringMonth + "-" + stringDay;
            endTimeView.setText(buildRangeText(context.getString(R.string.end_at), stringYear + "." +
                    stringMonth + "." + stringDay));
        }

    }

    /**
     * 设置滚轮的数据
     */
    private void setupWheels(boolean isDateTime ) {
        // Rebuilds the adapters and positions of every wheel from the selected values, minDate,
        // maxDate and pickMode. Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. An
        // empty maxDate is replaced in the field, so later calls see the filled-in date. Example:
        // minDate 2017-01-01 and maxDate 2018-08-31 give years 2017 to 2018, currentMonth 7 and
        // currentDay 31.
        Calendar instance = Calendar.getInstance();
        currentYear = instance.get(1);
        currentMonth = instance.get(2);
        currentDay = instance.get(5);
        String[] minSplit = this.minDate.split("-");
        String[] maxSplit;
        if(TextUtils.isEmpty(this.maxDate)){
            this.maxDate = TimeUtils.getCurrentDate();
        }
        maxSplit = this.maxDate.split("-");
        //获取最小的年份
        if (minSplit.length > 2) {
            // minYear and maxYear are static, so the bounds parsed here are shared by all
            // instances and stay in effect for later dialogs. A date without three parts leaves
            // the previous bound, or the 1990 and 2100 defaults.
            minYear = Integer.parseInt(minSplit[0]);
        }
        //获取最大的年份
        if (maxSplit.length > 2) {
            maxYear = Integer.parseInt(maxSplit[0]);
            // The max date overrides today's month and day, but currentYear keeps today's year, so
            // the month cap below applies only when the selected year equals today's year.
            currentMonth = Integer.parseInt(maxSplit[1]) - 1;
            currentDay = Integer.parseInt(maxSplit[2]);
        }
        //长月份
        String[] longMonthStr = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        //短月份
        String[] shortMonthStr = new String[]{"4", "6", "9", "11"};
        this.longMonths = Arrays.asList(longMonthStr);
        this.shortMonths = Arrays.asList(shortMonthStr);
        //年
        yearWheel.setViewAdapter(new NumericWheelAdapter(minYear, maxYear));
        yearWheel.setLabel("");
        //如果是 true 不能滚动年，默认是false

        if (!fixedYear && selectedYearValue != 0) {
            yearWheel.setCurrentItem(selectedYearValue - minYear);
        } else {
            //最大值 maxYear
            yearWheel.setCurrentItem(maxYear - minYear);
        }
        yearWheel.setCyclic(false);
        //月
        int startM = 1;
        if (fixedMonth) {
            startM = selectedMonthValue + 1;
        }
        //如果是当前年，还要根据当前月的值
        int t1 = currentYear == selectedYearValue ? currentMonth + 1 : 12;

        monthWheel.setViewAdapter(new NumericWheelAdapter(startM, t1));
        monthWheel.setLabel("");
        if (fixedMonth) {
            monthWheel.setCurrentItem(0);
        } else {
            // selectedMonthValue is zero-based and the adapter starts at 1, so the value is also
            // the index: item 7 shows 8.
            monthWheel.setCurrentItem(selectedMonthValue);
        }
        monthWheel.setCyclic(false);
        //日
        if (selectedMonthValue < currentMonth) {
            //如果选择的月份小于当前的月份
            if (longMonths.contains(String.valueOf(selectedMonthValue + 1))) {
                dayWheel.setViewAdapter(new NumericWheelAdapter(1, 31));
            } else if (shortMonths.contains(String.valueOf(selectedMonthValue + 1))) {
                dayWheel.setViewAdapter(new NumericWheelAdapter(1, 30));
            } else {
                if ((yearWheel.getCurrentItem() + minYear) % 4 == 0
                        && (yearWheel.getCurrentItem() + minYear) % 100 != 0
                        || (yearWheel.getCurrentItem() + minYear) % 400 == 0) {
                    dayWheel.setViewAdapter(new NumericWheelAdapter(1, 29));
                } else {
                    dayWheel.setViewAdapter(new NumericWheelAdapter(1, 28));
                }
            }
        } else {
            //控制天数
            if (pickMode == PickMode.TYPE_END) {
                int day = Integer.parseInt(maxSplit[2]);
                dayWheel.setViewAdapter(new NumericWheelAdapter(1, day));
            } else if (pickMode == PickMode.TYPE_START) {
                int day = Integer.parseInt(minSplit[2]);
                dayWheel.setViewAdapter(new NumericWheelAdapter(day, currentDay));
            } else {
                dayWheel.setViewAdapter(new NumericWheelAdapter(1, currentDay));
            }
        }


        dayWheel.setLabel("");
        // The index is the day minus the adapter's first value, so day 15 in a range starting at 5
        // is item 10. A zero day falls back to currentDay.
        int day = selectedDayValue == 0 ? currentDay : selectedDayValue;
        dayWheel.setCurrentItem(day - Integer.parseInt(dayWheel.getViewAdapter().getItem(0)));
        dayWheel.setCyclic(true);

        /*
         * 判断是否有时间
         */
        if (isDateTime) {
            //时
            hourWheel.setViewAdapter(new NumericWheelAdapter(0, 23));
            hourWheel.setLabel("");
            hourWheel.setCurrentItem(this.selectedHour);
            hourWheel.setCyclic(true);
            //分
            minuteWheel.setViewAdapter(new NumericWheelAdapter(0, 59));
            minuteWheel.setLabel("");
            minuteWheel.setCurrentItem(this.selectedMinute);
            minuteWheel.setCyclic(true);
            //秒
            secondWheel.setViewAdapter(new NumericWheelAdapter(0, 59));
            secondWheel.setLabel("");
            secondWheel.setCurrentItem(this.selectedSecond);
            secondWheel.setCyclic(true);

        }
        //设置滚轮的文字大小
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.ymd_text_size);
        dayWheel.textSize = textSize;
        monthWheel.textSize = textSize;
        yearWheel.textSize = textSize;
        hourWheel.textSize = textSize;
        secondWheel.textSize = textSize;
        minuteWheel.textSize = textSize;

    }

    /**
     * The dialog handles clicks on cancel, OK and both labels itself, and onClick tells them apart
     * by view id.
     */
    private void bindViews() {
        timeRangeLayout = (LinearLayout) findViewById(R.id.ll_tclTimeToTime);
        this.beginTimeView = (TextView) findViewById(R.id.tv_tclBeginTime);
        this.endTimeView = (TextView) findViewById(R.id.tv_tclEndTime);

        findViewById(R.id.tv_tclCancel).setOnClickListener(this);
        findViewById(R.id.tv_tclOk).setOnClickListener(this);
        beginTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
    }

    /**
     * 创建TextView的文字
     *
     * @param label tip
     * @param date  时间
     */
    private SpannableString buildRangeText(String label, String date) {
        // Only the date after the label is coloured and enlarged 1.33 times: with a four-character
        // label both spans cover index 4 to the end.
        SpannableString ss = new SpannableString(label + date);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black33)), label.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.33F), label.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * 更新选择日期底部显示
     */
    private void updateSelectedTime() {
        // Reads year, month and day back from the wheels and stores them as yyyy-MM-dd in
        // selectedStart or selectedEnd according to pickMode, updating only that label. The day
        // comes from the adapter's item text at the current index, so index 10 in a range starting
        // at 5 yields 15.
        int year = 0;

        if (fixedYear) {
            String item = yearWheel.getViewAdapter().getItem(0);
            year = Integer.parseInt(item);
        } else {
            year = yearWheel.getCurrentItem() + minYear;
        }
        int month = 0;
        if (fixedMonth) {
            String firstMonth = monthWheel.getViewAdapter().getItem(0);
            month = Integer.parseInt(firstMonth);
        } else {
            // Assumes the month adapter starts at 1: index plus 1 gives the value.
            month = monthWheel.getCurrentItem() + 1;
        }
        int day = Integer.parseInt(dayWheel.getViewAdapter().getItem(dayWheel.getCurrentItem()));

        String stringMonth = String.format("%02d", month);
        String stringDay = String.format("%02d", day);
        String stringYear = String.format("%02d", year);
        if (pickMode == PickMode.TYPE_START) {
            selectedStart = stringYear + "-" + stringMonth + "-" + stringDay;
            Log.e("-shy-", "d4=: " + selectedStart);
            beginTimeView.setText(buildRangeText(context.getString(R.string.begin_at),
                    stringYear + "." + stringMonth + "." + stringDay));
        } else {
            selectedEnd = stringYear + "-" + stringMonth + "-" + stringDay;
            endTimeView.setText(buildRangeText(context.getString(R.string.end_at),
                    stringYear + "." + stringMonth + "." + stringDay));
        }

    }

    /**
     * Switching labels reloads the wheels from the stored start or end string through setDate, so
     * each side keeps its own value. OK parses both strings as yyyy-MM-dd, and equal dates pass
     * because the check is strictly greater. A start after the end shows a toast and keeps the
     * dialog open. A ParseException only prints the trace and also keeps it open.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_tclBeginTime) {
                pickMode = PickMode.TYPE_START;
                setDate(selectedStart, false);
                timeRangeLayout.setBackgroundResource(R.drawable.begin_time_bg);

        } else if (i == R.id.tv_tclCancel) {
                this.dismiss();

        }  else if (i == R.id.tv_tclEndTime) {
                pickMode = PickMode.TYPE_END;
                setDate(selectedEnd, false);
                timeRangeLayout.setBackgroundResource(R.drawable.end_time_bg);
        } else if (i == R.id.tv_tclOk) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                try {
                    Date startDate = format.parse(selectedStart);
                    Date endDate = format.parse(selectedEnd);
                    if (startDate.getTime() > endDate.getTime()) {
                        Toast.makeText(context, R.string.time_start_larger_end_not_allowed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (rangeListener != null) {
                        rangeListener.onRangeSelected(selectedStart, selectedEnd);
                    }
                    this.dismiss();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
        }
    }


    /**
     * Rebuilds the month range for the new year: up to currentMonth + 1 for today's year or later,
     * otherwise 1 to 12. It moves the month to the first item and picks the day range for the
     * month then on the wheel. It then records the date through updateSelectedTime.
     */
    private OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelTimeView wheel, int oldValue, int newValue) {
            int year_num = newValue + minYear;

            // Only this listener sets selectedYear. monthListener reads the year wheel to cap the
            // current month at today.
            selectedYear = year_num;
            if (year_num < currentYear) {
                monthWheel.setViewAdapter(new NumericWheelAdapter(1, 12));
            } else if (year_num >= currentYear) {
                monthWheel.setViewAdapter(new NumericWheelAdapter(1, (currentMonth + 1)));
            }
            //重新设置月份
            monthWheel.setCurrentItem(0);
            //根据月份调整月天
            if (longMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                dayWheel.setViewAdapter(new NumericWheelAdapter(1, 31));
            } else if (shortMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
                dayWheel.setViewAdapter(new NumericWheelAdapter(1, 30));
            } else {
                if (year_num % 4 == 0 && year_num % 100 != 0
                        || year_num % 400 == 0) {
                    dayWheel.setViewAdapter(new NumericWheelAdapter(1, 29));
                } else {
                    dayWheel.setViewAdapter(new NumericWheelAdapter(1, 28));
                }
            }
            updateSelectedTime();
            monthWheel.setCurrentItem(monthWheel.getCurrentItem());
            dayWheel.setCurrentItem(dayWheel.getCurrentItem());
        }
    };
    /**
     * month_num relies on the adapter starting at 1. With currentMonth 7 and currentDay 15,
     * picking month 8 in today's year offers days 1 to 15. Other months get 31 or 30, and February
     * 28 or 29 by the leap rule on the year wheel's value.
     */
    private OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelTimeView wheel, int oldValue, int newValue) {
            int month_num = newValue + 1;
            //判定天数
            if (month_num == (currentMonth + 1) && (yearWheel.getCurrentItem() + minYear) == currentYear) {
                dayWheel.setViewAdapter(new NumericWheelAdapter(1, currentDay));
            } else if (longMonths.contains(String.valueOf(month_num))) {
                dayWheel.setViewAdapter(new NumericWheelAdapter(1, 31));
            } else if (shortMonths.contains(String.valueOf(month_num))) {
                dayWheel.setViewAdapter(new NumericWheelAdapter(1, 30));
            } else {
                if ((yearWheel.getCurrentItem() + minYear) % 4 == 0
                        && (yearWheel.getCurrentItem() + minYear) % 100 != 0
                        || (yearWheel.getCurrentItem() + minYear) % 400 == 0) {

                    dayWheel.setViewAdapter(new NumericWheelAdapter(1, 29));
                } else {
                    dayWheel.setViewAdapter(new NumericWheelAdapter(1, 28));
                }
            }
            updateSelectedTime();
            dayWheel.setCurrentItem(dayWheel.getCurrentItem());

        }
    };
    /**
     * The day, hour, minute and second listeners each push the new index back to their wheel and
     * refresh the stored date, but updateSelectedTime reads only year, month and day.
     */
    private OnWheelChangedListener dayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelTimeView wheel, int oldValue, int newValue) {
            dayWheel.setCurrentItem(newValue);
            updateSelectedTime();
        }
    };
    private OnWheelChangedListener hourListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelTimeView wheel, int oldValue, int newValue) {
            hourWheel.setCurrentItem(newValue);
            updateSelectedTime();
        }
    };
    private OnWheelChangedListener minuteListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelTimeView wheel, int oldValue, int newValue) {
            minuteWheel.setCurrentItem(newValue);
            updateSelectedTime();
        }
    };
    private OnWheelChangedListener secondListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelTimeView wheel, int oldValue, int newValue) {
            secondWheel.setCurrentItem(newValue);
            updateSelectedTime();
        }
    };
    private WheelTimeView yearWheel;
    /**
     * Stays 0 until the year wheel moves; the current-month cap reads the year wheel instead.
     */
    private int selectedYear;

    /**
     * Resets the selected values to today, then overrides them from date when it has at least
     * three dash-separated parts. The day part is cut at the first space, so "2018-08-31 10:20"
     * gives year 2018, zero-based month 7 and day 31. A null or shorter date keeps today. The
     * wheels are looked up again on every call.
     */
    public void setDate(String date, boolean isDateTime) {
        Calendar calendar = Calendar.getInstance();
        selectedYearValue = calendar.get(Calendar.YEAR);
        selectedMonthValue = calendar.get(Calendar.MONTH);
        selectedDayValue = calendar.get(Calendar.DATE);
        calendar.clear();
        if (date != null) {
            String[] ymdSplit = date.split("-");
            if (ymdSplit.length > 2) {
                selectedYearValue = Integer.parseInt(ymdSplit[0]);
                selectedMonthValue = Integer.parseInt(ymdSplit[1]) - 1;
                //是否带有时间
                String  split = ymdSplit[2];
                String[] ymdStr = split.split(" ");
                selectedDayValue = Integer.parseInt(ymdStr[0]);
                if (ymdStr.length > 1) {
                    String shortDate = ymdStr[1];
                    String[] time = shortDate.split(":");
                }
            }
        }

        yearWheel = (WheelTimeView) findViewById(R.id.year);
        monthWheel = (WheelTimeView) findViewById(R.id.month);
        dayWheel = (WheelTimeView) findViewById(R.id.day);
        hourWheel = (WheelTimeView) findViewById(R.id.hour);
        minuteWheel = (WheelTimeView) findViewById(R.id.minute);
        secondWheel = (WheelTimeView) findViewById(R.id.second);
        // The divider views follow isDateTime directly, and each unit label copies its own wheel's
        // visibility.
        if (!isDateTime) {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
            secondWheel.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_yearUnit).setVisibility(yearWheel.getVisibility());
        findViewById(R.id.tv_monthUnit).setVisibility(monthWheel.getVisibility());
        findViewById(R.id.tv_dayUnit).setVisibility(dayWheel.getVisibility());

        findViewById(R.id.v_dayAndMinute).setVisibility(isDateTime ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_dayAndSecondTo).setVisibility(isDateTime ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_dayAndSecond).setVisibility(isDateTime ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_hourUnit).setVisibility(hourWheel.getVisibility());
        findViewById(R.id.tv_minuteUnit).setVisibility(minuteWheel.getVisibility());
        findViewById(R.id.tv_minuteSecond).setVisibility(secondWheel.getVisibility());

        // Has to come after the date is parsed and the wheels are found, since it reads both.
        setupWheels(isDateTime);

        // setDate runs again on every label tap and on resetToStart, so the listeners are removed
        // before they are added back.
        yearWheel.removeChangingListener(yearListener);
        monthWheel.removeChangingListener(monthListener);
        dayWheel.removeChangingListener(dayListener);
        hourWheel.removeChangingListener(hourListener);
        minuteWheel.removeChangingListener(minuteListener);
        secondWheel.removeChangingListener(secondListener);

        yearWheel.addChangingListener(yearListener);
        monthWheel.addChangingListener(monthListener);
        dayWheel.addChangingListener(dayListener);
        hourWheel.addChangingListener(hourListener);
        minuteWheel.addChangingListener(minuteListener);
        secondWheel.addChangingListener(secondListener);
    }

    /**
     * Does the same as tapping the begin label: start mode, wheels rebuilt from selectedStart,
     * start background.
     */
    public void resetToStart() {
        pickMode = PickMode.TYPE_START;
        setDate(selectedStart, false);
        timeRangeLayout.setBackgroundResource(R.drawable.begin_time_bg);
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        this.rangeListener = listener;
    }

    /**
     * 时间范围选择监听
     */
    public interface OnRangeSelectedListener {
        /**
         *
         * @param startText 开始的时间
         * @param endText 结束的时间
         */
        void onRangeSelected(String startText, String endText);
    }


}
