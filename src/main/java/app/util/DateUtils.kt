package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date helpers for the stores: a day's key is its date in the pattern given, e.g. "yyyyMMdd".
 */
object DateUtils {
    @JvmStatic
    fun format(calendar: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(calendar.time)
}
