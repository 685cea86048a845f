/*
 * Shows a full-screen popup whose TimeDayAddHourView wheel picks a day and an hour range,
 * returning three strings through the handler. Four local strings are seeded from the wheel after
 * initTime, then kept current by the wheel's callback, which is keyed by "1", "2" and "3". Save
 * compares the hour parts of end and start and rejects an end hour below the start hour. Otherwise
 * it passes time, timeTo and "start-end", then dismisses. Cancel and a tap on ll both dismiss
 * without reporting anything.
 */
package com.tellelia.trailertiger.utils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.callback.ThreeStringHandler
import com.tellelia.trailertiger.widget.TimeDayAddHourView
import com.torverio.base.navigation.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object TimeRangePopup {
    fun show(
        context: Context,
        view: View,
        startTime: String?,
        endTime: String?,
        choiceCallData: ThreeStringHandler
    ) {
        var time = ""
        var timeTo = ""
        var timeTwo = ""
        var timeThree = ""
        val mNormalPopup = QMUIPopups.popup(context)
        val qmUIPopups = QMUISkinValueBuilder.acquire()
        val popupContainerView = QMUIFrameLayout(context)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupContent = layoutInflater.inflate(R.layout.item_data_chose, null)
        val ll = popupContent.findViewById<LinearLayout>(R.id.ll)
        val tvCancel = popupContent.findViewById<TextView>(R.id.tv_cancel)
        val tvSave = popupContent.findViewById<TextView>(R.id.tv_sure)
        val wheelview = popupContent.findViewById<TimeDayAddHourView>(R.id.wheel_view)
        wheelview.initTime(startTime, endTime)
        // The locals are read after initTime, so save still returns the wheel's initial values if
        // the user never scrolls.
        time = wheelview.timeOne
        timeTo = wheelview.timeOneTo
        timeTwo = wheelview.timeTwo
        timeThree = wheelview.timeThree
        wheelview.initView()
        // Key "1" is the first wheel: time takes the new value, and timeTo is re-read from the
        // wheel because the callback does not carry it. "2" sets the start hour and "3" sets the
        // end hour, and any other key is ignored.
        wheelview.setCallBack { firstOption: String?, secondOption: String? ->
            if (firstOption == "1") {
                time = secondOption!!
                timeTo = wheelview.timeOneTo
                Log.e("-shy-", "timeTo=: $timeTo")
            }
            if (firstOption == "2") {
                timeTwo = secondOption!!
            }
            if (firstOption == "3") {
                timeThree = secondOption!!
            }
        }
        
        tvSave.onClick {
            // Only the text before the first ':' is compared, as a float, and toFloat throws
            // NumberFormatException if it is not numeric. Start "14:00" with end "09:00" gives 9 <
            // 14 and is rejected. Start "10:30" with end "10:00" passes, because minutes are
            // ignored.
            val split = timeThree.split(":")
            val split1 = timeTwo.split(":")
            if (split[0].toFloat() < split1[0].toFloat()) {
                ToastUtils.instance.show(context, "截止时间不能小于起始时间")
                return@onClick
            }
            Log.e("-shy-", "time= $time")
            // For start "08:00" and end "17:00", the third argument is "08:00-17:00".
            choiceCallData?.onResult(time, timeTo, "$timeTwo-$timeThree")
            mNormalPopup?.dismiss()
        }
        
        tvCancel.onClick {
            mNormalPopup?.dismiss()

        }
        
        ll.onClick {
            mNormalPopup?.dismiss()
        }
        qmUIPopups.release()
        val width = QMUIDisplayHelper.getScreenWidth(context)
        val height = QMUIDisplayHelper.getScreenHeight(context)
        // The content is sized to the full screen width and height, unlike the wrap-content height
        // used by IdentityPopup.
        popupContainerView.addView(popupContent, FrameLayout.LayoutParams(width, height))
        mNormalPopup.view(popupContainerView)
        mNormalPopup.onDismiss(PopupWindow.OnDismissListener { })
        mNormalPopup.arrow(false)
        mNormalPopup.animStyle(0)
        mNormalPopup.show(view)
    }
}
