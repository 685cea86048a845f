/*
 * Callback that receives the PayMoney.CouponBean chosen as a coupon.
 */
package com.tellelia.trailertiger.callback;

import com.tellelia.trailertiger.model.PayMoney;

public interface CouponCallback {
    void onCouponSelected(PayMoney.CouponBean couponsBean);
}
