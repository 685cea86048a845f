/*
 * Pairs a type label with its total, which is stored as a string.
 */
package com.tellelia.trailertiger.model.bean

data class ListNumber(
    var type:String,
    var total:String
)
