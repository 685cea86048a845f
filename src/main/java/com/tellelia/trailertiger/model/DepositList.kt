/*
 * Mutable record of a money string, integer type, creation time and data text.
 */
package com.tellelia.trailertiger.model

data class DepositList (
        var money : String,
        var type : Int,
        var create_time : String,
        var data : String
)
