package com.tellelia.trailertiger.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.d
import com.qmuiteam.qmui.widget.j.c
import com.tellelia.trailertiger.R
import i.j.a.m.a
import i.j.a.o.g_2
import i.j.a.p.e_2

object LimitPopup {
    /**
     * Shows the limit notice. Width comes from e_2.g and height wraps the content.
     */
    fun showLimitPopup(context: Context,view:View) {
        var popup = c.a(context)
        var builder = g_2.a()
        var mParent = d(context)
        val mConvertView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_limit, null)

        var tvOne = mConvertView.findViewById<TextView>(R.id.tv_one)
        var tvTwo = mConvertView.findViewById<TextView>(R.id.tv_two)
        var tvCancel = mConvertView.findViewById<TextView>(R.id.tv_cancel)
        var tvSure = mConvertView.findViewById<TextView>(R.id.tv_sure)

        // The two links open ArticleDetailActivity with type 5 and type 2, and they leave the
        // popup as it is.
        a.b(tvOne, action = ArticleType5Click(context))
        a.b(tvTwo, action = ArticleType2Click(context))
        // Both buttons write the same limits flag before popup.c(), and so does the dismiss
        // listener.
        a.b(tvCancel, action = LimitSureClick(popup))
        a.b(tvSure, action = LimitCancelClick(popup))

        builder.f()
        val width = e_2.g(context)

        //将xml视图添加进弹框
        mParent.addView(mConvertView, FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        popup.o(mParent)
        popup.h(LimitDismissListener)
        popup.d(false)
        popup.r(3)
        popup.v(view)
    }
}
