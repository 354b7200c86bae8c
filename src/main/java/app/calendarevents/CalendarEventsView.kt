/*
 * Declares what the calendar events screen shows for its view model: scrolling to a day, opening
 * an event, dates, week start, and empty and error states.
 */
package app.calendarevents

import com.velrobex.calendar2u.data.model.NcCalendarEvent
import view.BaseView
import java.util.Date
import java.util.Locale

interface CalendarEventsView : BaseView {
    fun showDayPosition(eventsIndex: Int)
    fun showDayPositionScrolled(eventsIndex: Int)
    fun openEvent(e: NcCalendarEvent)
    fun showDate(date: Date)
    fun showFirstDayOfWeek(day: Int, locale: Locale)
    fun showEmptyMessage()
    fun refreshEvents()
    fun showError()
}
