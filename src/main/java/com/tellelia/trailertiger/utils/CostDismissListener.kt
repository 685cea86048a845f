/*
 * Shared single dismiss listener for the cost popup; its dismiss callback body is empty.
 */
package com.tellelia.trailertiger.utils

import android.widget.PopupWindow

internal class CostDismissListener : PopupWindow.OnDismissListener
{
    companion object
    {
        val instance = CostDismissListener()
    }

    override fun onDismiss()
    {
    }
}
