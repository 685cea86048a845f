package com.tellelia.trailertiger.utils

import android.widget.PopupWindow

/**
 * Stateless, so one shared instance can serve every share popup.
 */
object NoOpDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // Do nothing when dismissed
    }

}
