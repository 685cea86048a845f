/*
 * Pairs a code with a name, both kept as plain strings.
 */
package com.tellelia.trailertiger.model

data class SelectData(
    var code: String,
    var name: String
)
