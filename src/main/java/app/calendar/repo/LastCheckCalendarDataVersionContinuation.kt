/*
 * Reads the stored calendar data version once from DataStore, yielding 0L when the key is absent
 * or reading throws an IOException.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.IOException

/**
 * A continuation for retrieving the last checked calendar data version.
 *
 * @property repository The [LocalDataRepositoryImpl] instance.
 */
internal class LastCheckCalendarDataVersionContinuation(
    private val repository: LocalDataRepositoryImpl
) {
    /**
     * first() returns one snapshot and stops collecting, so later preference changes are not
     * observed.
     */
    suspend operator fun invoke(): Long =
        repository.preferencesStore.data
            .catch { e ->
                if (e is IOException) {
                    // Empty preferences make the map below fall back to 0L.
                    emit(value = emptyPreferences())
                } else {
                    // Non-IO errors reach the caller of invoke.
                    throw e
                }
            }
            .map { prefs ->
                prefs[longPreferencesKey("LAST_CHECK_CALENDAR_DATA_VERSION_KEY")] ?: 0L
            }
            .first()
}
