/*
 * Holds a money string, a money_data string and a chose flag.
 */
package com.tellelia.trailertiger.model.bean

data class MoneyItems(
    var money: String,
    var money_data: String,
    var chose: Boolean
)
