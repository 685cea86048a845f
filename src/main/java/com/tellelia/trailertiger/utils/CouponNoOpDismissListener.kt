package com.tellelia.trailertiger.utils

import android.widget.PopupWindow

/**
 * Stateless shared instance; dismissing the coupon popup triggers nothing further.
 */
object CouponNoOpDismissListener : PopupWindow.OnDismissListener  {
    override fun onDismiss() {
        // Do nothing when dismissed
    }
}
