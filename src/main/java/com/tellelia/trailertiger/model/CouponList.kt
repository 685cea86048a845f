/*
 * Mutable data holder for one coupon: id, integer state, money text, title.
 */
package com.tellelia.trailertiger.model

data class CouponList(
        var uc_id : String,
        var state : Int,
        var money : String,
        var title : String
)
