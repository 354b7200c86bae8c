package dateutils

import java.time.LocalDate
import java.util.Calendar

/** The calendar's day as a LocalDate (month 1-12). */
fun toLocalDate(calendar: Calendar): LocalDate =
    LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
