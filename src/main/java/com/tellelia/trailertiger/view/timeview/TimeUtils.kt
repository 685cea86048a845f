/*
 * Formats the current date as year-month-day in the China locale.
 */
package com.tellelia.trailertiger.view.timeview

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** Today as "yyyy-MM-dd". */
    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
}
