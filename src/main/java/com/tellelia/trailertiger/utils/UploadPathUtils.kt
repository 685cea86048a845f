package com.tellelia.trailertiger.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The folder an upload goes to, named after today: yyyyMMdd for [type] 1, else yyyyMM.
 */
object UploadPathUtils {
    fun folderName(type: Int): String =
        SimpleDateFormat(if (type == 1) "yyyyMMdd" else "yyyyMM", Locale.CHINA).format(Date())
}
