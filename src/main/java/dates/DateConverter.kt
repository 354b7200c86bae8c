package dates

import java.time.LocalDate
import java.util.Calendar

/** A day as a Calendar (at midnight) and as a LocalDate. */
object DateConverter {
    fun toLocalDate(calendar: Calendar): LocalDate = dateutils.toLocalDate(calendar)

    fun toCalendar(date: LocalDate): Calendar =
        Calendar.getInstance().apply { clear(); set(date.year, date.monthValue - 1, date.dayOfMonth) }
}
