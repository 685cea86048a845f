/*
 * Pairs an order_id with its need_pay amount, both stored as strings.
 */
package com.tellelia.trailertiger.model

data class OrderEdit(
    var order_id: String,
    var need_pay: String
)
