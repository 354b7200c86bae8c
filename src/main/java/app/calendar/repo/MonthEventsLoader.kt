/*
 * Loads one month of calendar events from the third-party calendar repository, but only when
 * READ_CALENDAR is granted. Otherwise it logs a warning and returns an empty list. The queried
 * range runs from midnight on the month's first day to one second before the next month starts.
 */
package app.calendar.repo

import android.content.Context
import androidx.core.content.ContextCompat
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendar2u.data.model.NcCalendarEvent
import logging.Trace
import java.util.Calendar

class MonthEventsLoader(
    private val context: Context,
    private val year: Int,
    private val month: Int,
    private val repository: ThirdPartyCalendarRepository,
    private val accounts: List<NcCalendarAccount>,
) {
    fun load(): List<NcCalendarEvent> {
        Trace.debug("getNcCalendarEventArrayList")
        val permission =
            ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR")
        // Zero is PackageManager.PERMISSION_GRANTED.
        return if (permission == 0) {
            val start = Calendar.getInstance()
            start[Calendar.YEAR] = year
            // month is 1-based while Calendar.MONTH is 0-based, so month = 1 sets index 0, the
            // first month of the year.
            start[Calendar.MONTH] = month - 1
            start[Calendar.DATE] = 1
            start[Calendar.HOUR_OF_DAY] = 0
            start[Calendar.MINUTE] = 0
            start[Calendar.SECOND] = 0
            start[Calendar.MILLISECOND] = 0
            // last second of the month
            val end = start.clone() as Calendar
            end.add(Calendar.MONTH, 1)
            // Stepping forward one month and back one second lands on 23:59:59.000 of the
            // requested month's last day, whatever its length.
            end.add(Calendar.SECOND, -1)
            val rawEventList =
                repository.getNcCalendarEvents(context, start, end, accounts).toMutableList()
            rawEventList.map { event ->
                val endDate = event.computeEndDate()
                // Only events whose computed end date differs from the stored one are copied with
                // the new value; all others pass through unchanged.
                if (endDate != event.endDate) event.copy(endDate = endDate) else event
            }
        } else {
            Trace.warn("Read Calendar Permission NOT GRANTED!")
            listOf()
        }
    }
}
