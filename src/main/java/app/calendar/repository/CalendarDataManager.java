package app.calendar.repository;

/**
 * The data-manager type CalendarRepository implements; callers hold it as CalendarSettings.
 */
public interface CalendarDataManager extends CalendarSettings {
}
