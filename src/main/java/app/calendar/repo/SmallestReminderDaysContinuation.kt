/*
 * Takes one Preferences snapshot from the repository and returns the lowest day count selected for
 * note reminders. The stored value is a set of strings; when it is absent, the default set comes
 * from a string-array resource.
 */
package app.calendar.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.velrobex.irelandcalendar.R
import kotlinx.coroutines.CoroutineScope

/**
 * Finds the smallest number of days ahead chosen for note reminders,
 * for getSmallestInterestedInXDaysReminderForNotes().
 */
class SmallestReminderDaysContinuation(
    private val repository: ReminderSettingsPreferencesRepositoryImpl
) : suspend (CoroutineScope) -> Int {
    override suspend operator fun invoke(scope: CoroutineScope): Int {
        val prefsFlow = repository.prefsFlow()
        // first() suspends until the flow emits once and then stops collecting, so later
        // preference changes do not alter the result.
        return prefsFlow
            .map(ReadSmallestReminderDays(repository))
            .first()
    }

    class ReadSmallestReminderDays(
        private val repository: ReminderSettingsPreferencesRepositoryImpl
    ) : suspend (Preferences) -> Int {
        override suspend operator fun invoke(prefs: Preferences): Int {
            val daysToRemindNote = prefs[PreferenceKeys.reminderNotesDaysKey(repository.context)]
                ?: repository.context.resources.getStringArray(
                    R.array.pref_reminder_array_days_to_remind_notes_values_default
                ).toSet()

            // Candidates are checked in ascending order from 0 to 29, so the first match is the
            // minimum. For example, {"7","3"} returns 3, and an entry such as "45" is never
            // matched.
            val daysToRemindNoteValueArray = IntArray(30) { it }

            // First day in 0..29 that is selected, or Int.MAX_VALUE when none is
            for (day in daysToRemindNoteValueArray) {
                val isTrue = daysToRemindNote.contains(day.toString())
                if (isTrue) return day
            }

            return Int.MAX_VALUE
        }
    }
}
