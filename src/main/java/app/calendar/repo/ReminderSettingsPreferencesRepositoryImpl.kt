package app.calendar.repo

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The reminder settings, read from and written to the reminder preferences DataStore
 * (Context.reminderUserPreferencesDataStore): reminders on or off, the hour they are sent, and the
 * days ahead the user wants to be reminded of notes and birthdays.
 */
class ReminderSettingsPreferencesRepositoryImpl(
    val context: Context,
    private val reminderUserPreferencesDataStore: DataStore<Preferences>,
) {
    /**
     * The store's contents; an unreadable store reads as empty, so every default applies.
     */
    fun preferencesFlow(): Flow<Preferences> =
        reminderUserPreferencesDataStore.data.catch { error -> ReminderSettingsRawRecovery()(this, error) }

    fun prefsFlow(): Flow<Preferences> = preferencesFlow()

    /**
     * Reminders are on and sent at 8 until the user changes them.
     */
    fun getReminderSettingsFlow(): Flow<ReminderSettingsPreferences> =
        preferencesFlow().map { prefs ->
            ReminderSettingsPreferences(
                reminderEnabled = prefs[PreferenceKeys.reminderOnOffKey(context)] ?: true,
                reminderTime = prefs[PreferenceKeys.reminderTimeKey(context)] ?: 8,
            )
        }

    suspend fun getReminderSettings(): ReminderSettingsPreferences = getReminderSettingsFlow().first()

    suspend fun getReminderTime(): Flow<Int> = coroutineScope { ReminderTimeContinuation(this@ReminderSettingsPreferencesRepositoryImpl)(this) }

    suspend fun getInterestedInXDaysReminderForNotes(days: Int): Flow<Boolean> = NotesReminderDaysContinuation(this, days)()

    suspend fun getInterestedInXDaysReminderForBirthdays(days: Int): Flow<Boolean> = BirthdayReminderDaysContinuation(this, days)()

    /**
     * The fewest days ahead a note reminder is wanted (0 to 29), or Int.MAX_VALUE when none is.
     */
    suspend fun getSmallestDaysToRemindNotes(): Int =
        coroutineScope { SmallestReminderDaysContinuation(this@ReminderSettingsPreferencesRepositoryImpl)(this) }

    suspend fun setReminderEnabled(enabled: Boolean) {
        reminderUserPreferencesDataStore.edit { prefs -> SetReminderEnabledContinuation(this, enabled)(prefs) }
    }
}
