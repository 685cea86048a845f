package com.tellelia.trailertiger.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.layout.d
import com.qmuiteam.qmui.widget.j.c
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.PostAdapter
import com.tellelia.trailertiger.callback.CouponCallback
import com.tellelia.trailertiger.model.PayMoney
import i.j.a.m.b

object CouponListPopupHelper {
    fun showCouponDialog(
        context: Context,
        view: View,
        list: MutableList<PayMoney.CouponBean>,
        choiceCallData: CouponCallback
    ) {
        val popupWindow = c.a(context)
        val builder = i.j.a.o.g_2.a()
        val layout = d(context)
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.item_coupon_list, null)
        val ll: LinearLayout = contentView.findViewById(R.id.ll)
        val ivClose: ImageView = contentView.findViewById(R.id.iv_close)
        val recyclerView: RecyclerView = contentView.findViewById(R.id.recycler_view_content)
        val adapter = PostAdapter()
        recyclerView.adapter = adapter
        adapter.setList(list)
        // position indexes the caller's list, so adapter rows must keep its order. The chose flag
        // is flipped on that item in place before the callback, so both the callback and the
        // caller's list see the new state.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = list[position]
            data.chose = !data.chose
            if (choiceCallData != null) {
                choiceCallData.onCouponSelected(data)
                // The popup closes after every tap on a coupon.
                popupWindow?.c()
            }
        }
        // The close icon and outer container both dismiss without changing any coupon.
        ivClose.b {
            popupWindow?.c()
        }
        ll.b {
            popupWindow?.c()
        }
        builder.f()
        val width = i.j.a.p.e_2.g(context)
        val height = i.j.a.p.e_2.f(context)

        layout.addView(contentView, FrameLayout.LayoutParams(width, height))

        popupWindow.o(layout)
        popupWindow.h(CouponNoOpDismissListener)
        popupWindow.d(false)
        popupWindow.r(0)

        popupWindow.v(view)
    }
}
