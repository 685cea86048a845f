/*
 * Shared single dismiss listener for the tips popup; its dismiss callback body is empty.
 */
package com.tellelia.trailertiger.utils

import android.widget.PopupWindow

internal class TipsDismissListener : PopupWindow.OnDismissListener
{
    companion object
    {
        val instance = TipsDismissListener()
    }

    override fun onDismiss()
    {
    }
}
