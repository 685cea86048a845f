/*
 * Supplies a paged coupon list for userId through the apiFunc hook, using the repository's current
 * page. Each coupon status code is mapped to a button label and a drawable.
 */
package com.tellelia.trailertiger.viewmodel

import android.app.Application
import android.widget.LinearLayout
import com.tellelia.trailertiger.R
import com.tellelia.trailertiger.utils.net.ApiServiceHolder
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult

class CouponListVModel(application: Application) : BRViewModel<BRRepository>(application) {
    var userId: String? = null

    override val apiFunc: suspend () -> ApiResult<*>
        get() = {
            ApiServiceHolder.apiService.couponList(userId, repository.page)
        }

    /**
     * Only statuses 0 and 1 get their own label; every other value, negatives included, falls to
     * the last branch. getStatusIcon uses the same split, so text and icon stay matched.
     */
    fun getStatusText(status: Int): String {
        return when (status) {
            0 -> "立即使用"
            1 -> "已使用"
            else -> "已过期"
        }
    }

    fun getStatusIcon(status: Int): Int {
        return when (status) {
            0 -> R.drawable.ic_coupon_but_on
            1 -> R.drawable.ic_coupon_but_two
            else -> R.drawable.ic_coupon_but_three
        }
    }

    fun configureLayout(layout: LinearLayout) {
    }
}
