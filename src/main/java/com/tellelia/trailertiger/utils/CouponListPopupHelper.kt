/*
 * Shows a full-screen QMUI popup, anchored to a view, that lists the given coupons. Tapping a row
 * flips that coupon's chose flag, passes the coupon to the callback and closes the popup. Tapping
 * the close icon or the ll container closes the popup without calling the callback.
 */
package com.tellelia.trailertiger.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.PostAdapter
import com.tellelia.trailertiger.callback.CouponCallback
import com.tellelia.trailertiger.model.PayMoney
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object CouponListPopupHelper {
    fun showCouponDialog(
        context: Context,
        view: View,
        list: MutableList<PayMoney.CouponBean>,
        choiceCallData: CouponCallback
    ) {
        val popupWindow = QMUIPopups.popup(context)
        val builder = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.item_coupon_list, null)
        val ll: LinearLayout = contentView.findViewById(R.id.ll)
        val ivClose: ImageView = contentView.findViewById(R.id.iv_close)
        val recyclerView: RecyclerView = contentView.findViewById(R.id.recycler_view_content)
        val adapter = PostAdapter()
        recyclerView.adapter = adapter
        adapter.setList(list)
        // position indexes the caller's list, so the adapter rows must stay in the same order as
        // list.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = list[position]
            // The flag is flipped on the shared object itself, so the caller sees the change: a
            // coupon with chose false reaches onCouponSelected with chose true, and choosing the
            // same object again flips it back to false.
            data.chose = !data.chose
            if (choiceCallData != null) {
                choiceCallData.onCouponSelected(data)
                popupWindow?.dismiss()
            }
        }
        ivClose.onClick {
            popupWindow?.dismiss()
        }
        ll.onClick {
            popupWindow?.dismiss()
        }
        builder.release()
        val width = QMUIDisplayHelper.getScreenWidth(context)
        val height = QMUIDisplayHelper.getScreenHeight(context)

        // Width and height are the screen size in pixels, so the content fills the whole screen
        // inside the QMUIFrameLayout.
        layout.addView(contentView, FrameLayout.LayoutParams(width, height))

        popupWindow.view(layout)
        popupWindow.onDismiss(CouponNoOpDismissListener)
        popupWindow.arrow(false)
        popupWindow.animStyle(0)

        // Anchors the popup to view, with no arrow and with 0 passed as the animation style.
        popupWindow.show(view)
    }
}
