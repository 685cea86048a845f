package com.tellelia.trailertiger.utils

import android.view.View
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.tencent.mmkv.MMKV

internal class LimitCancelClick(private val popup: QMUIPopup) :(View)->Unit{
    override fun invoke(view: View) {
        // Writes limits as true before popup.dismiss(), the same as LimitSureClick.
        MMKV.defaultMMKV().putBoolean("limits",true)
        popup.dismiss()
    }

}
