package com.tellelia.trailertiger.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.cncoderx.wheelview.OnWheelChangedListener
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.binding2.DialogWheelPickerBinding
import com.tellelia.trailertiger.callback.TwoStringCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks a day of the coming week and a range of whole hours. [timeOne] is the day as shown
 * ("今天", "明天", "12月20日"), [timeOneTo] the same day as yyyy-MM-dd, [timeTwo] and [timeThree]
 * the first and last hour ("08:00"). A change is reported with key "1" (day text), "2" (first hour)
 * or "3" (last hour).
 */
class TimeDayAddHourView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: DialogWheelPickerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.time_day_and_hour, this, true)
    private val dayTexts = ArrayList<String>()
    private val days = ArrayList<String>()
    private val hours = (0..23).map { String.format(Locale.CHINA, "%02d:00", it) }
    private var callBack: TwoStringCallback? = null

    var timeOne = ""
        private set
    var timeOneTo = ""
        private set
    var timeTwo = ""
        private set
    var timeThree = ""
        private set

    /** [date] is yyyy-MM-dd, [range] "08:00-18:00"; a value that is not in the lists picks the first entries. */
    fun initTime(date: String?, range: String?) {
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        for (i in 0 until 7) {
            dayTexts.add(when (i) {
                0 -> "今天"
                1 -> "明天"
                else -> "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DAY_OF_MONTH)}日"
            })
            days.add(format.format(calendar.time))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        val day = days.indexOf(date).coerceAtLeast(0)
        timeOne = dayTexts[day]
        timeOneTo = days[day]
        val split = range?.split("-")
        timeTwo = split?.getOrNull(0)?.takeIf { it in hours } ?: hours.first()
        timeThree = split?.getOrNull(1)?.takeIf { it in hours } ?: hours.last()
    }

    fun initView() {
        binding.wheelMonth.visibility = GONE
        binding.wheelYear.setEntries(dayTexts)
        binding.wheelYear.setCurrentIndex(days.indexOf(timeOneTo))
        binding.wheelYear.setOnWheelChangedListener(OnWheelChangedListener { _, _, newIndex ->
            timeOne = dayTexts[newIndex]
            timeOneTo = days[newIndex]
            callBack?.onResult("1", timeOne)
        })
        binding.wheelTime.setEntries(hours)
        binding.wheelTime.setCurrentIndex(hours.indexOf(timeTwo))
        binding.wheelTime.setOnWheelChangedListener(OnWheelChangedListener { _, _, newIndex ->
            timeTwo = hours[newIndex]
            callBack?.onResult("2", timeTwo)
        })
        binding.wheelDay.setEntries(hours)
        binding.wheelDay.setCurrentIndex(hours.indexOf(timeThree))
        binding.wheelDay.setOnWheelChangedListener(OnWheelChangedListener { _, _, newIndex ->
            timeThree = hours[newIndex]
            callBack?.onResult("3", timeThree)
        })
    }

    fun setCallBack(callBack: TwoStringCallback) {
        this.callBack = callBack
    }
}
