/*
 * Writes the enabled flag into the MutablePreferences it is given, under the reminder on/off key,
 * which is looked up from the repository context on every call.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Updates the reminder on/off preference for setReminderEnabled().
 */
class SetReminderEnabledContinuation(
    private val repository: ReminderSettingsPreferencesRepositoryImpl,
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        val key = PreferenceKeys.reminderOnOffKey(repository.context)
        prefs[key] = enabled
    }
}
