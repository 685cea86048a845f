package com.tellelia.trailertiger.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.d
import com.qmuiteam.qmui.widget.j.c
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.trailertiger.R
import i.j.a.m.a
import i.j.a.o.g_2
import i.j.a.p.e_2

/**
 * 导航弹窗
 */
object MapGuidePopup {

    /**
     * Shows a chooser that lists only the installed map apps. Position and address fill the
     * header, and lat and lng pass to the chosen app unchanged.
     */
    fun showGuidePopup(context: Context,position:String,address:String,lat:String,lng:String,view:View) {
        var popup = c.a(context)
        var builder = g_2.a()
        var mParent = d(context)
        //如果引用xml文件，生成视图
        val mConvertView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_guide, null)
        val tv1 = mConvertView.findViewById<TextView>(R.id.tv1)
        //高德地图
        val tv2 = mConvertView.findViewById<TextView>(R.id.tv2)
        //高德地图分割线
        val mLine1 = mConvertView.findViewById<View>(R.id.line1)
        //百度地图分割线
        val mLine2 = mConvertView.findViewById<View>(R.id.line2)
        val mPosition = mConvertView.findViewById<TextView>(R.id.tv_position)
        val mAddress = mConvertView.findViewById<TextView>(R.id.tv_address)
        val mLl = mConvertView.findViewById<LinearLayout>(R.id.ll)
        val mCancel = mConvertView.findViewById<QMUIRoundButton>(R.id.but_cancel)
        mPosition.text = position
        mAddress.text = address
        //检查是否安装百度地图，没有就移除导航
        if (!PackageChecker.isAppInstalled(context, "com.baidu.BaiduMap")) {
            tv1.visibility = View.GONE
            mLine2.visibility = View.GONE
        }

        //检查是否安装高德地图，没有就移除导航
        if (!PackageChecker.isAppInstalled(context, "com.autonavi.minimap")) {
            tv2.visibility = View.GONE
            mLine1.visibility = View.GONE
        }



        // The outer layout and the cancel button end in the same popup.c() call that the two
        // navigation taps make after launching.
        a.b(mLl, action = ClosePopupClick(popup))
        a.b(mCancel, action = CancelClick(popup))
        a.b(tv1, action = BaiduNavClick(position,lat,lng,context,popup))
        a.b(tv2, action = AmapNavClick(lat,lng,position,context,popup))



        builder.f()
        val width = e_2.g(context)
        val height = e_2.f(context)

        //将xml视图添加进弹框
        mParent.addView(mConvertView, FrameLayout.LayoutParams(width, height))
        popup.o(mParent)
        popup.h(EmptyDismissListener)
        popup.d(false)
        popup.r(3)
        popup.v(view)
    }
}
