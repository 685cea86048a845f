/*
 * Wraps a single card number string in a mutable data class.
 */
package com.tellelia.trailertiger.model

data class BankCard(
    var number: String
)
