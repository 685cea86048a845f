/*
 * A three-wheel hour, minute and second picker inside a press-effect linear layout. Construction
 * inflates the wheel layout into this view, gives each wheel a numeric adapter and a scroll
 * listener, and selects the current device time. When scrolling stops on any wheel, the three
 * current items are formatted as HH:mm:ss and passed with the tag "2" to the registered callback.
 * getTime returns the same string on demand.
 */
package com.tellelia.trailertiger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.WheelTimeBinding;
import com.tellelia.trailertiger.callback.TwoStringCallback;
import com.tellelia.trailertiger.view.timeview.WheelScrollListener;
import com.tellelia.trailertiger.view.timeview.WheelTimeView;
import com.tellelia.trailertiger.view.timeview.adapter.NumericWheelAdapter;
import com.torverio.base.view.BaseView;
import com.torverio.base.view.PageView;

import java.util.Calendar;
import java.util.Locale;

public final class TimeRightView extends PressableLinearLayout {
	/**
	 * Set only when the inflating context is a page view; otherwise it stays null.
	 */
	private BaseView host;
	/**
	 * The three scroll listeners read this field only when a scroll ends, so a callback set after
	 * construction is still used.
	 */
	private TwoStringCallback choiceTimeRightData;
	private WheelTimeBinding binding;

	public TimeRightView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initBinding(context);

	}

	private void initBinding(Context context) {
		if (context instanceof PageView) {
			this.host = (BaseView) context;
		}

		// Because the inflated layout is attached to this view, the wheels become its children;
		// the binding exposes the hour, mins and second wheels used below.
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_time_right,
			this, true);
		// Must run after inflation, because it reads the binding's wheels.
		setCurrentTime();

	}

	private void setupHourWheel() {
		// The adapter starts at 0, so an item index equals the hour it shows, and 0 to 23 covers
		// HOUR_OF_DAY.
		NumericWheelAdapter hourWheel = new NumericWheelAdapter(getContext(), 0, 23, "%02d");
		hourWheel.setLabel(" 时");
		hourWheel.setTextSize(18);
		hourWheel.setTextColor(getResources().getColor(R.color.pay_off));
		binding.hour.setViewAdapter(hourWheel);
		// Cyclic lets scrolling wrap from 23 back to 0.
		binding.hour.setCyclic(true);
		binding.hour.addScrollingListener(new WheelScrollListener() {
			@Override
			public void onScrollingFinished(WheelTimeView wheel) {
				// Reads all three wheels, not just the one that scrolled, so the result always
				// carries the full time; for example, items 9, 5 and 0 give 09:05:00.
				String time2 = String.format(Locale.CHINA, "%02d:%02d:%02d",
					binding.hour.getCurrentItem()
					, binding.mins.getCurrentItem()
					, binding.second.getCurrentItem());
				// With no callback set, scroll results are dropped.
				if (getChoiceTimeRightData() != null) {
					getChoiceTimeRightData().onResult("2", time2);
				}

			}

			@Override
			public void onScrollingStarted(WheelTimeView wheel) {

			}
		});


	}

	private void setupMinuteWheel() {

		// Indices 0 to 59 match MINUTE values one to one.
		NumericWheelAdapter minuteWheel = new NumericWheelAdapter(getContext(), 0, 59, "%02d");
		minuteWheel.setLabel(" 分");
		minuteWheel.setTextSize(18);
		minuteWheel.setTextColor(getResources().getColor(R.color.pay_off));
		binding.mins.setViewAdapter(minuteWheel);
		binding.mins.setCyclic(true);
		binding.mins.addScrollingListener(new WheelScrollListener() {
			@Override
			public void onScrollingFinished(WheelTimeView wheel) {
				// Uses the same format and callback as the hour listener, so whichever wheel
				// scrolls, the full time is reported.
				String time2 = String.format(Locale.CHINA, "%02d:%02d:%02d",
					binding.hour.getCurrentItem()
					, binding.mins.getCurrentItem()
					, binding.second.getCurrentItem());
				if (getChoiceTimeRightData() != null) {
					getChoiceTimeRightData().onResult("2", time2);
				}

			}

			@Override
			public void onScrollingStarted(WheelTimeView wheel) {

			}
		});
	}

	private void setupSecondWheel() {
		// Uses the same 0 to 59 range as the minutes wheel, which matches the SECOND field.
		NumericWheelAdapter secondWheel = new NumericWheelAdapter(getContext(), 0, 59, "%02d");
		secondWheel.setLabel(" 秒");
		secondWheel.setTextSize(18);
		secondWheel.setTextColor(getResources().getColor(R.color.pay_off));
		binding.second.setViewAdapter(secondWheel);
		binding.second.setCyclic(true);
		binding.second.addScrollingListener(new WheelScrollListener() {
			@Override
			public void onScrollingFinished(WheelTimeView wheel) {
				String time2 = String.format(Locale.CHINA, "%02d:%02d:%02d",
					binding.hour.getCurrentItem()
					, binding.mins.getCurrentItem()
					, binding.second.getCurrentItem());
				if (getChoiceTimeRightData() != null) {
					getChoiceTimeRightData().onResult("2", time2);
				}
			}

			@Override
			public void onScrollingStarted(WheelTimeView wheel) {

			}
		});


	}

	/**
	 * The wheels are set up before setCurrentItem, so each already has its adapter and range when
	 * the current time is selected.
	 */
	private void setCurrentTime() {
		Calendar calendar = Calendar.getInstance();
		int h = calendar.get(calendar.HOUR_OF_DAY);// 小时
		int m = calendar.get(calendar.MINUTE);// 分钟
		int s = calendar.get(calendar.SECOND);// 秒
		setupHourWheel();
		setupMinuteWheel();
		setupSecondWheel();

		// Because each adapter starts at 0, the calendar value is the item index; at 14:07:30 the
		// wheels select items 14, 7 and 30.
		binding.hour.setCurrentItem(h);
		binding.mins.setCurrentItem(m);
		binding.second.setCurrentItem(s);

		// Each wheel shows seven rows.
		binding.hour.setVisibleItems(7);
		binding.mins.setVisibleItems(7);
		binding.second.setVisibleItems(7);
	}

	public TwoStringCallback getChoiceTimeRightData() {
		return choiceTimeRightData;
	}

	public void setChoiceTimeRightData(TwoStringCallback choiceTimeRightData) {
		this.choiceTimeRightData = choiceTimeRightData;
	}

	/**
	 * Builds the string from the current wheel positions, without waiting for a scroll to end.
	 */
	public String getTime() {
		String time = String.format(Locale.CHINA, "%02d:%02d:%02d",
			binding.hour.getCurrentItem()
			, binding.mins.getCurrentItem()
			, binding.second.getCurrentItem());
		return time;
	}

	/**
	 * Assigns the same field as setChoiceTimeRightData, so whichever is called last wins.
	 */
	public void setCallBack(TwoStringCallback choiceData) {
		choiceTimeRightData = choiceData;
	}
}
