/*
 * Opens the coupon screen for a new customer account and checks two things: what the four tabs
 * count, and the texts of the coupons the shown tab lists, in order.
 */
package com.tellelia.trailertiger.activity

import com.tellelia.trailertiger.AppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The customer's coupons (J31). */
@RunWith(RobolectricTestRunner::class)
class CouponTest {

    @Before
    fun setUp() {
        AppHost.server
        AppHost.grantPermissions()
        AppHost.newAccount()
    }

    @Test
    fun aNewCustomerSeesItsTwoCouponsReadyToUse() {
        val coupons = Robolectric.buildActivity(CouponActivity::class.java).setup().get()
        AppHost.settle(800)
        val tabs = coupons.binding.tabLayout
        // Each tab label carries its count in brackets: two in all and unused, none used or
        // expired.
        assertEquals(listOf("全部(2)", "未使用(2)", "已使用(0)", "已过期(0)"), (0 until 4).map { tabs.getTab(it).text.toString() })
        val shown = AppHost.texts(AppHost.shown(coupons)!!.requireView())
        assertEquals(listOf("20", "新用户立减券", "立即使用", "50", "托运优惠券", "立即使用"), shown)
    }
}
