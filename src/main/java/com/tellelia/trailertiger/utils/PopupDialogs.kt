/*
 * Builds three popups that fill the screen width and are anchored to a given view. Each one is an
 * inflated layout wrapped in a QMUI frame layout. In every popup the cancel button only dismisses,
 * and the confirm button hands a string to the callback before dismissing. The cost popup first
 * checks the entered amount before it reports anything. Each method registers its own shared
 * dismiss listener and turns the arrow off before calling show.
 */
package com.tellelia.trailertiger.utils

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.callback.StringCallback
import com.torverio.base.navigation.ToastUtils
import com.torverio.base.widget.DelEditText
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object PopupDialogs
{

    // Asks for a total price and reports it only if it parses as a number not below cost. For
    // example, with cost "100", an input of " 120 " passes "120" to the callback and closes the
    // popup. An input of "80" shows tips as a toast and leaves the popup open.
    fun showCostPopup(context: Context, tips: String, cost: String, view: View, choiceData: StringCallback)
    {
        val popup = QMUIPopups.popup(context)
        val skinBuilder = QMUISkinValueBuilder.acquire()

        val frameLayout = QMUIFrameLayout(context)
        val item = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_cost, null)
        val items = item.findViewById<DelEditText>(R.id.edt)
        val tv_tips = item.findViewById<TextView>(R.id.tv_tips)
        val tv_cancel = item.findViewById<TextView>(R.id.tv_cancel)
        val tv_sure = item.findViewById<TextView>(R.id.tv_sure)

        tv_tips.text = tips


        // Cancel closes the popup without calling the callback.
        tv_cancel.onClick {
            popup.dismiss()
        }
        tv_sure.onClick {
            // Trimmed so that surrounding spaces never reach the callback or the emptiness check.
            val price_true = items.text.toString().trim()
            // The order matters: the empty and non-numeric cases are caught first, so the toFloat
            // on the entered text below runs only on input that parses.
            when
            {
                TextUtils.isEmpty(price_true) -> ToastUtils.show(context, "请输入总价格")
                price_true.toFloatOrNull() == null -> ToastUtils.show(context, "请输入总价格")
                // An amount below cost reuses the tips text as the toast message.
                price_true.toFloat() < cost.toFloat() -> ToastUtils.show(context, tips)
                else ->
                {
                    choiceData?.onResult(price_true)
                    popup.dismiss()
                }
            }

        }


        skinBuilder.release()

        // The item is given the full screen width, and its height wraps its content.
        val width = QMUIDisplayHelper.getScreenWidth(context)

        frameLayout.addView(item, FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        popup.view(frameLayout)
        popup.onDismiss(CostDismissListener.instance)
        popup.arrow(false)
        popup.animStyle(3)
        // show places the popup relative to the view passed in.
        popup.show(view)
    }


    // Shows a message with cancel and confirm buttons. Confirm passes an empty string, so the
    // callback serves as a signal, not as data.
    fun showTipsPopup(context: Context, text: String, view: View, choiceData: StringCallback)
    {
        val popup = QMUIPopups.popup(context)
        val skinBuilder = QMUISkinValueBuilder.acquire()

        val frameLayout = QMUIFrameLayout(context)
        val item = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_tips, null)
        val tv_content = item.findViewById<TextView>(R.id.tv_content)
        val tv_cancel = item.findViewById<TextView>(R.id.tv_cancel)
        val tv_sure = item.findViewById<TextView>(R.id.tv_sure)


        tv_content.text = text

        tv_cancel.onClick {
            popup.dismiss()
        }
        tv_sure.onClick {
            choiceData?.onResult("")
            popup.dismiss()
        }


        skinBuilder.release()

        val width = QMUIDisplayHelper.getScreenWidth(context)
        frameLayout.addView(item, FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        popup.view(frameLayout)
        popup.onDismiss(TipsDismissListener.instance)
        popup.arrow(false)
        popup.animStyle(3)
        popup.show(view)
    }

    // Uses the same layout and button behaviour as showTipsPopup, but tipsLeft labels the cancel
    // button and tipsRight labels the confirm button.
    fun showConfirmPopup(context: Context, text: String, view: View, tipsLeft: String, tipsRight: String, choiceData: StringCallback)
    {
        val popup = QMUIPopups.popup(context)
        val skinBuilder = QMUISkinValueBuilder.acquire()

        val frameLayout = QMUIFrameLayout(context)
        val item = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_tips, null)
        val tv_content = item.findViewById<TextView>(R.id.tv_content)
        val tv_cancel = item.findViewById<TextView>(R.id.tv_cancel)
        val tv_sure = item.findViewById<TextView>(R.id.tv_sure)
        tv_cancel.text = tipsLeft
        tv_sure.text = tipsRight

        tv_content.text = text

        tv_cancel.onClick {
            popup.dismiss()
        }
        // Only confirm calls the callback, always with an empty string.
        tv_sure.onClick {
            choiceData?.onResult("")
            popup.dismiss()
        }


        skinBuilder.release()

        val width = QMUIDisplayHelper.getScreenWidth(context)
        frameLayout.addView(item, FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        popup.view(frameLayout)
        popup.onDismiss(ConfirmDismissListener.instance)
        popup.arrow(false)
        popup.animStyle(3)
        popup.show(view)
    }
}
