/*
 * A data class that holds a single mutable url string.
 */
package com.tellelia.trailertiger.model

data class AdGet(
    var url: String
)
