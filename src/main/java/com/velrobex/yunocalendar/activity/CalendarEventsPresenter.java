package com.velrobex.yunocalendar.activity;

import app.calendar.repository.CalendarSettings;
import app.core.calendar.util.events.CalendarEvent;
import app.ui.binder.BinderAdapter;
import app.ui.common.BasePresenter;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Loads the device calendar's upcoming events for the events screen and filters them by the
 * search text.
 */
public class CalendarEventsPresenter extends BasePresenter<CalendarEventsActivity> {

    /** How many upcoming events the list holds at most. */
    public static final int MAX_EVENTS = 100;

    public final ArrayList<CalendarEvent> events = new ArrayList<>();

    @Inject
    public CalendarEventsPresenter(CalendarSettings dataManager, BinderAdapter schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /**
     * Reads the events again from the device calendar (the repository keeps them cached until
     * cleared), then shows those that match the search text.
     */
    public void loadEvents() {
        setLoading(true);
        dataManager.clearEvents();
        disposables.add(dataManager.getNextEvents(MAX_EVENTS)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::onEventsLoaded, this::onError));
    }

    public void onEventsLoaded(ArrayList<CalendarEvent> loaded) {
        events.clear();
        events.addAll(loaded);
        setLoading(false);
        view.showEvents(filter(com.velrobex.yunocalendar.calendar.CalendarSettings.eventsSearchText));
    }

    public void onError(Throwable throwable) {
        setLoading(false);
        view.showError(throwable);
    }

    /**
     * The events whose title, description or location contain the text, ignoring case and the
     * spaces around it. A blank text keeps every event.
     */
    public ArrayList<CalendarEvent> filter(String text) {
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        ArrayList<CalendarEvent> matches = new ArrayList<>();
        for (CalendarEvent event : events) {
            if (query.isEmpty() || contains(event.title, query) || contains(event.description, query)
                    || contains(event.location, query)) {
                matches.add(event);
            }
        }
        return matches;
    }

    private static boolean contains(String field, String query) {
        return field != null && field.toLowerCase(Locale.ROOT).contains(query);
    }
}
