package calendar.util;

/**
 * Result of a calendar data version check (CalendarUtil.fetchCalendarData).
 */
public interface DataUpdateCallback {
    /** A Remote Config fetch of the data version has started. */
    void onStart();

    /** The remote data version is newer than the current one ("" when only bundled data is used). */
    void onUpdateAvailable(String currentVersion, String availableVersion, long lastCheckTime);

    /** The current data is the newest; currentVersion is "" when only bundled data is used. */
    void onUpToDate(String currentVersion, long lastCheckTime);

    /** The version could not be fetched. */
    void onError(String message);
}
