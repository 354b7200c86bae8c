/*
 * Writes the given flag into the supplied MutablePreferences under the upcoming festivals key,
 * which PreferenceKeys resolves from the repository context on every invoke.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences

class SetShowFestivalsViewContinuation(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        val key = PreferenceKeys.upcomingFestivalsKey(repository.context)
        prefs[key] = enabled
    }
}
