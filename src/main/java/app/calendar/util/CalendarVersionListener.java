package app.calendar.util;

/**
 * Receives the calendar data version a Remote Config fetch brought (see CalendarVersionHandler).
 */
public interface CalendarVersionListener {
}
