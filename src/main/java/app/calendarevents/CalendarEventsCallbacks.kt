/*
 * Passes list adapter events to the activity's view model: create taps call createEvent, and event
 * taps ask the view model's view to open the tapped event.
 */
package app.calendarevents

import com.velrobex.calendar2u.data.model.NcCalendarEvent
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity
import eventlist.CalendarEventsAdapter

class CalendarEventsCallbacks(private val activity: CalendarEventsActivity) : CalendarEventsAdapter.Listener {

    override fun onCreateClicked() {
        activity.getViewModel().createEvent()
    }

    override fun onEventClicked(item: NcCalendarEvent, position: Int) {
        val presenter = activity.getViewModel()
        // The safe call drops the tap when the view model has no attached view.
        presenter.view?.openEvent(item)
    }
}
