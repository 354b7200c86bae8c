/*
 * Turns the repository's preferences flow into a Flow of the reminder time, using 8 when the
 * preference is unset. The outer invoke only builds the mapped flow and collects nothing;
 * ReadReminderTime runs its key lookup once for each Preferences snapshot that a collector
 * receives.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Flow for getReminderTime() that reads the reminder time from preferences, defaulting to 8.
 */
class ReminderTimeContinuation(
    private val repository: ReminderSettingsPreferencesRepositoryImpl
) : suspend (CoroutineScope) -> Flow<Int> {
    class ReadReminderTime(
        private val repository: ReminderSettingsPreferencesRepositoryImpl
    ) : suspend (Preferences) -> Int {
        override suspend operator fun invoke(prefs: Preferences): Int {
            return prefs[PreferenceKeys.reminderTimeKey(repository.context)] ?: 8
        }
    }

    override suspend operator fun invoke(scope: CoroutineScope): Flow<Int> {
        val prefsFlow = repository.prefsFlow()
        return prefsFlow.map(ReadReminderTime(repository))
    }
}
