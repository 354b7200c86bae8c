package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * A continuation that extracts the last checked calendar data version from the preferences.
 *
 * This is designed to be used with a `Flow` of `Preferences`, allowing for
 * reactive retrieval of the value.
 *
 * @property repository The repository containing the data source.
 */
internal class CalendarDataVersionFlowContinuation(
    private val repository: LocalDataRepositoryImpl
) {
    /**
     * A missing key gives 0L. The key literal matches LastCheckCalendarDataVersionContinuation,
     * and the two reads agree only while they stay identical.
     */
    operator fun invoke(prefs: Preferences): Long {
        return prefs[
            longPreferencesKey("LAST_CHECK_CALENDAR_DATA_VERSION_KEY")
        ] ?: 0L
    }
}
