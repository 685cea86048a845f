package com.tellelia.trailertiger.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.trailertiger.R
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object SharePopupHelper {

    fun showShareDialog(context: Context, url: String, view: View) {
                val popupWindow = QMUIPopups.popup(context)

                val builder = QMUISkinValueBuilder.acquire()
                val layout = QMUIFrameLayout(context)
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated without a parent, so the root's XML layout params are dropped; the size
                // comes from the params passed to addView below.
                val contentView = inflater.inflate(R.layout.item_share_friend, null)

                val ll: LinearLayout = contentView.findViewById(R.id.ll)

                val ivShareOne: ImageView = contentView.findViewById(R.id.iv_share_one)
                val ivShareTwo: ImageView = contentView.findViewById(R.id.iv_share_two)
                val tvCancel: TextView = contentView.findViewById(R.id.tv_cancel)

                // Tapping the outer container or cancel closes the popup without sharing.
                ll.onClick {
                    popupWindow.dismiss()
                }
                tvCancel.onClick {
                    popupWindow.dismiss()
                }

                // Both share icons send the same page, title and description and differ only in
                // the last argument, "1" or "2". The popup closes after the call.
                ivShareOne.onClick {
                    WeChatUtil.shareWebPage(
                        context,
                        url,
                        "\u5c0f\u677f\u62d6\u8f66",
                        "\u66f4\u5feb\uff0c\u66f4\u653e\u5fc3\u7684\u6551\u63f4\u62d6\u8fd0\u5e73\u53f0",
                        "1"
                    )
                    popupWindow.dismiss()
                }

                ivShareTwo.onClick {
                    WeChatUtil.shareWebPage(
                        context,
                        url,
                        "\u5c0f\u677f\u62d6\u8f66",
                        "\u66f4\u5feb\uff0c\u66f4\u653e\u5fc3\u7684\u6551\u63f4\u62d6\u8fd0\u5e73\u53f0",
                        "2"
                    )
                    popupWindow.dismiss()
                }

                builder.release()

                val width = QMUIDisplayHelper.getScreenWidth(context)
                val height = QMUIDisplayHelper.getScreenHeight(context)

                layout.addView(contentView, FrameLayout.LayoutParams(width, height))

                popupWindow.view(layout)
                // Dismissal runs no extra work.
                popupWindow.onDismiss(NoOpDismissListener)
                popupWindow.arrow(false)
                popupWindow.animStyle(0)

                popupWindow.show(view)
    }


}
