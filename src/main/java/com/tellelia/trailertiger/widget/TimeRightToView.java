/*
 * Shows an hour wheel (0 to 23) and a minute wheel (0 to 59), starts them at the current time, and
 * reports the selection as an "HH:mm" string through a TwoStringCallback with key "2" each time
 * either wheel stops scrolling. Both adapters start at 0, so a wheel's current item index equals
 * the value it shows, and every string is built straight from the two indices. getTime builds the
 * same string on demand without calling the callback.
 */
package com.tellelia.trailertiger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.TimeSelectBinding;
import com.tellelia.trailertiger.callback.TwoStringCallback;
import com.tellelia.trailertiger.view.timeview.WheelScrollListener;
import com.tellelia.trailertiger.view.timeview.WheelTimeView;
import com.tellelia.trailertiger.view.timeview.adapter.NumericWheelAdapter;
import com.torverio.base.view.BaseView;
import com.torverio.base.view.PageView;

import java.util.Calendar;
import java.util.Locale;

public final class TimeRightToView extends PressableLinearLayout {

    private TimeSelectBinding binding;
    private BaseView listener;

    public TwoStringCallback getChoiceTimeRightData() {
        return choiceTimeRightData;
    }

    public void setChoiceTimeRightData(TwoStringCallback choiceTimeRightData) {
        this.choiceTimeRightData = choiceTimeRightData;
    }

    /**
     * May be null; both scroll listeners check it before reporting.
     */
    private TwoStringCallback choiceTimeRightData;

    public TimeRightToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        if (context instanceof PageView) {
            this.listener = (BaseView) context;
        }
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_time_right_to, this, true);

        initWheels();
    }

    /**
     * The hour wheel lives in startTimeView; indices 0 to 23 map one to one to hours, so no offset
     * is added when formatting.
     */
    private void setupHourWheel() {
        final NumericWheelAdapter hourAdapter = new NumericWheelAdapter(
                getContext(), 0, 23, "%02d");

        hourAdapter.setLabel(" 时");
        hourAdapter.setTextSize(18);
        hourAdapter.setTextColor(getResources().getColor(R.color.pay_off));
        binding.startTimeView.setViewAdapter(hourAdapter);
        binding.startTimeView.setCyclic(true);

        binding.startTimeView.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelTimeView wheel) {
                // Both wheels are read, not just the one that moved, so each report holds the full
                // time. Example: hour item 9 and minute item 5 give "09:05".
                String numberPicker = String.format(Locale.CHINA, "%02d:%02d",
                        binding.startTimeView.getCurrentItem(), binding.endTimeView.getCurrentItem());

                if (getChoiceTimeRightData() != null) {
                    getChoiceTimeRightData().onResult("2", numberPicker);
                }


            }

            @Override
            public void onScrollingStarted(WheelTimeView wheel) {
            }
        });
    }

    /**
     * The minute wheel lives in endTimeView, with 60 items whose index equals the minute.
     */
    private void setupMinuteWheel() {
        final NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(
                getContext(), 0, 59, "%02d");
        minuteAdapter.setLabel(" 分");
        minuteAdapter.setTextSize(18);
        minuteAdapter.setTextColor(getResources().getColor(R.color.pay_off));
        binding.endTimeView.setViewAdapter(minuteAdapter);
        binding.endTimeView.setCyclic(true);
        binding.endTimeView.addScrollingListener(new WheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelTimeView wheel) {
                String numberPicker = String.format(Locale.CHINA, "%02d:%02d",
                        binding.startTimeView.getCurrentItem(), binding.endTimeView.getCurrentItem());

                if (getChoiceTimeRightData() != null) {
                    getChoiceTimeRightData().onResult("2", numberPicker);
                }

            }

            @Override
            public void onScrollingStarted(WheelTimeView wheel) {


            }
        });
    }

    /**
     * Adapters are attached before setCurrentItem, so the current hour and minute index into the
     * right ranges; HOUR_OF_DAY is 0 to 23, which matches the hour wheel with no offset.
     */
    private void initWheels() {
        Calendar c = Calendar.getInstance();
        int curHr = c.get(Calendar.HOUR_OF_DAY);
        int curMn = c.get(Calendar.MINUTE);

        setupHourWheel();
        setupMinuteWheel();

        binding.startTimeView.setCurrentItem(curHr);
        binding.endTimeView.setCurrentItem(curMn);
        binding.startTimeView.setVisibleItems(7);
        binding.endTimeView.setVisibleItems(7);
    }


    /**
     * Callers can read the selection this way, for example right after construction, when it still
     * equals the time captured in initWheels.
     */
    public String getTime() {
        String format = String.format(Locale.CHINA, "%02d:%02d",
                binding.startTimeView.getCurrentItem(), binding.endTimeView.getCurrentItem()
        );

        return format;
    }

    /**
     * Only stores the callback; the first report comes when a wheel next finishes scrolling.
     */
    public void setCallBack(TwoStringCallback choiceData) {
        this.choiceTimeRightData = choiceData;

    }

}
