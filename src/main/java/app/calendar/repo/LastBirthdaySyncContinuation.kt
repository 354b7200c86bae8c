package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * A continuation for retrieving the last time the application synchronized
 * birthdays.
 *
 * @property repository The [LocalDataRepositoryImpl] instance.
 */
internal class LastBirthdaySyncContinuation(
    private val repository: LocalDataRepositoryImpl
) {
    /**
     * Extracts the stored value from preferences.
     *
     * @param prefs The current [Preferences] snapshot.
     * @return The stored value, or 0L if never synced.
     */
    operator fun invoke(prefs: Preferences): Long {
        // A missing key yields 0L, meaning never synced. The literal key name must match the one
        // used when the value is written.
        return prefs[
            longPreferencesKey("LAST_BIRTHDAY_SYNC")
        ] ?: 0L
    }
}
