package com.caldalia.android.ufamily.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the server and the group pages write them: "yyyy-MM-dd HH:mm:ss".
 */
object DateFormatUtils {
    @JvmStatic
    fun formatDateTime(date: Date): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date)
}
