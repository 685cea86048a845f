/*
 * Holds one service entry; cost is text, so arithmetic needs parsing first.
 */
package com.tellelia.trailertiger.model

data class ServiceGet(
    var title:String,
    var desc:String,
    var content:String,
    var cost:String
)
