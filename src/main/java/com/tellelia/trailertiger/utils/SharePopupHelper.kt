package com.tellelia.trailertiger.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.d
import com.qmuiteam.qmui.widget.j.c
import com.tellelia.trailertiger.R
import i.j.a.m.b

object SharePopupHelper {

    fun showShareDialog(context: Context, url: String, view: View) {
                val popupWindow = c.a(context)

                val builder = i.j.a.o.g_2.a()
                val layout = d(context)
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
                ll.b {
                    popupWindow.c()
                }
                tvCancel.b {
                    popupWindow.c()
                }

                // Both share icons send the same page, title and description and differ only in
                // the last argument, "1" or "2". The popup closes after the call.
                ivShareOne.b {
                    WeChatUtil.companion.shareWebpage(
                        context,
                        url,
                        "\u5c0f\u677f\u62d6\u8f66",
                        "\u66f4\u5feb\uff0c\u66f4\u653e\u5fc3\u7684\u6551\u63f4\u62d6\u8fd0\u5e73\u53f0",
                        "1"
                    )
                    popupWindow.c()
                }

                ivShareTwo.b {
                    WeChatUtil.companion.shareWebpage(
                        context,
                        url,
                        "\u5c0f\u677f\u62d6\u8f66",
                        "\u66f4\u5feb\uff0c\u66f4\u653e\u5fc3\u7684\u6551\u63f4\u62d6\u8fd0\u5e73\u53f0",
                        "2"
                    )
                    popupWindow.c()
                }

                builder.f()

                val width = i.j.a.p.e_2.g(context)
                val height = i.j.a.p.e_2.f(context)

                layout.addView(contentView, FrameLayout.LayoutParams(width, height))

                popupWindow.o(layout)
                // Dismissal runs no extra work.
                popupWindow.h(NoOpDismissListener)
                popupWindow.d(false)
                popupWindow.r(0)

                popupWindow.v(view)
    }


}
