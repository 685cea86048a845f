package com.tellelia.trailertiger.utils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.qmuiteam.qmui.layout.d
import com.qmuiteam.qmui.widget.j.c
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.callback.ThreeStringHandler
import com.tellelia.trailertiger.widget.TimeDayAddHourView
import com.torverio.base.navigation.ToastUtils
import i.j.a.m.b
import i.j.a.o.g_2
import i.j.a.p.e_2

object TimeRangePopup {
    fun show(
        context: Context,
        view: View,
        startTime: String?,
        endTime: String?,
        choiceCallData: ThreeStringHandler
    ) {
        // Seeded from the wheel below, so Save without any scrolling still reports the initial
        // selection.
        var time = ""
        var timeTo = ""
        var timeTwo = ""
        var timeThree = ""
        val mNormalPopup = c.a(context)
        val qmUIPopups = g_2.a()
        val popupContainerView = d(context)
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupContent = layoutInflater.inflate(R.layout.item_data_chose, null)
        val ll = popupContent.findViewById<LinearLayout>(R.id.ll)
        val tvCancel = popupContent.findViewById<TextView>(R.id.tv_cancel)
        val tvSave = popupContent.findViewById<TextView>(R.id.tv_sure)
        val wheelview = popupContent.findViewById<TimeDayAddHourView>(R.id.wheel_view)
        // initTime must run before the four fields are read on the next lines.
        wheelview.initTime(startTime, endTime)
        time = wheelview.timeOne
        timeTo = wheelview.timeOneTo
        timeTwo = wheelview.timeTwo
        timeThree = wheelview.timeThree
        wheelview.initView()
        // The first argument picks which value changed: "1" replaces time and re-reads timeTo, "2"
        // replaces timeTwo and "3" replaces timeThree. Any other key is ignored.
        wheelview.setCallBack { firstOption: String?, secondOption: String? ->
            if (firstOption == "1") {
                // Throws if key "1" arrives with a null second argument.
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
        
        tvSave.b {
            // Only the part before the first ':' is compared, and as a number, so "9:00" to
            // "10:00" passes (10 ≥ 9). Equal leading parts always pass.
            val split = timeThree.split(":")
            val split1 = timeTwo.split(":")
            if (split[0].toFloat() < split1[0].toFloat()) {
                ToastUtils.instance.show(context, "截止时间不能小于起始时间")
                return@b
            }
            Log.e("-shy-", "time= $time")
            // The range goes out as one string, e.g. "08:00-18:00".
            choiceCallData?.onResult(time, timeTo, "$timeTwo-$timeThree")
            mNormalPopup?.c()
        }
        
        tvCancel.b {
            mNormalPopup?.c()

        }
        
        ll.b {
            mNormalPopup?.c()
        }
        qmUIPopups.f()
        val width = e_2.g(context)
        val height = e_2.f(context)
        popupContainerView.addView(popupContent, FrameLayout.LayoutParams(width, height))
        mNormalPopup.o(popupContainerView)
        mNormalPopup.h(PopupWindow.OnDismissListener { })
        mNormalPopup.d(false)
        mNormalPopup.r(0)
        mNormalPopup.v(view)
    }
}
