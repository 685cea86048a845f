/*
 * Shows a three-wheel date picker for year, month and day, and reports the chosen date as a
 * "yyyy-MM-dd" string through a TwoStringCallback with key "1". The constructor inflates the
 * layout and calls resetToToday, which builds an adapter for each wheel and then selects today's
 * date. The year is kept as an offset from the current calendar year, and the month and day as
 * zero-based indices, so each report rebuilds the string from those three positions. Scrolling the
 * year or month wheel resizes the day wheel before reporting, so the reported day fits the chosen
 * month.
 */
package com.tellelia.trailertiger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.TimePickerBinding;
import com.tellelia.trailertiger.callback.TwoStringCallback;
import com.tellelia.trailertiger.view.timeview.WheelScrollListener;
import com.tellelia.trailertiger.view.timeview.WheelTimeView;
import com.tellelia.trailertiger.view.timeview.adapter.NumericWheelAdapter;
import com.torverio.base.view.BaseView;
import com.torverio.base.view.PageView;

import java.util.Calendar;
import java.util.Locale;

public final class TimeLeftView extends PressableLinearLayout {

    private TimePickerBinding binding;
    /**
     * Set only when the inflating context is a PageView; it stays null otherwise.
     */
    private BaseView listener;

    public TwoStringCallback getChoiceTimeLeftData() {
        return choiceTimeLeftData;
    }

    public void setChoiceTimeLeftData(TwoStringCallback choiceTimeLeftData) {
        this.choiceTimeLeftData = choiceTimeLeftData;
    }

    /**
     * Receiver of date reports; it may be null, in which case the scroll listeners skip the
     * report.
     */
    private TwoStringCallback choiceTimeLeftData;

    public TimeLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);

    }

    /**
     * The layout is attached to this view (attachToRoot is true), so the wheel references in
     * binding exist before resetToToday configures them.
     */
    private void inflateBinding(Context context) {
        if (context instanceof PageView) {
            this.listener = (BaseView) context;
        }
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_time_left, this, true);

        resetToToday();
    }


    // month is 1-based; every year divisible by 4 counts as a leap year
    private int daysInMonth(int year, int month) {
        // Example: month 2 in a year divisible by 4 gives 29; months 4, 6, 9 and 11, and any value
        // outside 1 to 12, fall to the default of 30.
        final boolean leap = year % 4 == 0;

        switch (month) {
            case 2:
                return leap ? 29 : 28;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            default:
                return 30;
        }
    }

    /**
     * Builds the day wheel for the given year and 1-based month, with items from 1 to the month's
     * length, so item index i shows day i + 1. It is called only from resetToToday; later month or
     * year changes swap the adapter through resizeDayWheel, and this scroll listener stays in
     * place.
     */
    private void setupDayWheel(int year, int thirdMonth) {
        final NumericWheelAdapter adapter = new NumericWheelAdapter(
                getContext(), 1, daysInMonth(year, thirdMonth), "%02d");

        adapter.setLabel(" 日");
        adapter.setTextSize(18);
        adapter.setTextColor(getResources().getColor(R.color.pay_off));
        binding.dayWheel.setViewAdapter(adapter);
        binding.dayWheel.setCyclic(true);

        binding.dayWheel.addScrollingListener(new WheelScrollListener() {

            @Override
            public void onScrollingFinished(WheelTimeView wheel) {
                // Year item 0 is the current year, so adding the index gives the absolute year;
                // month and day indices are zero-based, hence the +1. Example: with the current
                // year Y and items 2, 0 and 9, the string is year Y + 2 followed by "-01-10".
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);

                String numberPicker = String.format(Locale.CHINA, "%04d-%02d-%02d",
                        year + binding.yearWheel.getCurrentItem(),
                        1 + binding.monthWheel.getCurrentItem(),
                        1 + binding.dayWheel.getCurrentItem());

                if (getChoiceTimeLeftData() != null) {
                    getChoiceTimeLeftData().onResult("1", numberPicker);
                }
            }

            @Override
            public void onScrollingStarted(WheelTimeView wheel) {
            }
        });
    }

    // Resizes the day wheel to the selected year and month, keeping the day within range.
    private void resizeDayWheel() {
        final int year = Calendar.getInstance().get(Calendar.YEAR) + binding.yearWheel.getCurrentItem();
        final int days = daysInMonth(year, 1 + binding.monthWheel.getCurrentItem());
        final NumericWheelAdapter adapter = new NumericWheelAdapter(
                getContext(), 1, days, "%02d");
        adapter.setLabel(" 日");
        adapter.setTextSize(18);
        adapter.setTextColor(getResources().getColor(R.color.pay_off));
        // The index is read before the adapter is replaced, then clamped to the last valid index,
        // days - 1. Example: index 30 (the 31st) with the month moved to 4 gives days = 30, so the
        // index becomes 29 and the wheel shows the 30th.
        final int day = Math.min(binding.dayWheel.getCurrentItem(), days - 1);
        // The new adapter goes in first and the clamped index is applied after it, so the
        // selection refers to the new range.
        binding.dayWheel.setViewAdapter(adapter);
        binding.dayWheel.setCurrentItem(day);
    }

    private void setupMonthWheel() {
        final NumericWheelAdapter adapter = new NumericWheelAdapter(
                getContext(), 1, 12, "%02d");
        adapter.setLabel(" 月");
        adapter.setTextSize(18);
        adapter.setTextColor(getResources().getColor(R.color.pay_off));
        binding.monthWheel.setViewAdapter(adapter);
        binding.monthWheel.setCyclic(true);
        binding.monthWheel.addScrollingListener(new WheelScrollListener() {

            @Override
            public void onScrollingFinished(WheelTimeView wheel) {
                // The resize runs before the string is built, so a day past the end of the new
                // month is clamped first and the report never carries, for example, day 31 for
                // month 4.
                resizeDayWheel();
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);

                String numberPicker = String.format(Locale.CHINA, "%04d-%02d-%02d",
                        year + binding.yearWheel.getCurrentItem(),
                        1 + binding.monthWheel.getCurrentItem(),
                        1 + binding.dayWheel.getCurrentItem());

                if (getChoiceTimeLeftData() != null) {
                    getChoiceTimeLeftData().onResult("1", numberPicker);
                }


            }

            @Override
            public void onScrollingStarted(WheelTimeView wheel) {
            }
        });
    }

    private void setupYearWheel() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Items run from the current year to 2050 inclusive, so index 0 is the current year and
        // the index is the offset added back in every report.
        final NumericWheelAdapter adapter = new NumericWheelAdapter(
                getContext(), year, 2050);
        adapter.setLabel(" 年");
        adapter.setTextSize(18);
        adapter.setTextColor(getResources().getColor(R.color.pay_off));
        binding.yearWheel.setViewAdapter(adapter);
        binding.yearWheel.setCyclic(true);
        binding.yearWheel.addScrollingListener(new WheelScrollListener() {

            @Override
            public void onScrollingFinished(WheelTimeView wheel) {
                // A year change can move February between 28 and 29 days, so the day wheel is
                // resized before the report.
                resizeDayWheel();
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);

                String numberPicker = String.format(Locale.CHINA, "%04d-%02d-%02d",
                        year + binding.yearWheel.getCurrentItem(),
                        1 + binding.monthWheel.getCurrentItem(),
                        1 + binding.dayWheel.getCurrentItem());

                if (getChoiceTimeLeftData() != null) {
                    getChoiceTimeLeftData().onResult("1", numberPicker);
                }
            }

            @Override
            public void onScrollingStarted(WheelTimeView wheel) {
            }
        });
    }

    /**
     * All three adapters are built before any setCurrentItem call, so each index applies to the
     * wheel's final range. Example: on the 15th of month 3 the wheels get indices 0, 2 and 14.
     */
    public void resetToToday() {

        final Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int monthOfYear = c.get(Calendar.MONTH) + 1;
        final int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        setupYearWheel();
        setupMonthWheel();
        setupDayWheel(year, monthOfYear);

        binding.yearWheel.setCurrentItem(0);
        binding.monthWheel.setCurrentItem(monthOfYear - 1);
        binding.dayWheel.setCurrentItem(dayOfMonth - 1);

        binding.yearWheel.setVisibleItems(7);
        binding.monthWheel.setVisibleItems(7);
        binding.dayWheel.setVisibleItems(7);
    }

    /**
     * Stores the callback and at once reports the current selection, so the receiver gets a
     * starting value without any scrolling; choiceData must be non-null because it is called
     * directly.
     */
    public void setCallBack(TwoStringCallback choiceData) {
        this.choiceTimeLeftData = choiceData;

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);

        String numberPicker = String.format(Locale.CHINA, "%04d-%02d-%02d",
                year + binding.yearWheel.getCurrentItem(),
                1 + binding.monthWheel.getCurrentItem(),
                1 + binding.dayWheel.getCurrentItem());

        choiceData.onResult("1", numberPicker);
    }

}
