package app.calendar.repo

import com.velrobex.irelandcalendar.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A continuation for the [ReminderSettingsPreferencesRepositoryImpl.getInterestedInXDaysReminderForNotes] method.
 *
 * This continuation checks if a given day is configured for a note reminder.
 *
 * @property repository The [ReminderSettingsPreferencesRepositoryImpl] instance.
 * @property days The number of days for which to check the reminder.
 */
internal class NotesReminderDaysContinuation(
    private val repository: ReminderSettingsPreferencesRepositoryImpl,
    private val days: Int
) {
    /**
     * Executes the logic to determine if a note reminder is active for the given number of days.
     *
     * @return A flow emitting `true` if the reminder is active for the specified `days`, `false` otherwise.
     */
    suspend operator fun invoke(): Flow<Boolean> =
        repository.preferencesFlow()
            .map { prefs ->
                (prefs[PreferenceKeys.reminderNotesDaysKey(repository.context)]
                    ?: repository.context.resources
                        .getStringArray(R.array.pref_reminder_array_days_to_remind_notes_values_default)
                        .toSet())
                    .contains(element = days.toString())
            }
}
