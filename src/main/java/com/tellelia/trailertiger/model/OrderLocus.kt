/*
 * Holds one lat and lng coordinate pair, both kept as strings.
 */
package com.tellelia.trailertiger.model

data class OrderLocus(
    var lat: String,
    var lng: String
)
