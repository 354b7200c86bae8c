/*
 * Loads the saved app state and passes its first-day-of-week setting, with the data manager's
 * locale, to the view.
 */
package app.calendarevents

import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsViewModel

suspend fun CalendarEventsViewModel.displayData() {
    val appState = dataManager.loadAppState()
    val firstDayOfWeek = appState.calendarFirstDayOfWeek
    view?.showFirstDayOfWeek(firstDayOfWeek, dataManager.getLocale())
}
