package app.calendar.repo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendar2u.data.model.NcCalendarEvent
import util.YearRangeProvider
import java.util.Calendar

class NcCalendarEventsLoader(
    private val context: Context,
    private val calendarSource: ThirdPartyCalendarRepositoryImpl,
    private val accounts: List<NcCalendarAccount>
) {

    suspend fun load(): List<NcCalendarEvent> {
        iz.a_2.a("getNcCalendarEventArrayList")
        // Without READ_CALENDAR the query cannot run, so an empty list is returned instead of
        // failing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            iz.a_2.b("Read Calendar Permission NOT GRANTED!")
            return emptyList()
        }
        val (startYear, endYear) = YearRangeProvider.getYearRange(context)
        // The range spans 1 January of startYear to 31 December of endYear; it starts at the first
        // and ends at the last millisecond of those days.
        val start = Calendar.getInstance().apply { set(Calendar.YEAR, startYear); set(Calendar.MONTH, 0); set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val end = Calendar.getInstance().apply { set(Calendar.YEAR, endYear); set(Calendar.MONTH, 11); set(Calendar.DAY_OF_MONTH, 31); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999) }
        return calendarSource.getCalendarEvents(context, start, end, accounts).toMutableList()
            .map { event ->
                // Replace the event with a copy when its resolved color differs from the stored one
                val resolved = event.resolveColor()
                // Events whose resolved color already matches are kept as they are, with no copy
                // made.
                if (resolved != event.color) NcCalendarEvent.copyWithColor(event, resolved) else event
            }
    }
}
