/*
 * Pairs two mutable string lists, x and y, as one value.
 */
package com.tellelia.trailertiger.model

import java.util.ArrayList

data class IconData(
        var x: ArrayList<String>,
        var y: ArrayList<String>
)
