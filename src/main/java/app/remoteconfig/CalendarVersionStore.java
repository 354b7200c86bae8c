package app.remoteconfig;

/**
 * Save the calendar version from remote config
 */
public interface CalendarVersionStore {}
