/*
 * Pairs a required title string with a mutable chose flag.
 */
package com.tellelia.trailertiger.model.bean

data class CancelItems(
    var title:String,
    var chose:Boolean,
)
