package com.tellelia.trailertiger.utils

import android.view.View
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.tencent.mmkv.MMKV

internal class LimitSureClick(private val popup: QMUIPopup) :(View)->Unit{
    override fun invoke(view: View) {
        // Writes limits as true before popup.dismiss(), the same as LimitCancelClick.
        MMKV.defaultMMKV().putBoolean("limits",true)
        popup.dismiss()
    }
}
