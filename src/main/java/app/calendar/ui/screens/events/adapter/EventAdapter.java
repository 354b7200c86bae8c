package app.calendar.ui.screens.events.adapter;

import android.content.Context;

import app.calendar.ui.screens.TextRowAdapter;
import app.core.calendar.util.events.CalendarEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The device-calendar events of a period, one row each with the event's title.
 */
public class EventAdapter extends TextRowAdapter<CalendarEvent> {

    public final ArrayList<CalendarEvent> events = new ArrayList<>();

    @Override
    protected List<CalendarEvent> list() {
        return events;
    }

    @Override
    protected CharSequence textOf(Context context, CalendarEvent item) {
        return item.title;
    }
}
