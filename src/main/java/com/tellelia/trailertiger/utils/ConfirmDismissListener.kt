/*
 * Shared single dismiss listener for the confirm popup; its dismiss callback body is empty.
 */
package com.tellelia.trailertiger.utils

import android.widget.PopupWindow

internal class ConfirmDismissListener : PopupWindow.OnDismissListener
{
    companion object
    {
        val instance = ConfirmDismissListener()
    }

    override fun onDismiss()
    {
    }
}
