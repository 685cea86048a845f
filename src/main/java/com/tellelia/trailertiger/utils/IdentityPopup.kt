package com.tellelia.trailertiger.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.qmuiteam.qmui.layout.d
import com.qmuiteam.qmui.widget.j.c
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.callback.StringCallback
import i.j.a.m.b
import i.j.a.o.g_2
import i.j.a.p.e_2

object IdentityPopup {
    fun show(context: Context, view: View, choiceData: StringCallback){
        // 0 means nothing has been picked yet. Save refuses to report while it stays 0.
        var chosetype = 0
        val mNormalPopup = c.a(context)
        val qmUIPopups = g_2.a()
        val popupContainerView = d(context)
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupContent = layoutInflater.inflate(R.layout.item_identity, null)
        val flPerson = popupContent.findViewById<FrameLayout>(R.id.fl_owner)
        val flCompany = popupContent.findViewById<FrameLayout>(R.id.fl_driver)
        val ivOwner = popupContent.findViewById<ImageView>(R.id.iv_owner)
        val ivDriver = popupContent.findViewById<ImageView>(R.id.iv_driver)
        val tvSave = popupContent.findViewById<TextView>(R.id.tv_sure)
        
        // The fl_owner frame stores 2 and the fl_driver frame stores 1. The callback receives this
        // number as text, e.g. "2".
        flPerson.b {
            chosetype = 2
            // Exactly one icon is shown as on, matching the stored choice.
            ivOwner.setImageResource(R.drawable.ic_identity_on)
            ivDriver.setImageResource(R.drawable.ic_identity_off)
        }

        flCompany.b {
            chosetype = 1
            ivOwner.setImageResource(R.drawable.ic_identity_off)
            ivDriver.setImageResource(R.drawable.ic_identity_on)
        }
        
        tvSave.b {
            // Save with no choice shows a toast, and the popup stays open.
            if (chosetype == 0) {
                Toast.makeText(context, "请选择您的身份！", Toast.LENGTH_SHORT).show()
                return@b
            }
            choiceData?.onResult(chosetype.toString())
            mNormalPopup.c()
        }
        qmUIPopups.f()
        val width = e_2.g(context)
        // A height of -2 is WRAP_CONTENT, so the popup is only as tall as its content.
        popupContainerView.addView(popupContent, FrameLayout.LayoutParams(width, -2))
        mNormalPopup.o(popupContainerView)
        mNormalPopup.h(PopupWindow.OnDismissListener { })
        mNormalPopup.d(false)
        mNormalPopup.r(3)
        mNormalPopup.v(view)
    }
    
}
