/*
 * Click handler that dismisses its popup, bound to MapGuidePopup's outer layout.
 */
package com.tellelia.trailertiger.utils

import android.view.View
import com.qmuiteam.qmui.widget.popup.QMUIPopup

internal class ClosePopupClick(private val popup:QMUIPopup) :(View)->Unit{
    override fun invoke(view: View) {
        //关闭弹框
        popup.dismiss()
    }

}
