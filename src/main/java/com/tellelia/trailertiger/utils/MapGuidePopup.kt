/*
 * Shows a full-screen QMUI popup offering driving navigation to a place through Baidu Maps or
 * Amap. The item_guide layout is inflated and filled with the place name and address. Each map
 * option, together with its divider, is hidden when that app's package is missing. The tap
 * handlers get the popup and the destination values, and each one ends by dismissing it, the
 * navigation handlers after launching their app.
 */
package com.tellelia.trailertiger.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.trailertiger.R
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 导航弹窗
 */
object MapGuidePopup {

    /**
     * lat and lng are strings passed unchanged into both map URLs, and position is both the
     * displayed title and the destination name.
     */
    fun showGuidePopup(context: Context,position:String,address:String,lat:String,lng:String,view:View) {
        var popup = QMUIPopups.popup(context)
        var builder = QMUISkinValueBuilder.acquire()
        var mParent = QMUIFrameLayout(context)
        //如果引用xml文件，生成视图
        val mConvertView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_guide, null)
        // tv1 is the Baidu Maps option, and its divider is line2.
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



        // The outer layout and the cancel button end in the same popup.dismiss() call that the two
        // navigation taps make after launching.
        mLl.onClick(block = ClosePopupClick(popup))
        mCancel.onClick(block = CancelClick(popup))
        // The argument orders differ: BaiduNavClick takes position first, while AmapNavClick takes
        // lat and lng first, so swapping them would put the wrong values into the URLs.
        tv1.onClick(block = BaiduNavClick(position,lat,lng,context,popup))
        tv2.onClick(block = AmapNavClick(lat,lng,position,context,popup))



        builder.release()
        val width = QMUIDisplayHelper.getScreenWidth(context)
        // Unlike LimitPopup, the content also takes the full screen height, so the popup covers
        // the whole screen.
        val height = QMUIDisplayHelper.getScreenHeight(context)

        //将xml视图添加进弹框
        mParent.addView(mConvertView, FrameLayout.LayoutParams(width, height))
        popup.view(mParent)
        // Closing this popup needs no cleanup, so the shared no-op listener is set.
        popup.onDismiss(EmptyDismissListener)
        popup.arrow(false)
        popup.animStyle(3)
        popup.show(view)
    }
}
