package com.tellelia.trailertiger.utils

import android.widget.PopupWindow

/**
 * Stateless, so this one object serves every popup; dismissal needs no cleanup.
 */
object EmptyDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {}

}
