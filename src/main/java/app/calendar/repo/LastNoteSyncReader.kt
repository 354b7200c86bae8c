package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Reads the "last note sync" timestamp, or 0 when none is stored.
 */
class LastNoteSyncReader(
    private val prefs: Preferences,
    private val repository: LocalDataRepositoryImpl,
) {
    fun read(): Long {
        val lastSync = longPreferencesKey("LAST_NOTE_SYNC")
        // A missing key reads as 0L, indistinguishable from a stored 0.
        val lastSyncTimeStampCurrent = prefs[lastSync] ?: 0L
        return lastSyncTimeStampCurrent
    }
}
