/*
 * Reads the downloaded calendar data version string from a preferences snapshot, returning an
 * empty string when that key is absent.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class DownloadedVersionLambda(
    private val repository: LocalDataRepositoryImpl,
) : suspend (Preferences) -> String {
    override suspend fun invoke(preferenceMap: Preferences) =
        preferenceMap[stringPreferencesKey("DOWNLOADED_CALENDAR_DATA_VERSION_KEY")] ?: ""
}
