/*
 * Shared dismiss listener that stores true under MMKV key limits whenever the limit popup closes,
 * whatever closed it.
 */
package com.tellelia.trailertiger.utils

import android.widget.PopupWindow
import com.tencent.mmkv.MMKV

internal object LimitDismissListener :PopupWindow.OnDismissListener{
    override fun onDismiss() {
        MMKV.defaultMMKV().putBoolean("limits",true)
    }

}
