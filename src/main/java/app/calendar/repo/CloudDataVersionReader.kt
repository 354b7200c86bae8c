/*
 * Reads the cached cloud data version once. It takes the first snapshot of the repository's
 * preference store, uses empty preferences when that read fails with an IOException, and converts
 * the snapshot through readCachedCloudDataVersion, which may give null.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import java.io.IOException

class CloudDataVersionReader(
    private val repository: LocalDataRepositoryImpl,
) {
    /**
     * first() cancels the collection after one value, so later store changes are never seen.
     */
    suspend operator fun invoke(): CloudDataVersion? =
        repository.dataStore.data.catch { exception ->
            // An unreadable store falls back to empty preferences
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.transformLatest { preferences ->
            emit(repository.readCachedCloudDataVersion(preferences))
        }.first()
}
