/*
 * Shows a popup, anchored to a view and as wide as the screen, that offers four fixed cancellation
 * reasons and passes the chosen one back through a StringCallback. The row click handler and the
 * confirm button share the local `chose` string. A tap stores the tapped title, and confirm reads
 * it. Every listener is wired before `show` is called.
 */
package com.tellelia.trailertiger.utils

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.adapter.CancelAdapter
import com.tellelia.trailertiger.callback.StringCallback
import com.tellelia.trailertiger.model.bean.CancelItems
import com.torverio.base.navigation.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object CancelPopup {
    fun show(context: Context, view: View, choiceData: StringCallback) {
        val mNormalPopup = QMUIPopups.popup(context)
        val builder = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.item_cancel, null)
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
        val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)
        val rvView = contentView.findViewById<RecyclerView>(R.id.recycler_view)
        val btn = contentView.findViewById<QMUIRoundButton>(R.id.but_sure)
        // Every reason starts unselected, so nothing counts as chosen until a row is tapped.
        val list = ArrayList<CancelItems>()
        val item1 = CancelItems("我已经找到其他车辆", false)
        val item2 = CancelItems("我赶时间", false)
        val item3 = CancelItems("重复下单了", false)
        val item4 = CancelItems("不需要用车", false)
        list.add(item1)
        list.add(item2)
        list.add(item3)
        list.add(item4)
        // This stays empty until a row is tapped, and the confirm button treats empty as no
        // selection.
        var chose = ""
        val adapter = CancelAdapter()
        rvView.adapter = adapter
        adapter.setList(list)
        // Tapping row 2 sets `chose` true only on the item whose title equals row 2's title,
        // clears every other item, and stores that title. The full refresh then redraws all rows.
        adapter.setOnItemClickListener { adapter1, view1, position ->
            val item = list[position]

            for (i in list) {
                i.chose = i.title.equals(item.title)
                if (i.chose) {
                    chose = i.title
                }
            }
            adapter.notifyDataSetChanged()
        }
        ivClose.onClick { mNormalPopup.dismiss() }
        btn.onClick {
            // With no selection the popup stays open and a toast asks for one; otherwise the title
            // goes to the callback before the popup is dismissed.
            if (TextUtils.isEmpty(chose)) {
                ToastUtils.instance.show(context, "请选择取消原因")
            } else {
                if (choiceData != null) {
                    choiceData.onResult(chose);
                }
                mNormalPopup.dismiss()
            }
        }
        builder.release()
        val width = QMUIDisplayHelper.getScreenWidth(context)
        // The content fills the screen width and wraps its own height inside the frame layout.
        layout.addView(contentView, FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT))
        mNormalPopup.view(layout)
        mNormalPopup.onDismiss(NoOpDismissListener)
        mNormalPopup.arrow(false)
        mNormalPopup.animStyle(3)
        mNormalPopup.show(view)
    }

    /**
     * This stateless listener is shared by every popup, and its empty `onDismiss` means dismissal
     * triggers no follow-up.
     */
    object NoOpDismissListener : PopupWindow.OnDismissListener {
        override fun onDismiss() {}
    }
}
