package dateutils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date helpers for day keys: a day's key is its date in the pattern given, e.g. "yyyyMMdd".
 */
object DateUtils {
    @JvmStatic
    fun format(calendar: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(calendar.time)

    /**
     * The day of a yyyyMMdd key at midnight, or null when the text is no such key.
     */
    @JvmStatic
    fun parseDateKey(dateKey: String): Calendar? {
        val format = SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }
        return try {
            Calendar.getInstance().apply { time = format.parse(dateKey)!! }
        } catch (e: ParseException) {
            null
        }
    }
}
