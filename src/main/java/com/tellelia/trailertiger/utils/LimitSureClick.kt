package com.tellelia.trailertiger.utils

import android.view.View
import com.qmuiteam.qmui.widget.j.b
import com.tencent.mmkv.MMKV

internal class LimitSureClick(private val popup: b) :(View)->Unit{
    override fun invoke(view: View) {
        // Writes limits as true before popup.c(), the same as LimitCancelClick.
        MMKV.i().putBoolean("limits",true)
        popup.c()
    }
}
