package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Reads the displayed last note sync time for getLastNoteSyncDisplayFlow(),
 * falling back to the stored last note sync time.
 */
class LastNoteSyncDisplayContinuation(
    private val repository: LocalDataRepositoryImpl
) : suspend (Preferences) -> Long {
    override suspend operator fun invoke(prefs: Preferences): Long {
        // Only a missing value falls back to getCachedEvents(); a stored value, even 0, wins.
        return prefs[longPreferencesKey("LAST_NOTE_SYNC_DISPLAY")]
            ?: repository.getCachedEvents()
    }
}
