/*
 * Click handler that only dismisses its popup, bound to MapGuidePopup's cancel button.
 */
package com.tellelia.trailertiger.utils

import android.view.View
import com.qmuiteam.qmui.widget.popup.QMUIPopup

internal class CancelClick(private val popup:QMUIPopup) :(View)->Unit{
    override fun invoke(view: View) {

        popup.dismiss()
    }

}
