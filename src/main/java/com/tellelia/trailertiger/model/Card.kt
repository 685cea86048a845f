/*
 * Pairs a card string with a bank string in a mutable data class.
 */
package com.tellelia.trailertiger.model

data class Card(
    var card: String,
    var bank: String
)
