/*
 * Shows a full-width popup in which the user picks one of two identities, and reports the choice
 * as a string through the callback. The local chosetype is captured by the click lambdas and holds
 * the selection. It is 0 when unset, 2 after tapping fl_owner and 1 after tapping fl_driver. The
 * two icons are toggled so that only the tapped one shows as on. Save refuses with a toast while
 * the value is still 0; otherwise it delivers the value and dismisses the popup.
 */
package com.tellelia.trailertiger.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.callback.StringCallback
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object IdentityPopup {
    fun show(context: Context, view: View, choiceData: StringCallback){
        // Starts at 0 ("nothing chosen") on every show call, because it is a local captured by the
        // closures rather than shared state.
        var chosetype = 0
        val mNormalPopup = QMUIPopups.popup(context)
        val qmUIPopups = QMUISkinValueBuilder.acquire()
        val popupContainerView = QMUIFrameLayout(context)
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupContent = layoutInflater.inflate(R.layout.item_identity, null)
        val flPerson = popupContent.findViewById<FrameLayout>(R.id.fl_owner)
        val flCompany = popupContent.findViewById<FrameLayout>(R.id.fl_driver)
        val ivOwner = popupContent.findViewById<ImageView>(R.id.iv_owner)
        val ivDriver = popupContent.findViewById<ImageView>(R.id.iv_driver)
        val tvSave = popupContent.findViewById<TextView>(R.id.tv_sure)
        
        flPerson.onClick {
            chosetype = 2
            ivOwner.setImageResource(R.drawable.ic_identity_on)
            ivDriver.setImageResource(R.drawable.ic_identity_off)
        }

        flCompany.onClick {
            chosetype = 1
            ivOwner.setImageResource(R.drawable.ic_identity_off)
            ivDriver.setImageResource(R.drawable.ic_identity_on)
        }
        
        tvSave.onClick {
            // For example, tapping the driver frame and then save sends "1", and tapping the owner
            // frame sends "2". Tapping save first only shows the toast and keeps the popup open.
            if (chosetype == 0) {
                Toast.makeText(context, "请选择您的身份！", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            choiceData?.onResult(chosetype.toString())
            mNormalPopup.dismiss()
        }
        qmUIPopups.release()
        val width = QMUIDisplayHelper.getScreenWidth(context)
        // -2 is LayoutParams.WRAP_CONTENT, so the content spans the screen width and its height
        // wraps its layout.
        popupContainerView.addView(popupContent, FrameLayout.LayoutParams(width, -2))
        mNormalPopup.view(popupContainerView)
        mNormalPopup.onDismiss(PopupWindow.OnDismissListener { })
        mNormalPopup.arrow(false)
        mNormalPopup.animStyle(3)
        mNormalPopup.show(view)
    }
    
}
