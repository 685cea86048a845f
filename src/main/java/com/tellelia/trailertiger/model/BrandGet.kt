/*
 * Holds one brand's id, name, first letter, priority and logo as strings.
 */
package com.tellelia.trailertiger.model

data class BrandGet(
    var brand_id: String,
    var brand_name: String,
    var first_letter: String,
    var priority: String,
    var brand_logo: String
)
