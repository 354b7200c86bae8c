/*
 * Keeps the events whose end is still after the current time, in input order, and stops once
 * maxCount are kept. Every event is compared with one Calendar taken before the loop. All-day
 * events (allDay == 1) end at 23:59:59 of a UTC day; other events end one second before endMillis
 * in the default zone.
 */
package app.calendar.repo

import com.velrobex.calendar2u.data.model.NcCalendarEvent
import java.util.Calendar
import java.util.TimeZone

/**
 * Filters a list of [NcCalendarEvent] to only upcoming events
 * (i.e. current time is before the end of the event), keeping at most [maxCount].
 * For all-day events, compares at date granularity.
 */
internal class UpcomingEventsFilterContinuation(
    private val repository: ThirdPartyCalendarRepository,
    private val maxCount: Int
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(events: Any?): Any? {
        // Throws if the argument is null or not a list.
        val eventList = events as List<NcCalendarEvent>

        val filtered = ArrayList<NcCalendarEvent>()
        val currentCal = Calendar.getInstance()

        for (event in eventList) {
            if (event.allDay == 1) {
                // All-day event — compare at date granularity
                val eventStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                eventStart.setTimeInMillis(event.startMillis)
                eventStart.set(Calendar.HOUR_OF_DAY, 0)
                eventStart.set(Calendar.MINUTE, 0)
                eventStart.set(Calendar.SECOND, 0)
                eventStart.set(Calendar.MILLISECOND, 0)

                val eventEnd = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                eventEnd.setTimeInMillis(event.endMillis)
                // Stepping back a second first moves a midnight end onto the previous day, so an
                // end at 00:00 UTC yields 23:59:59 UTC of the day before.
                eventEnd.add(Calendar.SECOND, -1)
                eventEnd.set(Calendar.HOUR_OF_DAY, 23)
                eventEnd.set(Calendar.MINUTE, 59)
                eventEnd.set(Calendar.SECOND, 59)
                eventEnd.set(Calendar.MILLISECOND, 0)

                if (currentCal.before(eventEnd)) {
                    filtered.add(event)
                    // The size is checked after each add, so scanning stops as soon as maxCount
                    // events are kept.
                    if (filtered.size >= maxCount) break
                }
            } else {
                // Timed event — compare at exact time
                val eventStart = Calendar.getInstance()
                eventStart.setTimeInMillis(event.startMillis)
                eventStart.set(Calendar.HOUR_OF_DAY, 0)
                eventStart.set(Calendar.MINUTE, 0)
                eventStart.set(Calendar.SECOND, 0)
                eventStart.set(Calendar.MILLISECOND, 0)

                val eventEnd = Calendar.getInstance()
                eventEnd.setTimeInMillis(event.endMillis)
                // For example, an end of 10:00:00 gives 09:59:59, so the event is kept only while
                // now is earlier than that.
                eventEnd.add(Calendar.SECOND, -1)

                if (currentCal.before(eventEnd)) {
                    filtered.add(event)
                    if (filtered.size >= maxCount) break
                }
            }
        }

        return filtered
    }
}
