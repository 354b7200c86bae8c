/*
 * Edit block that stores the given flag under the festival image key; run it inside a preferences
 * edit.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences

class SetFestivalImageEnabled(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferenceMap: MutablePreferences) {
        val key = PreferenceKeys.festivalImageKey(repository.context)
        preferenceMap[key] = enabled
    }
}
