/*
 * Scrolls the view to today's entry in two steps separated by short delays, using the view model's
 * date index lookup.
 */
package app.calendarevents

import com.velrobex.yunocalendar.data.localdata.Delays
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel
import java.util.Date

suspend fun CalendarEventsViewModel.updateCalendarList() {
    // Wait briefly, then show today's position in the list
    Delays.delay(200);
    val eventsIndex = indexOfDate(Date())
    // A negative index means today has no entry, so the view is left unchanged.
    if (eventsIndex > -1) {
        view?.showDayPosition(eventsIndex)
        Delays.delay(100)
        view?.showDayPositionScrolled(eventsIndex)
    }
}
