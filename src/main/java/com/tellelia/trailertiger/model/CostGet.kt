/*
 * Holds a distance with its cost, both kept as strings, not numbers.
 */
package com.tellelia.trailertiger.model

data class CostGet(
    var distance: String,
    var cost: String
)
