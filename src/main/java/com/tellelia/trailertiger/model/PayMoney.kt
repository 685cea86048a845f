/*
 * Holds total and deposit as strings plus a nullable list of CouponBean entries, each with a chose
 * flag.
 */
package com.tellelia.trailertiger.model

data class PayMoney(
    var total: String,
    var deposit: String,
    var coupon: List<CouponBean>?
){
    data class CouponBean(
        var uc_id: String,
        var money: String,
        var title: String,
        var chose: Boolean
    )
}
