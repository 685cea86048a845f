package com.tellelia.trailertiger.utils

import android.widget.PopupWindow

/**
 * Takes no action on dismiss. It is the navigation popup's listener for popup.h.
 */
internal object EmptyDismissListener : PopupWindow.OnDismissListener{

    override fun onDismiss() {
    }
}
