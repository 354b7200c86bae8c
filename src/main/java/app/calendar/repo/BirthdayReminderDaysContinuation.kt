package app.calendar.repo

import com.velrobex.irelandcalendar.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A continuation for the [ReminderSettingsPreferencesRepositoryImpl.getInterestedInXDaysReminderForBirthdays] method.
 *
 * @property repository The [ReminderSettingsPreferencesRepositoryImpl] instance.
 * @property days The number of days for which to check the reminder.
 */
internal class BirthdayReminderDaysContinuation(
    private val repository: ReminderSettingsPreferencesRepositoryImpl,
    private val days: Int
) {
    /**
     * Emits true when the stored set contains days as a decimal string, e.g. 3 matches "3". Only a
     * missing key falls back to the resource defaults; a stored empty set stays empty.
     */
    suspend operator fun invoke(): Flow<Boolean> =
        repository.preferencesFlow()
            .map { prefs ->
                (prefs[PreferenceKeys.reminderBirthdayDaysKey(repository.context)]
                    ?: repository.context.resources
                        .getStringArray(R.array.pref_reminder_array_days_to_remind_birthdays_values_default)
                        .toSet())
                    .contains(element = days.toString())
            }
}
