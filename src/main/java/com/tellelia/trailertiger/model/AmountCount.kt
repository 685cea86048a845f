/*
 * Holds seven amount fields, all stored as strings, so any arithmetic needs parsing first.
 */
package com.tellelia.trailertiger.model

data class AmountCount(
    var money: String,
    var frozen: String,
    var can_use: String,
    var money_in: String,
    var money_out: String,
    var order_in: String,
    var pay_deposit: String

)
