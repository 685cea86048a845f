/*
 * Builds and shows the limit notice as a QMUI popup anchored to a given view. The inflated
 * item_limit layout sits in a frame as wide as the screen. Two text links open article screens of
 * types 5 and 2, and two buttons dismiss the popup. Each button and the dismiss listener store
 * true under MMKV key limits, so the flag gets set however the popup closes.
 */
package com.tellelia.trailertiger.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.trailertiger.R
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object LimitPopup {
    /**
     * Shows the limit notice. Width comes from QMUIDisplayHelper.getScreenWidth and height wraps the content.
     */
    fun showLimitPopup(context: Context,view:View) {
        // The popup is created first so that the button handlers below can hold it and dismiss it.
        var popup = QMUIPopups.popup(context)
        var builder = QMUISkinValueBuilder.acquire()
        var mParent = QMUIFrameLayout(context)
        val mConvertView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_limit, null)

        var tvOne = mConvertView.findViewById<TextView>(R.id.tv_one)
        var tvTwo = mConvertView.findViewById<TextView>(R.id.tv_two)
        var tvCancel = mConvertView.findViewById<TextView>(R.id.tv_cancel)
        var tvSure = mConvertView.findViewById<TextView>(R.id.tv_sure)

        // These links start article screens but leave the popup open.
        tvOne.onClick(block = ArticleType5Click(context))
        tvTwo.onClick(block = ArticleType2Click(context))
        // Both buttons write the same limits flag before popup.dismiss(), and so does the dismiss
        // listener.
        tvCancel.onClick(block = LimitSureClick(popup))
        tvSure.onClick(block = LimitCancelClick(popup))

        builder.release()
        val width = QMUIDisplayHelper.getScreenWidth(context)

        //将xml视图添加进弹框
        mParent.addView(mConvertView, FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        popup.view(mParent)
        // Because this is one shared object, every limit popup writes the same flag on close.
        popup.onDismiss(LimitDismissListener)
        popup.arrow(false)
        popup.animStyle(3)
        // The popup is anchored to the passed view and drawn without an arrow.
        popup.show(view)
    }
}
