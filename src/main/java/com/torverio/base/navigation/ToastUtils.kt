/*
 * Shows toasts from either text or a string resource. The resource form looks up the text and
 * passes it on to show. show keeps each toast it makes in lastToast, replacing the one before.
 */
package com.torverio.base.navigation

import android.content.Context
import android.widget.Toast

object ToastUtils {
    @JvmField
    val instance = this

    private var lastToast: Toast? = null

    /**
     * A left-out duration falls back to 0 (Toast.LENGTH_SHORT).
     */
    @JvmStatic
    @JvmOverloads
    fun showResId(context: Context?, resId: Int, duration: Int = 0) {
        // With a null context the text passed on is null.
        show(context, context?.getString(resId), duration)
    }

    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, charSequence: CharSequence?, duration: Int = 0) {
        lastToast = Toast.makeText(context, charSequence, duration)
        lastToast?.show()
    }

}
