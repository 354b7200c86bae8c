/*
 * Writes the given flag into the supplied MutablePreferences under the birthday key, which
 * PreferenceKeys resolves through the repository context on each call.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences

class SetShowBirthdayViewContinuation(
    private val repository: AccountSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        val key = PreferenceKeys.birthdayKey(repository.context)
        prefs[key] = enabled
    }
}
