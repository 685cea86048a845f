package com.tellelia.trailertiger.utils

import android.widget.PopupWindow

/**
 * Takes no action on dismiss. It is the navigation popup's listener for popup.h.
 * Stateless, so this one object serves every popup; dismissal needs no cleanup.
 */
object EmptyDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {}

}
