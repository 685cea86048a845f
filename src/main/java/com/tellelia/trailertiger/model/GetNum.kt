/*
 * Mutable data class wrapping a single integer field, num, and nothing else.
 */
package com.tellelia.trailertiger.model

data class GetNum(
    var num : Int
)
