package app.calendar.ui.screens.events.adapter;

import app.calendar.ui.screens.eventlist.adapter.EventListAdapter;

/**
 * The device-calendar events of a period, one row each with the event's title.
 */
public class EventAdapter extends EventListAdapter {
}
