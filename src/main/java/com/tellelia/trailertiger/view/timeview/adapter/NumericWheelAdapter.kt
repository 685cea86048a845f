package com.tellelia.trailertiger.view.timeview.adapter

import android.content.Context
import android.graphics.Color

/**
 * The numbers from [minValue] to [maxValue], each written with [format] when one is given.
 * [textSize] is in sp; 0 leaves the wheel's own size.
 */
class NumericWheelAdapter @JvmOverloads constructor(
    context: Context?, private val minValue: Int, private val maxValue: Int, private val format: String? = null
) {
    constructor(minValue: Int, maxValue: Int) : this(null, minValue, maxValue)

    var label = ""
    var textSize = 0
    var textColor = Color.DKGRAY

    val itemsCount get() = maxValue - minValue + 1

    fun getItem(index: Int): String =
        if (format != null) String.format(format, minValue + index) else (minValue + index).toString()
}
