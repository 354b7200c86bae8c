package app.calendar.main.ui.screens.events.list.listener;

import app.core.calendar.util.events.CalendarEvent;

/**
 * A tap on a device-calendar event of a list.
 */
public interface EventClickListener {
    void onEventClick(CalendarEvent calendarEvent, int position);

    void onNothing();
}
