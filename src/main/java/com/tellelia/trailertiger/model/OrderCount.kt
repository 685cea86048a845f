/*
 * Holds seven order count values, each kept as a String, not a number.
 */
package com.tellelia.trailertiger.model

data class OrderCount(
    var all: String,
    var ing: String,
    var over: String,
    var wait: String,
    var no_use: String,
    var is_use: String,
    var expire: String
)
