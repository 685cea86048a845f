/*
 * Shows two entry wheels, one holding two day labels and one holding hourly times, and forwards
 * each change through a TwoStringCallback. The day wheel reports with key "1" and the hour wheel
 * with key "3", each passing the text of the newly selected entry. The constructor inflates the
 * layout and fills both lists once, and getTimeOne and getTimeThree return their first entries as
 * defaults.
 */
package com.tellelia.trailertiger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.cncoderx.wheelview.OnWheelChangedListener;
import com.cncoderx.wheelview.WheelView;
import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.binding2.TimeLocationBinding;
import com.tellelia.trailertiger.callback.TwoStringCallback;
import com.torverio.base.view.BaseView;
import com.torverio.base.view.PageView;

import java.util.ArrayList;
import java.util.Locale;

public final class TimeLocationView extends PressableLinearLayout {

    private TimeLocationBinding binding;
    private BaseView listener;
    /**
     * Filled by setupDayEntries with two entries; getTimeOne reads index 0 of whatever list this
     * field holds.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> listTwo = new ArrayList<>();

    public ArrayList<String> getList() {
        return this.list;
    }

    public void setList(ArrayList<String> arrayList) {
        this.list = arrayList;
    }

    public ArrayList<String> getListTwo() {
        return this.listTwo;
    }

    public void setListTwo(ArrayList<String> arrayList) {
        this.listTwo = arrayList;
    }

    public TwoStringCallback getChoiceTimeRightData() {
        return this.choiceTimeRightData;
    }

    public void setChoiceTimeRightData(TwoStringCallback choiceTwoStringCallback) {
        this.choiceTimeRightData = choiceTwoStringCallback;
    }

    private TwoStringCallback choiceTimeRightData;

    public TimeLocationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateBinding(context);
    }

    private final void inflateBinding(Context context) {
        if (context instanceof PageView) {
            this.listener = (BaseView) context;
        }
        this.binding = (TimeLocationBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.time_location, this, true);
        setupWheels();
    }

    private final void setupDayEntries() {
        this.list.add("今天");
        this.list.add("明天");
        TimeLocationBinding b = this.binding;
        b.firstWheel.setEntries(this.list);
        b = this.binding;
        b.firstWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public final void onChanged(WheelView wheelview, int oldIndex, int newIndex) {
                // The report carries the displayed text rather than the index, so the receiver
                // gets the label itself.
                CharSequence string = wheelview.getItem(newIndex);
                if (getChoiceTimeRightData() != null){
                    getChoiceTimeRightData().onResult("1",string.toString());
                }
            }
        });
    }

    private final void setupHourEntries() {
        // The loop runs from 1 through 24, giving 24 entries from "01:00" to "24:00"; getTimeThree
        // returns the first of them, "01:00".
        for (int i = 1; i <= 24; i++) {
            String format = String.format(Locale.CHINA, "%02d:00", Integer.valueOf(i));

            this.listTwo.add(format);
        }

        TimeLocationBinding b = this.binding;
        b.secondWheel.setEntries(this.listTwo);
        b = this.binding;
        b.secondWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public final void onChanged(WheelView wheelview, int oldIndex, int newIndex) {
                CharSequence string = wheelview.getItem(newIndex);
                if (getChoiceTimeRightData() != null){
                    // The hour wheel reports with key "3", which keeps it apart from the day
                    // wheel's "1" when both share one callback.
                    getChoiceTimeRightData().onResult("3",string.toString());
                }
            }

        });
    }

    private final void setupWheels() {
        setupDayEntries();
        setupHourEntries();
    }


    /**
     * Gives the first day entry for callers that need a default without waiting for a change
     * event; it throws if the list has been replaced with an empty one.
     */
    public final String getTimeOne() {
        return this.list.get(0);
    }


    public final String getTimeThree() {
        return this.listTwo.get(0);
    }

    /**
     * Only stores the callback; nothing is reported until a wheel changes.
     */
    public final void setCallBack(TwoStringCallback choiceData) {
        this.choiceTimeRightData = choiceData;
    }
}
